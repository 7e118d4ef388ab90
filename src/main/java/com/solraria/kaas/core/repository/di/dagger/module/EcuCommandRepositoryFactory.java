package com.solraria.kaas.core.repository.di.dagger.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.solraria.kaas.core.repository.EcuCommandRepository;
import com.solraria.kaas.core.repository.data.EcuCommandDataRepository;

/**
 * Supplies EcuCommandRepository by passing the EcuCommandDataRepository from implProvider through
 * the module, which returns that same instance.
 */
public final class EcuCommandRepositoryFactory implements Factory {

    private final RepositoryModule module;

    private final Provider implProvider;

    private EcuCommandRepositoryFactory(RepositoryModule module, Provider implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    public static EcuCommandRepositoryFactory create(RepositoryModule module, Provider implProvider) {
        return new EcuCommandRepositoryFactory(module, implProvider);
    }

    @Override
    public final Object get() {
        // implProvider must yield an EcuCommandDataRepository, otherwise the cast throws
        // ClassCastException.
        return (EcuCommandRepository) Preconditions.checkNotNullFromProvides(module.provideEcuCommandRepository((EcuCommandDataRepository) implProvider.get()));
    }

}
