/*
 * Builds the OkHttpClient for the remote layer: get() pulls an ApiServiceFactory and a set of
 * TypedInterceptor from two providers, then passes both, with the stored RemoteModule, to
 * providesOkHttpClient. That method calls the module and rejects a null client. No client is kept
 * here, so each get() asks the providers and the module again.
 */
package com.renbelia.mobile.android.remote.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.renbelia.mobile.android.remote.ApiServiceFactory;
import com.renbelia.mobile.android.remote.interceptor.TypedInterceptor;

import java.util.Set;

import okhttp3.OkHttpClient;

public final class RemoteModule_ProvidesOkHttpClientFactory implements Factory {
    private final Provider apiServiceFactoryProvider;
    private final Provider interceptorsProvider;
    private final RemoteModule module;

    /**
     * Argument order matters: the first provider must yield an ApiServiceFactory and the second a
     * Set of TypedInterceptor, because get() casts them in that order.
     */
    public RemoteModule_ProvidesOkHttpClientFactory(RemoteModule remoteModule, Provider provider, Provider provider2) {
        this.module = remoteModule;
        this.apiServiceFactoryProvider = provider;
        this.interceptorsProvider = provider2;
    }

    public static RemoteModule_ProvidesOkHttpClientFactory create(RemoteModule remoteModule, Provider provider, Provider provider2) {
        return new RemoteModule_ProvidesOkHttpClientFactory(remoteModule, provider, provider2);
    }

    public static OkHttpClient providesOkHttpClient(RemoteModule remoteModule, ApiServiceFactory apiServiceFactory, Set<TypedInterceptor> set) {
        return Preconditions.checkNotNullFromProvides(remoteModule.providesOkHttpClient(apiServiceFactory, set));
    }

    @Override
    public OkHttpClient get() {
        return providesOkHttpClient(this.module, (ApiServiceFactory) this.apiServiceFactoryProvider.get(), (Set) this.interceptorsProvider.get());
    }
}
