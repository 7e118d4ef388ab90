/*
 * Builds a TypedLoggingInterceptor from the ApiServiceFactory that its provider yields. get()
 * resolves the ApiServiceFactory on each call and passes it to newInstance, so every call produces
 * a new interceptor.
 */
package com.renbelia.mobile.android.remote.interceptor;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.renbelia.mobile.android.remote.ApiServiceFactory;

public final class TypedLoggingInterceptor_Factory implements Factory {
    private final Provider factoryProvider;

    public TypedLoggingInterceptor_Factory(Provider provider) {
        this.factoryProvider = provider;
    }

    public static TypedLoggingInterceptor_Factory create(Provider provider) {
        return new TypedLoggingInterceptor_Factory(provider);
    }

    public static TypedLoggingInterceptor newInstance(ApiServiceFactory apiServiceFactory) {
        return new TypedLoggingInterceptor(apiServiceFactory);
    }

    @Override
    public TypedLoggingInterceptor get() {
        // The provider is raw, so a binding of the wrong type fails here with a
        // ClassCastException.
        return newInstance((ApiServiceFactory) this.factoryProvider.get());
    }
}
