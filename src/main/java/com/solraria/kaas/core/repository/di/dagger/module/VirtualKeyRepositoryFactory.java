/*
 * Supplies the VirtualKeyRepository binding: each get takes the object from implProvider, casts it
 * to VirtualKeyDataRepository and passes it to RepositoryModule.provideVirtualKeyRepository.
 */
package com.solraria.kaas.core.repository.di.dagger.module;

import Ud.c_2;

import Wc.e_2;
import Wc.i_2;

import com.solraria.kaas.core.repository.VirtualKeyRepository;
import com.solraria.kaas.core.repository.data.VirtualKeyDataRepository;

public final class VirtualKeyRepositoryFactory implements e_2 {

    private final RepositoryModule module;

    private final c_2 implProvider;

    private VirtualKeyRepositoryFactory(RepositoryModule module, c_2 implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    public static VirtualKeyRepositoryFactory create(RepositoryModule module, c_2 implProvider) {
        return new VirtualKeyRepositoryFactory(module, implProvider);
    }

    @Override
    public final Object get() {
        // The module returns its argument unchanged, so the caller gets the provider's object
        // typed as VirtualKeyRepository; another type fails the cast.
        return (VirtualKeyRepository) i_2.d(module.provideVirtualKeyRepository((VirtualKeyDataRepository) implProvider.get()));
    }

}
