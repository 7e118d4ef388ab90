/*
 * Supplies the RtcSyncRepository binding: each get takes the object from implProvider, casts it to
 * RtcSyncDataRepository and passes it to RepositoryModule.provideRtcSyncRepository.
 */
package com.solraria.kaas.core.repository.di.dagger.module;

import Ud.c_2;

import Wc.e_2;
import Wc.i_2;

import com.solraria.kaas.core.repository.RtcSyncRepository;
import com.solraria.kaas.core.repository.data.RtcSyncDataRepository;

public final class RtcSyncRepositoryFactory implements e_2 {

    private final RepositoryModule module;

    private final c_2 implProvider;

    private RtcSyncRepositoryFactory(RepositoryModule module, c_2 implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    public static RtcSyncRepositoryFactory create(RepositoryModule module, c_2 implProvider) {
        return new RtcSyncRepositoryFactory(module, implProvider);
    }

    @Override
    public final Object get() {
        // The module returns its argument unchanged, so the caller gets the provider's object
        // typed as RtcSyncRepository; another type fails the cast.
        return (RtcSyncRepository) i_2.d(module.provideRtcSyncRepository((RtcSyncDataRepository) implProvider.get()));
    }

}
