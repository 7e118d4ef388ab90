package com.renbelia.mobile.android.remote.di;

import Ud.c_2;

import Wc.e_2;
import Wc.i_2;

import com.renbelia.mobile.android.remote.ip_tracking.data.IIpRemoteDataSource;

/**
 * Input and output share the type IIpRemoteDataSource. sourceProvider must not resolve back to
 * this factory, or get() would call itself without end.
 */
public final class IpTrackingModule_ProvidesIpRemoteDataSource$remote_productionReleaseFactory implements e_2<IIpRemoteDataSource> {
  private final IpTrackingModule module;

  private final c_2<IIpRemoteDataSource> sourceProvider;

  public IpTrackingModule_ProvidesIpRemoteDataSource$remote_productionReleaseFactory(
      IpTrackingModule module, c_2<IIpRemoteDataSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public IIpRemoteDataSource get() {
    // The source is read per call and handed to the module, which returns the source callers
    // actually see.
    return providesIpRemoteDataSource$remote_productionRelease(module, sourceProvider.get());
  }

  public static IpTrackingModule_ProvidesIpRemoteDataSource$remote_productionReleaseFactory create(
      IpTrackingModule module, c_2<IIpRemoteDataSource> sourceProvider) {
    return new IpTrackingModule_ProvidesIpRemoteDataSource$remote_productionReleaseFactory(module, sourceProvider);
  }

  public static IIpRemoteDataSource providesIpRemoteDataSource$remote_productionRelease(
      IpTrackingModule instance, IIpRemoteDataSource source) {
    return i_2.d(instance.providesIpRemoteDataSource$remote_productionRelease(source));
  }
}
