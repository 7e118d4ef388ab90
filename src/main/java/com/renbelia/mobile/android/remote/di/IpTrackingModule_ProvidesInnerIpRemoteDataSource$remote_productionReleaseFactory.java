/*
 * Exposes IpTrackingModule's inner IIpRemoteDataSource provision to Dagger. Two concrete sources,
 * one Icanhazip-based and one Ipify-based, come from their own providers. Each get() resolves both
 * before calling the module method, so both are requested on every call, whatever the module then
 * does with them. The result passes a non-null check before it is returned.
 */
package com.renbelia.mobile.android.remote.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.renbelia.mobile.android.remote.ip_tracking.data.IIpRemoteDataSource;
import com.renbelia.mobile.android.remote.ip_tracking.data.remote.IcanhazipIpRemoteDataSource;
import com.renbelia.mobile.android.remote.ip_tracking.data.remote.IpifyIpRemoteDataSource;

public final class IpTrackingModule_ProvidesInnerIpRemoteDataSource$remote_productionReleaseFactory implements Factory<IIpRemoteDataSource> {
  private final IpTrackingModule module;

  private final Provider<IcanhazipIpRemoteDataSource> icanhazipSourceProvider;

  private final Provider<IpifyIpRemoteDataSource> ipifySourceProvider;

  public IpTrackingModule_ProvidesInnerIpRemoteDataSource$remote_productionReleaseFactory(
      IpTrackingModule module, Provider<IcanhazipIpRemoteDataSource> icanhazipSourceProvider,
      Provider<IpifyIpRemoteDataSource> ipifySourceProvider) {
    this.module = module;
    this.icanhazipSourceProvider = icanhazipSourceProvider;
    this.ipifySourceProvider = ipifySourceProvider;
  }

  @Override
  public IIpRemoteDataSource get() {
    // Both providers are resolved as arguments before the module runs, so a failure while building
    // either source surfaces here before the module method is reached.
    return providesInnerIpRemoteDataSource$remote_productionRelease(module, icanhazipSourceProvider.get(), ipifySourceProvider.get());
  }

  public static IpTrackingModule_ProvidesInnerIpRemoteDataSource$remote_productionReleaseFactory create(
      IpTrackingModule module, Provider<IcanhazipIpRemoteDataSource> icanhazipSourceProvider,
      Provider<IpifyIpRemoteDataSource> ipifySourceProvider) {
    return new IpTrackingModule_ProvidesInnerIpRemoteDataSource$remote_productionReleaseFactory(module, icanhazipSourceProvider, ipifySourceProvider);
  }

  /**
   * Takes the two sources in the module method's parameter order, Icanhazip first, then Ipify. The
   * distinct types make a swap a compile error.
   */
  public static IIpRemoteDataSource providesInnerIpRemoteDataSource$remote_productionRelease(
      IpTrackingModule instance, IcanhazipIpRemoteDataSource icanhazipSource,
      IpifyIpRemoteDataSource ipifySource) {
    return Preconditions.checkNotNullFromProvides(instance.providesInnerIpRemoteDataSource$remote_productionRelease(icanhazipSource, ipifySource));
  }
}
