package com.renbelia.mobile.android.remote.ip_tracking.data.remote;

import Ud.c_2;

import Wc.e_2;

import com.renbelia.mobile.android.remote.ip_tracking.data.IIpRemoteDataSource;

public final class IpRemoteDataSourceWithFallback_Factory implements e_2 {
    private final c_2 fallbackProvider;
    private final c_2 primaryProvider;

    /**
     * The first provider becomes the primary and the second the fallback, and get() passes them in
     * that order. Both have the same interface type, so no cast catches a swap.
     */
    public IpRemoteDataSourceWithFallback_Factory(c_2 provider, c_2 provider2) {
        this.primaryProvider = provider;
        this.fallbackProvider = provider2;
    }

    public static IpRemoteDataSourceWithFallback_Factory create(c_2 provider, c_2 provider2) {
        return new IpRemoteDataSourceWithFallback_Factory(provider, provider2);
    }

    public static IpRemoteDataSourceWithFallback newInstance(IIpRemoteDataSource iIpRemoteDataSource, IIpRemoteDataSource iIpRemoteDataSource2) {
        return new IpRemoteDataSourceWithFallback(iIpRemoteDataSource, iIpRemoteDataSource2);
    }

    @Override
    public IpRemoteDataSourceWithFallback get() {
        return newInstance((IIpRemoteDataSource) this.primaryProvider.get(), (IIpRemoteDataSource) this.fallbackProvider.get());
    }
}
