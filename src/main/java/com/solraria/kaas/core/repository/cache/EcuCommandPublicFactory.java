/*
 * Builds an EcuCommandPublic from the RepositoryDatabase that the stored c_2 supplies. get makes a
 * new instance on every call and casts the supplied object, so any other type throws
 * ClassCastException.
 */
package com.solraria.kaas.core.repository.cache;

import Ud.c_2;

import Wc.e_2;

import com.solraria.kaas.core.repository.cache.database.RepositoryDatabase;

public final class EcuCommandPublicFactory implements e_2 {
    private final c_2 provider;

    private EcuCommandPublicFactory(c_2 provider) {
        this.provider = provider;
    }

    public static EcuCommandPublicFactory create(c_2 provider) {
        return new EcuCommandPublicFactory(provider);
    }

    @Override
    public final Object get() {
        return new EcuCommandPublic((RepositoryDatabase) provider.get());
    }
}
