package com.solraria.kaas.core.repository.di.dagger.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.solraria.kaas.core.repository.VirtualKeyRepository;
import com.solraria.kaas.core.repository.data.VirtualKeyDataRepository;

/**
 * Supplies VirtualKeyRepository by passing the VirtualKeyDataRepository from implProvider through
 * the module, which returns that same instance.
 */
public final class VirtualKeyRepositoryFactory implements Factory {

    private final RepositoryModule module;

    private final Provider implProvider;

    private VirtualKeyRepositoryFactory(RepositoryModule module, Provider implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    public static VirtualKeyRepositoryFactory create(RepositoryModule module, Provider implProvider) {
        return new VirtualKeyRepositoryFactory(module, implProvider);
    }

    @Override
    public final Object get() {
        // implProvider must yield a VirtualKeyDataRepository, otherwise the cast throws
        // ClassCastException.
        return (VirtualKeyRepository) Preconditions.checkNotNullFromProvides(module.provideVirtualKeyRepository((VirtualKeyDataRepository) implProvider.get()));
    }

}
