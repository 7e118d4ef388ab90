/*
 * Produces an IpifyIpRemoteDataSource around the IpifyApi its provider returns; every get()
 * resolves the API again and builds a new data source through newInstance, which also serves
 * callers that already hold an IpifyApi.
 */
package com.renbelia.mobile.android.remote.ip_tracking.data.remote;

import javax.inject.Provider;
import dagger.internal.Factory;
public final class IpifyIpRemoteDataSource_Factory implements Factory {
    private final Provider apiProvider;

    public IpifyIpRemoteDataSource_Factory(Provider provider) {
        this.apiProvider = provider;
    }

    public static IpifyIpRemoteDataSource_Factory create(Provider provider) {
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
