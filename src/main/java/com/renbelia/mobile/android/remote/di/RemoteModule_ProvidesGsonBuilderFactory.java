package com.renbelia.mobile.android.remote.di;

import Ud.c_2;

import Wc.e_2;
import Wc.i_2;

import com.google.gson.GsonBuilder;
import com.renbelia.mobile.android.remote.ApiServiceFactory;

/**
 * The builder is produced by the module from the ApiServiceFactory. Each get() asks the module
 * again, so changes made to one returned builder carry over only if the module hands back the same
 * object.
 */
public final class RemoteModule_ProvidesGsonBuilderFactory implements e_2<GsonBuilder> {
  private final RemoteModule module;

  private final c_2<ApiServiceFactory> factoryProvider;

  public RemoteModule_ProvidesGsonBuilderFactory(RemoteModule module,
      c_2<ApiServiceFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public GsonBuilder get() {
    return providesGsonBuilder(module, factoryProvider.get());
  }

  public static RemoteModule_ProvidesGsonBuilderFactory create(RemoteModule module,
      c_2<ApiServiceFactory> factoryProvider) {
    return new RemoteModule_ProvidesGsonBuilderFactory(module, factoryProvider);
  }

  public static GsonBuilder providesGsonBuilder(RemoteModule instance,
      ApiServiceFactory factory) {
    return i_2.d(instance.providesGsonBuilder(factory));
  }
}
