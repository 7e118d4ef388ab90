package com.renbelia.mobile.android.remote.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.google.gson.Gson;
import com.renbelia.mobile.android.remote.ip_tracking.data.remote.IpifyApi;

/**
 * Same shape as the icanhazip API factory: the module is held directly, and Gson is read from its
 * provider on each get().
 */
public final class IpTrackingModule_ProvidesIpifyApiService$remote_productionReleaseFactory implements Factory<IpifyApi> {
  private final IpTrackingModule module;

  private final Provider<Gson> gsonProvider;

  public IpTrackingModule_ProvidesIpifyApiService$remote_productionReleaseFactory(
      IpTrackingModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public IpifyApi get() {
    // Each call goes back to the module with the Gson current at that moment.
    return providesIpifyApiService$remote_productionRelease(module, gsonProvider.get());
  }

  public static IpTrackingModule_ProvidesIpifyApiService$remote_productionReleaseFactory create(
      IpTrackingModule module, Provider<Gson> gsonProvider) {
    return new IpTrackingModule_ProvidesIpifyApiService$remote_productionReleaseFactory(module, gsonProvider);
  }

  public static IpifyApi providesIpifyApiService$remote_productionRelease(
      IpTrackingModule instance, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.providesIpifyApiService$remote_productionRelease(gson));
  }
}
