package com.solraria.kaas.core.repository.di.dagger.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.solraria.kaas.core.repository.net.RestApi;

/**
 * Supplies RestApi by passing the RestApiImpl from implProvider through the module.
 */
public final class RestApiFactory implements Factory {

    private final RepositoryModule module;

    private final Provider implProvider;

    private RestApiFactory(RepositoryModule module, Provider implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    public static RestApiFactory create(RepositoryModule module, Provider implProvider) {
        return new RestApiFactory(module, implProvider);
    }

    @Override
    public final Object get() {
        // The cast throws ClassCastException if implProvider yields anything other than a
        // RestApiImpl.
        return (RestApi) Preconditions.checkNotNullFromProvides(module.provideRestApi((com.solraria.kaas.core.repository.net.RestApiImpl) implProvider.get()));
    }
}
