/*
 * Exposes IpTrackingModule's IIpRepository binding to Dagger. Each get() takes a concrete
 * IpRepository from its provider and passes it to the module method, whose non-null result is
 * returned as the domain interface.
 */
package com.renbelia.mobile.android.remote.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.renbelia.mobile.android.remote.ip_tracking.data.IpRepository;
import com.renbelia.mobile.android.remote.ip_tracking.domain.IIpRepository;

public final class IpTrackingModule_ProvidesIpRepository$remote_productionReleaseFactory implements Factory<IIpRepository> {
  private final IpTrackingModule module;

  /**
   * Supplies the concrete repository; the module method decides what is exposed under
   * IIpRepository.
   */
  private final Provider<IpRepository> repositoryProvider;

  public IpTrackingModule_ProvidesIpRepository$remote_productionReleaseFactory(
      IpTrackingModule module, Provider<IpRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IIpRepository get() {
    return providesIpRepository$remote_productionRelease(module, repositoryProvider.get());
  }

  public static IpTrackingModule_ProvidesIpRepository$remote_productionReleaseFactory create(
      IpTrackingModule module, Provider<IpRepository> repositoryProvider) {
    return new IpTrackingModule_ProvidesIpRepository$remote_productionReleaseFactory(module, repositoryProvider);
  }

  /**
   * Returns through checkNotNullFromProvides, so a null from the module fails here with a
   * NullPointerException.
   */
  public static IIpRepository providesIpRepository$remote_productionRelease(
      IpTrackingModule instance, IpRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.providesIpRepository$remote_productionRelease(repository));
  }
}
