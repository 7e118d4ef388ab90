package com.renbelia.mobile.android.remote;

import Ud.c_2;

import Wc.e_2;

import android.content.Context;

/**
 * Builds an ApiServiceFactory from a ServiceLocation and a Context, both read again on every
 * get().
 */
public final class ApiServiceFactory_Factory implements e_2 {
    private final c_2 serviceLocationProvider;
    private final c_2 contextProvider;

    /**
     * Both parameters share one type, so swapping them compiles, but get() then throws
     * ClassCastException.
     */
    public ApiServiceFactory_Factory(c_2 serviceLocationProvider,
                                     c_2 contextProvider) {
        this.serviceLocationProvider = serviceLocationProvider;
        this.contextProvider = contextProvider;
    }

    public static ApiServiceFactory_Factory create(
            c_2 serviceLocationProvider,
            c_2 contextProvider) {
        return new ApiServiceFactory_Factory(serviceLocationProvider, contextProvider);
    }

    public static ApiServiceFactory newInstance(ServiceLocation serviceLocation, Context context) {
        return new ApiServiceFactory(serviceLocation, context);
    }

    @Override
    public ApiServiceFactory get() {
        return newInstance((ServiceLocation) serviceLocationProvider.get(), (Context) contextProvider.get());
    }
}
