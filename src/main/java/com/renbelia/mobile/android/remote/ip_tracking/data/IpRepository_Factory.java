/*
 * Assembles an IpRepository from a remote data source, a cache data source and a CoroutineScope,
 * each taken from its own provider at every get(). The constructor's parameter order (remote,
 * cache, scope) differs from the order the fields are declared in, so callers of create must pass
 * providers in that constructor order. newInstance keeps the same order and lets a caller build
 * the repository from ready instances.
 */
package com.renbelia.mobile.android.remote.ip_tracking.data;

import javax.inject.Provider;
import dagger.internal.Factory;
import kotlinx.coroutines.CoroutineScope;

public final class IpRepository_Factory implements Factory {
    private final Provider cacheDataSourceProvider;
    private final Provider dispatcherProvider;
    private final Provider remoteDataSourceProvider;

    public IpRepository_Factory(Provider provider, Provider provider2, Provider provider3) {
        this.remoteDataSourceProvider = provider;
        this.cacheDataSourceProvider = provider2;
        this.dispatcherProvider = provider3;
    }

    public static IpRepository_Factory create(Provider provider, Provider provider2, Provider provider3) {
        return new IpRepository_Factory(provider, provider2, provider3);
    }

    public static IpRepository newInstance(IIpRemoteDataSource iIpRemoteDataSource, IIpCacheDataSource iIpCacheDataSource, CoroutineScope dispatcher) {
        return new IpRepository(iIpRemoteDataSource, iIpCacheDataSource, dispatcher);
    }

    @Override
    public IpRepository get() {
        return newInstance((IIpRemoteDataSource) this.remoteDataSourceProvider.get(), (IIpCacheDataSource) this.cacheDataSourceProvider.get(), (CoroutineScope) this.dispatcherProvider.get());
    }
}
