package com.solraria.kaas.core.repository.di.dagger.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.solraria.kaas.core.repository.RtcSyncRepository;
import com.solraria.kaas.core.repository.data.RtcSyncDataRepository;

/**
 * Supplies RtcSyncRepository by passing the RtcSyncDataRepository from implProvider through the
 * module, which returns that same instance.
 */
public final class RtcSyncRepositoryFactory implements Factory {

    private final RepositoryModule module;

    private final Provider implProvider;

    private RtcSyncRepositoryFactory(RepositoryModule module, Provider implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    public static RtcSyncRepositoryFactory create(RepositoryModule module, Provider implProvider) {
        return new RtcSyncRepositoryFactory(module, implProvider);
    }

    @Override
    public final Object get() {
        // implProvider must yield an RtcSyncDataRepository, otherwise the cast throws
        // ClassCastException.
        return (RtcSyncRepository) Preconditions.checkNotNullFromProvides(module.provideRtcSyncRepository((RtcSyncDataRepository) implProvider.get()));
    }

}
