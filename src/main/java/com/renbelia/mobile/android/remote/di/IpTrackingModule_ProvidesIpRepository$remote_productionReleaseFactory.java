package com.renbelia.mobile.android.remote.di;

import Ud.c_2;

import Wc.e_2;
import Wc.i_2;

import com.renbelia.mobile.android.remote.ip_tracking.data.IpRepository;
import com.renbelia.mobile.android.remote.ip_tracking.domain.IIpRepository;

/**
 * Exposes the concrete IpRepository as the domain interface IIpRepository, so callers depend only
 * on the interface.
 */
public final class IpTrackingModule_ProvidesIpRepository$remote_productionReleaseFactory implements e_2<IIpRepository> {
  private final IpTrackingModule module;

  private final c_2<IpRepository> repositoryProvider;

  public IpTrackingModule_ProvidesIpRepository$remote_productionReleaseFactory(
      IpTrackingModule module, c_2<IpRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IIpRepository get() {
    // Reads the repository provider on every call; whether the result is one shared instance
    // depends on that provider.
    return providesIpRepository$remote_productionRelease(module, repositoryProvider.get());
  }

  public static IpTrackingModule_ProvidesIpRepository$remote_productionReleaseFactory create(
      IpTrackingModule module, c_2<IpRepository> repositoryProvider) {
    return new IpTrackingModule_ProvidesIpRepository$remote_productionReleaseFactory(module, repositoryProvider);
  }

  public static IIpRepository providesIpRepository$remote_productionRelease(
      IpTrackingModule instance, IpRepository repository) {
    return i_2.d(instance.providesIpRepository$remote_productionRelease(repository));
  }
}
