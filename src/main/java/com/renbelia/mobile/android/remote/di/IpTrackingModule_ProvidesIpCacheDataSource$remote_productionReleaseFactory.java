package com.renbelia.mobile.android.remote.di;

import Wc.e_2;
import Wc.i_2;

import com.renbelia.mobile.android.remote.ip_tracking.data.IIpCacheDataSource;

/**
 * Takes no providers. The cache source depends only on the module, so get() needs nothing else.
 */
public final class IpTrackingModule_ProvidesIpCacheDataSource$remote_productionReleaseFactory implements e_2<IIpCacheDataSource> {
  private final IpTrackingModule module;

  public IpTrackingModule_ProvidesIpCacheDataSource$remote_productionReleaseFactory(
      IpTrackingModule module) {
    this.module = module;
  }

  @Override
  public IIpCacheDataSource get() {
    return providesIpCacheDataSource$remote_productionRelease(module);
  }

  public static IpTrackingModule_ProvidesIpCacheDataSource$remote_productionReleaseFactory create(
      IpTrackingModule module) {
    return new IpTrackingModule_ProvidesIpCacheDataSource$remote_productionReleaseFactory(module);
  }

  public static IIpCacheDataSource providesIpCacheDataSource$remote_productionRelease(
      IpTrackingModule instance) {
    // Each get() calls the module method again; any reuse of the result is decided by the module.
    return i_2.d(instance.providesIpCacheDataSource$remote_productionRelease());
  }
}
