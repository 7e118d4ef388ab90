/*
 * Builds an IpRemoteDataSourceWithRetry from a wrapped IIpRemoteDataSource and an int retry count.
 * get() resolves both providers on each call; the count arrives boxed as an Integer and is unboxed
 * with intValue(), so a provider returning null would throw a NullPointerException there.
 */
package com.renbelia.mobile.android.remote.ip_tracking.data.remote;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.renbelia.mobile.android.remote.ip_tracking.data.IIpRemoteDataSource;

public final class IpRemoteDataSourceWithRetry_Factory implements Factory {
    private final Provider remoteDataSourceProvider;
    private final Provider retryCountProvider;

    public IpRemoteDataSourceWithRetry_Factory(Provider provider, Provider provider2) {
        this.remoteDataSourceProvider = provider;
        this.retryCountProvider = provider2;
    }

    public static IpRemoteDataSourceWithRetry_Factory create(Provider provider, Provider provider2) {
        return new IpRemoteDataSourceWithRetry_Factory(provider, provider2);
    }

    /**
     * Takes the count as a primitive int so direct callers pass a plain number, for example
     * newInstance(source, 3).
     */
    public static IpRemoteDataSourceWithRetry newInstance(IIpRemoteDataSource iIpRemoteDataSource, int retryCount) {
        return new IpRemoteDataSourceWithRetry(iIpRemoteDataSource, retryCount);
    }

    @Override
    public IpRemoteDataSourceWithRetry get() {
        return newInstance((IIpRemoteDataSource) this.remoteDataSourceProvider.get(), ((Integer) this.retryCountProvider.get()).intValue());
    }
}
