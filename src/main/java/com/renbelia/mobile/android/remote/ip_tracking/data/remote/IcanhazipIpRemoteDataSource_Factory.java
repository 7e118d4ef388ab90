package com.renbelia.mobile.android.remote.ip_tracking.data.remote;

import Ud.c_2;

import Wc.e_2;

/**
 * Each get() wraps whatever API instance the provider returns in a new remote data source. Nothing
 * is reused between calls.
 */
public final class IcanhazipIpRemoteDataSource_Factory implements e_2 {
    private final c_2 apiProvider;

    public IcanhazipIpRemoteDataSource_Factory(c_2 provider) {
        this.apiProvider = provider;
    }

    public static IcanhazipIpRemoteDataSource_Factory create(c_2 provider) {
        return new IcanhazipIpRemoteDataSource_Factory(provider);
    }

    public static IcanhazipIpRemoteDataSource newInstance(IcanhazipApi icanhazipApi) {
        return new IcanhazipIpRemoteDataSource(icanhazipApi);
    }

    @Override
    public IcanhazipIpRemoteDataSource get() {
        return newInstance((IcanhazipApi) this.apiProvider.get());
    }
}
