/*
 * Hands out the retry count stored in RepositoryModule each time get is called.
 */
package com.solraria.kaas.core.repository.di.dagger.module;

import Wc.e_2;

public final class RetryNumberFactory implements e_2 {

    private final RepositoryModule module;

    private RetryNumberFactory(RepositoryModule module) {
        this.module = module;
    }

    public static RetryNumberFactory create(RepositoryModule module) {
        return new RetryNumberFactory(module);
    }

    @Override
    public final Object get() {
        // The int from the module is autoboxed to Integer because get returns Object.
        return module.provideRetryNumber();
    }
}
