/*
 * Produces an IcanhazipIpRemoteDataSource wrapping the IcanhazipApi returned by its provider;
 * get() resolves the API on each call, and newInstance builds a new data source from it.
 */
package com.renbelia.mobile.android.remote.ip_tracking.data.remote;

import javax.inject.Provider;
import dagger.internal.Factory;
public final class IcanhazipIpRemoteDataSource_Factory implements Factory {
    private final Provider apiProvider;

    public IcanhazipIpRemoteDataSource_Factory(Provider provider) {
        this.apiProvider = provider;
    }

    public static IcanhazipIpRemoteDataSource_Factory create(Provider provider) {
        return new IcanhazipIpRemoteDataSource_Factory(provider);
    }

    public static IcanhazipIpRemoteDataSource newInstance(IcanhazipApi icanhazipApi) {
        return new IcanhazipIpRemoteDataSource(icanhazipApi);
    }

    @Override
    public IcanhazipIpRemoteDataSource get() {
        // A provider that returns something other than an IcanhazipApi fails here with a
        // ClassCastException.
        return newInstance((IcanhazipApi) this.apiProvider.get());
    }
}
