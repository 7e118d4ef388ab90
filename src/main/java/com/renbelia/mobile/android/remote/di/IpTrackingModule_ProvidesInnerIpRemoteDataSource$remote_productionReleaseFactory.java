package com.renbelia.mobile.android.remote.di;

import Ud.c_2;

import Wc.e_2;
import Wc.i_2;

import com.renbelia.mobile.android.remote.ip_tracking.data.IIpRemoteDataSource;
import com.renbelia.mobile.android.remote.ip_tracking.data.remote.IcanhazipIpRemoteDataSource;
import com.renbelia.mobile.android.remote.ip_tracking.data.remote.IpifyIpRemoteDataSource;

/**
 * Merges two concrete IP sources into one IIpRemoteDataSource; how they are combined is up to the
 * module method.
 */
public final class IpTrackingModule_ProvidesInnerIpRemoteDataSource$remote_productionReleaseFactory implements e_2<IIpRemoteDataSource> {
  private final IpTrackingModule module;

  private final c_2<IcanhazipIpRemoteDataSource> icanhazipSourceProvider;

  private final c_2<IpifyIpRemoteDataSource> ipifySourceProvider;

  public IpTrackingModule_ProvidesInnerIpRemoteDataSource$remote_productionReleaseFactory(
      IpTrackingModule module, c_2<IcanhazipIpRemoteDataSource> icanhazipSourceProvider,
      c_2<IpifyIpRemoteDataSource> ipifySourceProvider) {
    this.module = module;
    this.icanhazipSourceProvider = icanhazipSourceProvider;
    this.ipifySourceProvider = ipifySourceProvider;
  }

  @Override
  public IIpRemoteDataSource get() {
    // Both providers are read before the module method runs, icanhazip first. Both sources are
    // therefore obtained on every call, whichever one the module uses.
    return providesInnerIpRemoteDataSource$remote_productionRelease(module, icanhazipSourceProvider.get(), ipifySourceProvider.get());
  }

  public static IpTrackingModule_ProvidesInnerIpRemoteDataSource$remote_productionReleaseFactory create(
      IpTrackingModule module, c_2<IcanhazipIpRemoteDataSource> icanhazipSourceProvider,
      c_2<IpifyIpRemoteDataSource> ipifySourceProvider) {
    return new IpTrackingModule_ProvidesInnerIpRemoteDataSource$remote_productionReleaseFactory(module, icanhazipSourceProvider, ipifySourceProvider);
  }

  /**
   * Static path for callers that already hold the module and both sources.
   */
  public static IIpRemoteDataSource providesInnerIpRemoteDataSource$remote_productionRelease(
      IpTrackingModule instance, IcanhazipIpRemoteDataSource icanhazipSource,
      IpifyIpRemoteDataSource ipifySource) {
    return i_2.d(instance.providesInnerIpRemoteDataSource$remote_productionRelease(icanhazipSource, ipifySource));
  }
}
