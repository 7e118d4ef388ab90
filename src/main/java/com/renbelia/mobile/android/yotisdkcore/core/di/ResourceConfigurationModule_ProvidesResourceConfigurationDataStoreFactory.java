package com.renbelia.mobile.android.yotisdkcore.core.di;

import Ud.c_2;

import Wc.e_2;
import Wc.i_2;

import com.renbelia.mobile.android.yotisdkcore.core.data.cache.ResourceConfigurationCacheDataStore;
import com.renbelia.mobile.android.yotisdkcore.core.data.repository.IResourceConfigurationCacheDataStore;

/**
 * Exposes the concrete ResourceConfigurationCacheDataStore as IResourceConfigurationCacheDataStore
 * by passing it through the module.
 */
public final class ResourceConfigurationModule_ProvidesResourceConfigurationDataStoreFactory implements e_2<IResourceConfigurationCacheDataStore> {
  private final ResourceConfigurationModule module;

  private final c_2<ResourceConfigurationCacheDataStore> resourceConfigurationDataStoreProvider;

  public ResourceConfigurationModule_ProvidesResourceConfigurationDataStoreFactory(
      ResourceConfigurationModule module,
      c_2<ResourceConfigurationCacheDataStore> resourceConfigurationDataStoreProvider) {
    this.module = module;
    this.resourceConfigurationDataStoreProvider = resourceConfigurationDataStoreProvider;
  }

  public static ResourceConfigurationModule_ProvidesResourceConfigurationDataStoreFactory create(
      ResourceConfigurationModule module,
      c_2<ResourceConfigurationCacheDataStore> resourceConfigurationDataStoreProvider) {
    return new ResourceConfigurationModule_ProvidesResourceConfigurationDataStoreFactory(module, resourceConfigurationDataStoreProvider);
  }

  public static IResourceConfigurationCacheDataStore providesResourceConfigurationDataStore(
      ResourceConfigurationModule instance,
      ResourceConfigurationCacheDataStore resourceConfigurationDataStore) {
    return i_2.d(instance.providesResourceConfigurationDataStore(resourceConfigurationDataStore));
  }

  @Override
  public IResourceConfigurationCacheDataStore get() {
    // The concrete store is pulled from its provider only here, on every get(), never when the
    // factory is created. The static method serves callers that already have both the module and
    // the store.
    return providesResourceConfigurationDataStore(module, resourceConfigurationDataStoreProvider.get());
  }
}
