/*
 * Dagger factory supplying the Retrofit CallAdapter.Factory built by
 * SessionTokenApiServiceModule.providesNetworkResponseAdapterFactory. The instance get forwards to
 * the static method, which calls the module on each request and throws NullPointerException on a
 * null result. Any reuse of one adapter factory across requests is left to the module or the
 * component.
 */
package com.renbelia.mobile.android.yotisdkcore.core.di;

import retrofit2.CallAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
public final class SessionTokenApiServiceModule_ProvidesNetworkResponseAdapterFactoryFactory implements Factory {
  private final SessionTokenApiServiceModule module;

  public SessionTokenApiServiceModule_ProvidesNetworkResponseAdapterFactoryFactory(
      SessionTokenApiServiceModule module) {
    this.module = module;
  }

  @Override
  public CallAdapter.Factory get() {
    return providesNetworkResponseAdapterFactory(module);
  }

  public static SessionTokenApiServiceModule_ProvidesNetworkResponseAdapterFactoryFactory create(
      SessionTokenApiServiceModule module) {
    return new SessionTokenApiServiceModule_ProvidesNetworkResponseAdapterFactoryFactory(module);
  }

  public static CallAdapter.Factory providesNetworkResponseAdapterFactory(
      SessionTokenApiServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesNetworkResponseAdapterFactory());
  }
}
