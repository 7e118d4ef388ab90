package com.renbelia.mobile.android.remote.di;

import Ud.c_2;

import Wc.e_2;
import Wc.i_2;

import com.google.gson.Gson;
import com.renbelia.mobile.android.remote.ip_tracking.data.remote.IpifyApi;

/**
 * Same shape as the icanhazip API factory: the module is held directly, and Gson is read from its
 * provider on each get().
 */
public final class IpTrackingModule_ProvidesIpifyApiService$remote_productionReleaseFactory implements e_2<IpifyApi> {
  private final IpTrackingModule module;

  private final c_2<Gson> gsonProvider;

  public IpTrackingModule_ProvidesIpifyApiService$remote_productionReleaseFactory(
      IpTrackingModule module, c_2<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public IpifyApi get() {
    // Each call goes back to the module with the Gson current at that moment.
    return providesIpifyApiService$remote_productionRelease(module, gsonProvider.get());
  }

  public static IpTrackingModule_ProvidesIpifyApiService$remote_productionReleaseFactory create(
      IpTrackingModule module, c_2<Gson> gsonProvider) {
    return new IpTrackingModule_ProvidesIpifyApiService$remote_productionReleaseFactory(module, gsonProvider);
  }

  public static IpifyApi providesIpifyApiService$remote_productionRelease(
      IpTrackingModule instance, Gson gson) {
    return i_2.d(instance.providesIpifyApiService$remote_productionRelease(gson));
  }
}
