package com.solraria.kaas.core.repository.di.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.solraria.kaas.core.repository.HttpLogLevel;

/**
 * Supplies the HttpLogLevel given to the module, reading it again on every get.
 */
public final class HttpLogLevelFactory implements Factory {

    private final RepositoryModule module;

    private HttpLogLevelFactory(RepositoryModule module) {
        this.module = module;
    }

    public static HttpLogLevelFactory create(RepositoryModule module) {
        return new HttpLogLevelFactory(module);
    }

    @Override
    public final Object get() {
        return (HttpLogLevel) Preconditions.checkNotNullFromProvides(module.provideHttpLogLevel());
    }
}
