/*
 * Exposes IpTrackingModule's Icanhazip API provision to Dagger. The factory keeps the module
 * instance plus Gson and Context providers. Each get() resolves both providers and calls the
 * static helper, which invokes the module method and rejects a null result.
 */
package com.renbelia.mobile.android.remote.di;

import android.content.Context;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.google.gson.Gson;
import com.renbelia.mobile.android.remote.ip_tracking.data.remote.IcanhazipApi;

public final class IpTrackingModule_ProvidesIcanhazipApiService$remote_productionReleaseFactory implements Factory<IcanhazipApi> {
  private final IpTrackingModule module;
  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  /**
   * The module is stored as an object rather than a provider, so every call on this factory reuses
   * the same module.
   */
  public IpTrackingModule_ProvidesIcanhazipApiService$remote_productionReleaseFactory(IpTrackingModule module,
      Provider<Gson> gsonProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public IcanhazipApi get() {
    return providesIcanhazipApiService$remote_productionRelease(module, gsonProvider.get(), contextProvider.get());
  }

  public static IpTrackingModule_ProvidesIcanhazipApiService$remote_productionReleaseFactory create(
      IpTrackingModule module, Provider<Gson> gsonProvider, Provider<Context> contextProvider) {
    return new IpTrackingModule_ProvidesIcanhazipApiService$remote_productionReleaseFactory(module, gsonProvider, contextProvider);
  }

  /**
   * Preconditions.checkNotNullFromProvides throws a NullPointerException when the module method
   * returns null, so a null API object is never handed to dependents.
   */
  public static IcanhazipApi providesIcanhazipApiService$remote_productionRelease(
      IpTrackingModule instance, Gson gson, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesIcanhazipApiService$remote_productionRelease(gson, context));
  }
}
