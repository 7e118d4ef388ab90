/*
 * Supplies the RestApi binding: each get takes the object from implProvider, casts it to
 * RestApiImpl and passes it to RepositoryModule.provideRestApi.
 */
package com.solraria.kaas.core.repository.di.dagger.module;

import Ud.c_2;

import Wc.e_2;
import Wc.i_2;

import com.solraria.kaas.core.repository.net.RestApi;

public final class RestApiFactory implements e_2 {

    private final RepositoryModule module;

    private final c_2 implProvider;

    private RestApiFactory(RepositoryModule module, c_2 implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    public static RestApiFactory create(RepositoryModule module, c_2 implProvider) {
        return new RestApiFactory(module, implProvider);
    }

    @Override
    public final Object get() {
        // The cast to RestApiImpl throws ClassCastException if implProvider returns another type.
        return (RestApi) i_2.d(module.provideRestApi((com.solraria.kaas.core.repository.net.RestApiImpl) implProvider.get()));
    }
}
