package com.solraria.kaas.core.repository.di.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

public final class ContextFactory implements Factory {

    private final RepositoryModule module;

    private ContextFactory(RepositoryModule module) {
        this.module = module;
    }

    /**
     * Static path for callers that hold the module directly. It gives the same Context as get
     * without creating a factory.
     */
    public static Context provideContext(RepositoryModule instance) {
        return (Context) Preconditions.checkNotNullFromProvides(instance.provideContext());
    }

    public static ContextFactory create(RepositoryModule module) {
        return new ContextFactory(module);
    }

    @Override
    public final Object get() {
        return (Context) Preconditions.checkNotNullFromProvides(module.provideContext());
    }
}
