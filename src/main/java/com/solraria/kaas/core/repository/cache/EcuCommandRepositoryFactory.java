/*
 * Builds an EcuCommandRepository from the RepositoryDatabase that the stored c_2 supplies. get
 * makes a new instance on every call and casts the supplied object, so any other type throws
 * ClassCastException.
 */
package com.solraria.kaas.core.repository.cache;

import Ud.c_2;

import Wc.e_2;

import com.solraria.kaas.core.repository.cache.database.RepositoryDatabase;

public final class EcuCommandRepositoryFactory implements e_2 {
    private final c_2 provider;

    private EcuCommandRepositoryFactory(c_2 provider) {
        this.provider = provider;
    }

    public static EcuCommandRepositoryFactory create(c_2 provider) {
        return new EcuCommandRepositoryFactory(provider);
    }

    @Override
    public final Object get() {
        return new EcuCommandRepository((RepositoryDatabase) provider.get());
    }
}
