package com.renbelia.mobile.android.remote.di;

import Ud.c_2;

import Wc.e_2;
import Wc.i_2;

import com.google.gson.Gson;
import com.renbelia.mobile.android.remote.ip_tracking.data.remote.IcanhazipApi;

/**
 * The module is held directly rather than through a provider, so every get() delegates to the same
 * IpTrackingModule passed at construction.
 */
public final class IpTrackingModule_ProvidesIcanhazipApiService$remote_productionReleaseFactory implements e_2<IcanhazipApi> {
  private final IpTrackingModule module;
  private final c_2<Gson> gsonProvider;

  public IpTrackingModule_ProvidesIcanhazipApiService$remote_productionReleaseFactory(IpTrackingModule module,
      c_2<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public IcanhazipApi get() {
    // Gson is read from its provider on each call; the API object itself comes from the module
    // method.
    return providesIcanhazipApiService$remote_productionRelease(module, gsonProvider.get());
  }

  public static IpTrackingModule_ProvidesIcanhazipApiService$remote_productionReleaseFactory create(
      IpTrackingModule module, c_2<Gson> gsonProvider) {
    return new IpTrackingModule_ProvidesIcanhazipApiService$remote_productionReleaseFactory(module, gsonProvider);
  }

  public static IcanhazipApi providesIcanhazipApiService$remote_productionRelease(
      IpTrackingModule instance, Gson gson) {
    return i_2.d(instance.providesIcanhazipApiService$remote_productionRelease(gson));
  }
}
