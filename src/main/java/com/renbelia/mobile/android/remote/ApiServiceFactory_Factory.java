/*
 * Produces ApiServiceFactory instances from a ServiceLocation and an Android Context, both taken
 * from providers stored at construction. Each get() asks both providers again and builds a new
 * ApiServiceFactory.
 */
package com.renbelia.mobile.android.remote;

import javax.inject.Provider;
import dagger.internal.Factory;
import android.content.Context;

public final class ApiServiceFactory_Factory implements Factory {
    private final Provider serviceLocationProvider;
    private final Provider contextProvider;

    public ApiServiceFactory_Factory(Provider serviceLocationProvider,
                                     Provider contextProvider) {
        this.serviceLocationProvider = serviceLocationProvider;
        this.contextProvider = contextProvider;
    }

    public static ApiServiceFactory_Factory create(
            Provider serviceLocationProvider,
            Provider contextProvider) {
        return new ApiServiceFactory_Factory(serviceLocationProvider, contextProvider);
    }

    public static ApiServiceFactory newInstance(ServiceLocation serviceLocation, Context context) {
        return new ApiServiceFactory(serviceLocation, context);
    }

    @Override
    public ApiServiceFactory get() {
        // ServiceLocation is requested before Context; a provider returning the wrong type throws
        // ClassCastException before the second provider is asked.
        return newInstance((ServiceLocation) serviceLocationProvider.get(), (Context) contextProvider.get());
    }
}
