/*
 * Builds an IntervalStartDateDataSource from a VirtualKeyCache provider and a RestApi provider;
 * every get call asks both providers again and returns a new instance.
 */
package com.solraria.kaas.core.repository.data.datasource;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.solraria.kaas.core.repository.cache.VirtualKeyCache;
import com.solraria.kaas.core.repository.net.RestApi;

public final class IntervalStartDateFactory implements Factory {
  private final Provider localCacheProvider;

  private final Provider restApiProvider;

  private IntervalStartDateFactory(Provider localCacheProvider,
      Provider restApiProvider) {
    this.localCacheProvider = localCacheProvider;
    this.restApiProvider = restApiProvider;
  }

  @Override
  public final Object get() {
    // The providers are raw, so these casts are the only type check, and a provider yielding
    // another type fails here with ClassCastException.
    VirtualKeyCache localCache = (VirtualKeyCache) localCacheProvider.get();
    RestApi restApi = (RestApi) restApiProvider.get();
    return new IntervalStartDateDataSource(localCache, restApi);
  }

  /**
   * The constructor is private, so create is the only way to obtain the factory.
   */
  public static IntervalStartDateFactory create(
      Provider localCacheProvider, Provider restApiProvider) {
    return new IntervalStartDateFactory(localCacheProvider, restApiProvider);
  }
}
