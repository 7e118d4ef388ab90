/*
 * Hands out the Context held by RepositoryModule, either through get on a factory instance or
 * through the static provideContext.
 */
package com.solraria.kaas.core.repository.di.dagger.module;

import Wc.e_2;
import Wc.i_2;

import android.content.Context;

public final class ContextFactory implements e_2 {

    private final RepositoryModule module;

    private ContextFactory(RepositoryModule module) {
        this.module = module;
    }

    /**
     * Reads the context from the given module without creating a factory, giving the same result
     * get gives for that module.
     */
    public static Context provideContext(RepositoryModule instance) {
        return (Context) i_2.d(instance.provideContext());
    }

    public static ContextFactory create(RepositoryModule module) {
        return new ContextFactory(module);
    }

    @Override
    public final Object get() {
        return (Context) i_2.d(module.provideContext());
    }
}
