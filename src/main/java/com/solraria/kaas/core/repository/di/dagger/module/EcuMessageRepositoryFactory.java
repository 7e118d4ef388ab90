package com.solraria.kaas.core.repository.di.dagger.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.solraria.kaas.core.repository.EcuMessageRepository;
import com.solraria.kaas.core.repository.data.EcuMessageDataRepository;

/**
 * Supplies EcuMessageRepository by passing the EcuMessageDataRepository from implProvider through
 * the module, which returns that same instance.
 */
public final class EcuMessageRepositoryFactory implements Factory {

    private final RepositoryModule module;

    private final Provider implProvider;

    private EcuMessageRepositoryFactory(RepositoryModule module, Provider implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    public static EcuMessageRepositoryFactory create(RepositoryModule module, Provider implProvider) {
        return new EcuMessageRepositoryFactory(module, implProvider);
    }

    @Override
    public final Object get() {
        // implProvider must yield an EcuMessageDataRepository, otherwise the cast throws
        // ClassCastException.
        return (EcuMessageRepository) Preconditions.checkNotNullFromProvides(module.provideEcuMessageRepository((EcuMessageDataRepository) implProvider.get()));
    }

}
