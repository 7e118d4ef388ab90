/*
 * Supplies the RepositoryDatabase by calling RepositoryModule.provideRepositoryDatabase on each
 * get, and that call builds a Room database and registers it.
 */
package com.solraria.kaas.core.repository.di.dagger.module;

import Wc.e_2;
import Wc.i_2;

import com.solraria.kaas.core.repository.cache.database.RepositoryDatabase;

public final class RepositoryDatabaseFactory implements e_2 {

    private final RepositoryModule module;

    private RepositoryDatabaseFactory(RepositoryModule module) {
        this.module = module;
    }

    public static RepositoryDatabaseFactory create(RepositoryModule module) {
        return new RepositoryDatabaseFactory(module);
    }

    @Override
    public final Object get() {
        return (RepositoryDatabase) i_2.d(module.provideRepositoryDatabase());
    }
}
