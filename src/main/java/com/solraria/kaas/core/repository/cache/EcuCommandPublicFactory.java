package com.solraria.kaas.core.repository.cache;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.solraria.kaas.core.repository.cache.database.RepositoryDatabase;

/**
 * Each get() builds a new EcuCommandPublic from whatever the provider returns.
 */
public final class EcuCommandPublicFactory implements Factory {
    private final Provider provider;

    private EcuCommandPublicFactory(Provider provider) {
        this.provider = provider;
    }

    public static EcuCommandPublicFactory create(Provider provider) {
        return new EcuCommandPublicFactory(provider);
    }

    @Override
    public final Object get() {
        // The cast throws ClassCastException if the provider yields anything other than a
        // RepositoryDatabase.
        return new EcuCommandPublic((RepositoryDatabase) provider.get());
    }
}
