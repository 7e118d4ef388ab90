/*
 * Adapts a concrete ResourceConfigurationCacheDataStore into the
 * IResourceConfigurationCacheDataStore interface by way of ResourceConfigurationModule. The
 * factory holds a module and an upstream provider. On each get() it first pulls a data store from
 * that provider, then passes it to the module's provides method and checks that the result is
 * non-null before returning it. Neither step caches, so any reuse depends on how the upstream
 * provider and the callers wrap this factory.
 */
package com.renbelia.mobile.android.yotisdkcore.core.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.renbelia.mobile.android.yotisdkcore.core.data.cache.ResourceConfigurationCacheDataStore;
import com.renbelia.mobile.android.yotisdkcore.core.data.repository.IResourceConfigurationCacheDataStore;

public final class ResourceConfigurationModule_ProvidesResourceConfigurationDataStoreFactory implements Factory<IResourceConfigurationCacheDataStore> {
  private final ResourceConfigurationModule module;

  private final Provider<ResourceConfigurationCacheDataStore> resourceConfigurationDataStoreProvider;

  public ResourceConfigurationModule_ProvidesResourceConfigurationDataStoreFactory(
      ResourceConfigurationModule module,
      Provider<ResourceConfigurationCacheDataStore> resourceConfigurationDataStoreProvider) {
    this.module = module;
    this.resourceConfigurationDataStoreProvider = resourceConfigurationDataStoreProvider;
  }

  public static ResourceConfigurationModule_ProvidesResourceConfigurationDataStoreFactory create(
      ResourceConfigurationModule module,
      Provider<ResourceConfigurationCacheDataStore> resourceConfigurationDataStoreProvider) {
    return new ResourceConfigurationModule_ProvidesResourceConfigurationDataStoreFactory(module, resourceConfigurationDataStoreProvider);
  }

  /**
   * The static form lets a caller pass an already-built data store without any Provider; a null
   * result from the module throws NullPointerException.
   */
  public static IResourceConfigurationCacheDataStore providesResourceConfigurationDataStore(
      ResourceConfigurationModule instance,
      ResourceConfigurationCacheDataStore resourceConfigurationDataStore) {
    return Preconditions.checkNotNullFromProvides(instance.providesResourceConfigurationDataStore(resourceConfigurationDataStore));
  }

  @Override
  public IResourceConfigurationCacheDataStore get() {
    return providesResourceConfigurationDataStore(module, resourceConfigurationDataStoreProvider.get());
  }
}
