/*
 * Exposes IpTrackingModule's IIpCacheDataSource provision to Dagger. The module method takes no
 * arguments, so the factory keeps only the module, and each get() calls it through a null-checking
 * helper.
 */
package com.renbelia.mobile.android.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.renbelia.mobile.android.remote.ip_tracking.data.IIpCacheDataSource;

public final class IpTrackingModule_ProvidesIpCacheDataSource$remote_productionReleaseFactory implements Factory<IIpCacheDataSource> {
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

  /**
   * A null return from the module raises a NullPointerException via checkNotNullFromProvides
   * instead of being passed on.
   */
  public static IIpCacheDataSource providesIpCacheDataSource$remote_productionRelease(
      IpTrackingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesIpCacheDataSource$remote_productionRelease());
  }
}
