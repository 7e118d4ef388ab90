package com.renbelia.mobile.android.remote.ip_tracking.data.remote;

import Ud.c_2;

import Wc.e_2;

/**
 * Each get() builds a new data source around the API instance that the provider returns at that
 * call.
 */
public final class IpifyIpRemoteDataSource_Factory implements e_2 {
    private final c_2 apiProvider;

    public IpifyIpRemoteDataSource_Factory(c_2 provider) {
        this.apiProvider = provider;
    }

    public static IpifyIpRemoteDataSource_Factory create(c_2 provider) {
        return new IpifyIpRemoteDataSource_Factory(provider);
    }

    public static IpifyIpRemoteDataSource newInstance(IpifyApi ipifyApi) {
        return new IpifyIpRemoteDataSource(ipifyApi);
    }

    @Override
    public IpifyIpRemoteDataSource get() {
        return newInstance((IpifyApi) this.apiProvider.get());
    }
}
