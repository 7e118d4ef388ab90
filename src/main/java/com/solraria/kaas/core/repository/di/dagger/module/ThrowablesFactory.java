package com.solraria.kaas.core.repository.di.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ThrowablesFactory implements Factory {

    private final RepositoryModule module;

    private ThrowablesFactory(RepositoryModule module) {
        this.module = module;
    }

    public static ThrowablesFactory create(RepositoryModule module) {
        return new ThrowablesFactory(module);
    }

    @Override
    public final Object get() {
        // The module's list comes from Arrays.asList, so add or remove on it throws
        // UnsupportedOperationException.
        return (List) Preconditions.checkNotNullFromProvides(module.provideThrowables());
    }
}
