/*
 * Supplies the EcuCommandRepository binding: each get takes the object from implProvider, casts it
 * to EcuCommandDataRepository and passes it to RepositoryModule.provideEcuCommandRepository.
 */
package com.solraria.kaas.core.repository.di.dagger.module;

import Ud.c_2;

import Wc.e_2;
import Wc.i_2;

import com.solraria.kaas.core.repository.EcuCommandRepository;
import com.solraria.kaas.core.repository.data.EcuCommandDataRepository;

public final class EcuCommandRepositoryFactory implements e_2 {

    private final RepositoryModule module;

    private final c_2 implProvider;

    private EcuCommandRepositoryFactory(RepositoryModule module, c_2 implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    public static EcuCommandRepositoryFactory create(RepositoryModule module, c_2 implProvider) {
        return new EcuCommandRepositoryFactory(module, implProvider);
    }

    @Override
    public final Object get() {
        // The module returns its argument unchanged, so the caller gets the provider's object
        // typed as EcuCommandRepository; another type fails the cast.
        return (EcuCommandRepository) i_2.d(module.provideEcuCommandRepository((EcuCommandDataRepository) implProvider.get()));
    }

}
