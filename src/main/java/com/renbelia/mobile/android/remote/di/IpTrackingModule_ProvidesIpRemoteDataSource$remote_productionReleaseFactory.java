/*
 * Exposes IpTrackingModule's outer IIpRemoteDataSource provision to Dagger. It draws an
 * IIpRemoteDataSource from its provider, passes it to the module method, and returns that method's
 * non-null result. The result has the same interface type as the input.
 */
package com.renbelia.mobile.android.remote.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.renbelia.mobile.android.remote.ip_tracking.data.IIpRemoteDataSource;

public final class IpTrackingModule_ProvidesIpRemoteDataSource$remote_productionReleaseFactory implements Factory<IIpRemoteDataSource> {
  private final IpTrackingModule module;

  /**
   * Provider of the data source the module receives. It has the same type as this factory's
   * output, so if it resolved to this same factory, get() would call itself without end.
   */
  private final Provider<IIpRemoteDataSource> sourceProvider;

  public IpTrackingModule_ProvidesIpRemoteDataSource$remote_productionReleaseFactory(
      IpTrackingModule module, Provider<IIpRemoteDataSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public IIpRemoteDataSource get() {
    return providesIpRemoteDataSource$remote_productionRelease(module, sourceProvider.get());
  }

  public static IpTrackingModule_ProvidesIpRemoteDataSource$remote_productionReleaseFactory create(
      IpTrackingModule module, Provider<IIpRemoteDataSource> sourceProvider) {
    return new IpTrackingModule_ProvidesIpRemoteDataSource$remote_productionReleaseFactory(module, sourceProvider);
  }

  public static IIpRemoteDataSource providesIpRemoteDataSource$remote_productionRelease(
      IpTrackingModule instance, IIpRemoteDataSource source) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesIpRemoteDataSource$remote_productionRelease(source));
  }
}
