/*
 * Exposes IpTrackingModule's Ipify API provision to Dagger. It keeps the module object and
 * providers for Gson and Context, resolves both on every get(), and passes them to the module
 * method. A static helper makes the call and rejects a null result.
 */
package com.renbelia.mobile.android.remote.di;

import android.content.Context;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.google.gson.Gson;
import com.renbelia.mobile.android.remote.ip_tracking.data.remote.IpifyApi;

public final class IpTrackingModule_ProvidesIpifyApiService$remote_productionReleaseFactory implements Factory<IpifyApi> {
  private final IpTrackingModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  public IpTrackingModule_ProvidesIpifyApiService$remote_productionReleaseFactory(
      IpTrackingModule module, Provider<Gson> gsonProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public IpifyApi get() {
    // The Gson and Context are fetched anew for each call; whether they are shared objects depends
    // on how those providers are bound.
    return providesIpifyApiService$remote_productionRelease(module, gsonProvider.get(), contextProvider.get());
  }

  public static IpTrackingModule_ProvidesIpifyApiService$remote_productionReleaseFactory create(
      IpTrackingModule module, Provider<Gson> gsonProvider, Provider<Context> contextProvider) {
    return new IpTrackingModule_ProvidesIpifyApiService$remote_productionReleaseFactory(module, gsonProvider, contextProvider);
  }

  /**
   * Static form usable without a factory instance; the arguments follow the module method's order,
   * Gson then Context.
   */
  public static IpifyApi providesIpifyApiService$remote_productionRelease(
      IpTrackingModule instance, Gson gson, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesIpifyApiService$remote_productionRelease(gson, context));
  }
}
