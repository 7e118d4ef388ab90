package com.renbelia.mobile.android.remote.ip_tracking.data.remote;

import Ud.c_2;

import Wc.e_2;

import com.renbelia.mobile.android.remote.ip_tracking.data.IIpRemoteDataSource;

public final class IpRemoteDataSourceWithRetry_Factory implements e_2 {
    private final c_2 remoteDataSourceProvider;
    private final c_2 retryCountProvider;

    public IpRemoteDataSourceWithRetry_Factory(c_2 provider, c_2 provider2) {
        this.remoteDataSourceProvider = provider;
        this.retryCountProvider = provider2;
    }

    public static IpRemoteDataSourceWithRetry_Factory create(c_2 provider, c_2 provider2) {
        return new IpRemoteDataSourceWithRetry_Factory(provider, provider2);
    }

    public static IpRemoteDataSourceWithRetry newInstance(IIpRemoteDataSource iIpRemoteDataSource, int i2) {
        return new IpRemoteDataSourceWithRetry(iIpRemoteDataSource, i2);
    }

    @Override
    public IpRemoteDataSourceWithRetry get() {
        // The retry count is unboxed from an Integer, so a provider that returns null throws
        // NullPointerException here. The value is passed on as given, with no check for zero or
        // negative counts.
        return newInstance((IIpRemoteDataSource) this.remoteDataSourceProvider.get(), ((Integer) this.retryCountProvider.get()).intValue());
    }
}
