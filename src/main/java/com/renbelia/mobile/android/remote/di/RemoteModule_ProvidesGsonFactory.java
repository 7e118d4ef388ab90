package com.renbelia.mobile.android.remote.di;

import Ud.c_2;

import Wc.e_2;
import Wc.i_2;

import com.google.gson.Gson;
import com.renbelia.mobile.android.remote.ApiServiceFactory;

/**
 * Takes no GsonBuilder provider; only the ApiServiceFactory is passed to the module to obtain
 * Gson.
 */
public final class RemoteModule_ProvidesGsonFactory implements e_2<Gson> {
  private final RemoteModule module;

  private final c_2<ApiServiceFactory> factoryProvider;

  public RemoteModule_ProvidesGsonFactory(RemoteModule module,
      c_2<ApiServiceFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public Gson get() {
    // The ApiServiceFactory is read from its provider on every call before the module is asked for
    // Gson.
    return providesGson(module, factoryProvider.get());
  }

  public static RemoteModule_ProvidesGsonFactory create(RemoteModule module,
      c_2<ApiServiceFactory> factoryProvider) {
    return new RemoteModule_ProvidesGsonFactory(module, factoryProvider);
  }

  public static Gson providesGson(RemoteModule instance, ApiServiceFactory factory) {
    return i_2.d(instance.providesGson(factory));
  }
}
