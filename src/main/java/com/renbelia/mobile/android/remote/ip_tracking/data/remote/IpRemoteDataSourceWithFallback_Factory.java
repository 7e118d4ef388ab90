/*
 * Composes an IpRemoteDataSourceWithFallback from two IIpRemoteDataSource instances, a primary and
 * a fallback, each drawn from its own provider on every get(). Both dependencies share one
 * interface, so only argument position tells them apart: the first provider passed to create or
 * the constructor is the primary and the second the fallback. newInstance takes them in the same
 * order.
 */
package com.renbelia.mobile.android.remote.ip_tracking.data.remote;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.renbelia.mobile.android.remote.ip_tracking.data.IIpRemoteDataSource;

public final class IpRemoteDataSourceWithFallback_Factory implements Factory {
    private final Provider fallbackProvider;
    private final Provider primaryProvider;

    public IpRemoteDataSourceWithFallback_Factory(Provider provider, Provider provider2) {
        this.primaryProvider = provider;
        this.fallbackProvider = provider2;
    }

    public static IpRemoteDataSourceWithFallback_Factory create(Provider provider, Provider provider2) {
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
