/*
 * Hands out the throwables list held by RepositoryModule, as a raw List, through i_2.d on each get
 * call.
 */
package com.solraria.kaas.core.repository.di.dagger.module;

import Wc.e_2;
import Wc.i_2;

import java.util.List;

public final class ThrowablesFactory implements e_2 {

    private final RepositoryModule module;

    private ThrowablesFactory(RepositoryModule module) {
        this.module = module;
    }

    public static ThrowablesFactory create(RepositoryModule module) {
        return new ThrowablesFactory(module);
    }

    @Override
    public final Object get() {
        // The same list object comes back from the module on every call.
        return (List) i_2.d(module.provideThrowables());
    }
}
