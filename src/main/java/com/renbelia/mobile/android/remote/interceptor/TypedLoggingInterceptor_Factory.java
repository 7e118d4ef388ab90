package com.renbelia.mobile.android.remote.interceptor;

import Ud.c_2;

import Wc.e_2;

import com.renbelia.mobile.android.remote.ApiServiceFactory;

/**
 * Each get() builds a new logging interceptor. The API service factory is fetched from its
 * provider at that call, not at construction.
 */
public final class TypedLoggingInterceptor_Factory implements e_2 {
    private final c_2 factoryProvider;

    public TypedLoggingInterceptor_Factory(c_2 provider) {
        this.factoryProvider = provider;
    }

    public static TypedLoggingInterceptor_Factory create(c_2 provider) {
        return new TypedLoggingInterceptor_Factory(provider);
    }

    public static TypedLoggingInterceptor newInstance(ApiServiceFactory apiServiceFactory) {
        return new TypedLoggingInterceptor(apiServiceFactory);
    }

    @Override
    public TypedLoggingInterceptor get() {
        return newInstance((ApiServiceFactory) this.factoryProvider.get());
    }
}
