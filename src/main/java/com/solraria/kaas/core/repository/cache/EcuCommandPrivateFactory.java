package com.solraria.kaas.core.repository.cache;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.solraria.kaas.core.repository.cache.database.RepositoryDatabase;

/**
 * Each get() builds a new EcuCommandPrivate from the provider's database.
 */
public final class EcuCommandPrivateFactory implements Factory {
    private final Provider provider;

    private EcuCommandPrivateFactory(Provider provider) {
        this.provider = provider;
    }

    public static EcuCommandPrivateFactory create(Provider provider) {
        return new EcuCommandPrivateFactory(provider);
    }

    @Override
    public final Object get() {
        // The cast throws ClassCastException if the provider yields anything else.
        return new EcuCommandPrivate((RepositoryDatabase) provider.get());
    }
}
