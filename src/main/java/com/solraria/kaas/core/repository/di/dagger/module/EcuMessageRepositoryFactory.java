/*
 * Supplies the EcuMessageRepository binding: each get takes the object from implProvider, casts it
 * to EcuMessageDataRepository and passes it to RepositoryModule.provideEcuMessageRepository.
 */
package com.solraria.kaas.core.repository.di.dagger.module;

import Ud.c_2;

import Wc.e_2;
import Wc.i_2;

import com.solraria.kaas.core.repository.EcuMessageRepository;
import com.solraria.kaas.core.repository.data.EcuMessageDataRepository;

public final class EcuMessageRepositoryFactory implements e_2 {

    private final RepositoryModule module;

    private final c_2 implProvider;

    private EcuMessageRepositoryFactory(RepositoryModule module, c_2 implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    public static EcuMessageRepositoryFactory create(RepositoryModule module, c_2 implProvider) {
        return new EcuMessageRepositoryFactory(module, implProvider);
    }

    @Override
    public final Object get() {
        // The module returns its argument unchanged, so the caller gets the provider's object
        // typed as EcuMessageRepository; another type fails the cast.
        return (EcuMessageRepository) i_2.d(module.provideEcuMessageRepository((EcuMessageDataRepository) implProvider.get()));
    }

}
