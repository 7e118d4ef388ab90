package com.solraria.kaas.core.repository.cache;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.solraria.kaas.core.repository.cache.database.RepositoryDatabase;

/**
 * Each get() builds a new EcuCommandRepository around the provider's database.
 */
public final class EcuCommandRepositoryFactory implements Factory {
    private final Provider provider;

    private EcuCommandRepositoryFactory(Provider provider) {
        this.provider = provider;
    }

    public static EcuCommandRepositoryFactory create(Provider provider) {
        return new EcuCommandRepositoryFactory(provider);
    }

    @Override
    public final Object get() {
        // The cast fails with ClassCastException unless the provider yields a RepositoryDatabase.
        return new EcuCommandRepository((RepositoryDatabase) provider.get());
    }
}
