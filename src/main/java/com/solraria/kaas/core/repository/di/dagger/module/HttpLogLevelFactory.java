/*
 * Hands out the HttpLogLevel given to the RepositoryModule constructor, reading it from the module
 * on each get call.
 */
package com.solraria.kaas.core.repository.di.dagger.module;

import Wc.e_2;
import Wc.i_2;

import com.solraria.kaas.core.repository.HttpLogLevel;

public final class HttpLogLevelFactory implements e_2 {

    private final RepositoryModule module;

    private HttpLogLevelFactory(RepositoryModule module) {
        this.module = module;
    }

    public static HttpLogLevelFactory create(RepositoryModule module) {
        return new HttpLogLevelFactory(module);
    }

    @Override
    public final Object get() {
        return (HttpLogLevel) i_2.d(module.provideHttpLogLevel());
    }
}
