/*
 * Lets Dagger obtain the ISessionConfigurationCacheDataStore binding. get takes a
 * SessionConfigurationCacheDataStore from its provider and passes it through the module, which
 * returns it unchanged. The static method turns a null from the module into a
 * NullPointerException.
 */
package com.renbelia.mobile.android.yotisdkcore.core.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.renbelia.mobile.android.yotisdkcore.core.data.cache.SessionConfigurationCacheDataStore;
import com.renbelia.mobile.android.yotisdkcore.core.data.repository.ISessionConfigurationCacheDataStore;

/**
 * Generated-style factory of SessionConfigurationModule.providesSessionConfigurationDataStore.
 */
public final class SessionConfigurationModule_ProvidesSessionConfigurationDataStoreFactory implements Factory<ISessionConfigurationCacheDataStore> {
  private final SessionConfigurationModule module;
  private final Provider<SessionConfigurationCacheDataStore> cacheDataStoreProvider;

  /**
   * Only stores the module and the provider; no data store is made until get.
   */
  public SessionConfigurationModule_ProvidesSessionConfigurationDataStoreFactory(SessionConfigurationModule module, Provider<SessionConfigurationCacheDataStore> cacheDataStoreProvider) {
    this.module = module;
    this.cacheDataStoreProvider = cacheDataStoreProvider;
  }

  @Override
  public ISessionConfigurationCacheDataStore get() {
    // The module adds no caching, so whether each call returns a new data store depends on the
    // provider.
    return providesSessionConfigurationDataStore(module, cacheDataStoreProvider.get());
  }

  public static SessionConfigurationModule_ProvidesSessionConfigurationDataStoreFactory create(SessionConfigurationModule module, Provider<SessionConfigurationCacheDataStore> cacheDataStoreProvider) {
    return new SessionConfigurationModule_ProvidesSessionConfigurationDataStoreFactory(module, cacheDataStoreProvider);
  }

  /**
   * Static form for an explicit module and data store; the result is the same object as
   * cacheDataStore.
   */
  public static ISessionConfigurationCacheDataStore providesSessionConfigurationDataStore(SessionConfigurationModule instance, SessionConfigurationCacheDataStore cacheDataStore) {
    return Preconditions.checkNotNullFromProvides(instance.providesSessionConfigurationDataStore(cacheDataStore));
  }
}
