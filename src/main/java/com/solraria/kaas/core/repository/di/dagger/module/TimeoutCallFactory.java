/*
 * Hands out the timeout stored in RepositoryModule each time get is called.
 */
package com.solraria.kaas.core.repository.di.dagger.module;

import Wc.e_2;

public final class TimeoutCallFactory implements e_2 {

    private final RepositoryModule module;

    private TimeoutCallFactory(RepositoryModule module) {
        this.module = module;
    }

    public static TimeoutCallFactory create(RepositoryModule module) {
        return new TimeoutCallFactory(module);
    }

    @Override
    public final Object get() {
        // The long from the module is autoboxed to Long because get returns Object.
        return module.provideTimeoutCall();
    }
}
