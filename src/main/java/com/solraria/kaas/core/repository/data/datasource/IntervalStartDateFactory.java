package com.solraria.kaas.core.repository.data.datasource;

import Ud.c_2;

import Wc.e_2;

import com.solraria.kaas.core.repository.cache.VirtualKeyCache;
import com.solraria.kaas.core.repository.net.RestApi;

/**
 * Each get call builds a new IntervalStartDateDataSource from the two providers.
 */
public final class IntervalStartDateFactory implements e_2 {
  private final c_2 localCacheProvider;

  private final c_2 restApiProvider;

  private IntervalStartDateFactory(c_2 localCacheProvider,
      c_2 restApiProvider) {
    this.localCacheProvider = localCacheProvider;
    this.restApiProvider = restApiProvider;
  }

  @Override
  public final Object get() {
    // The providers are untyped, so one returning another type fails here with ClassCastException.
    VirtualKeyCache localCache = (VirtualKeyCache) localCacheProvider.get();
    RestApi restApi = (RestApi) restApiProvider.get();
    return new IntervalStartDateDataSource(localCache, restApi);
  }

  /**
   * The constructor is private, so this is the only way to obtain the factory.
   */
  public static IntervalStartDateFactory create(
      c_2 localCacheProvider, c_2 restApiProvider) {
    return new IntervalStartDateFactory(localCacheProvider, restApiProvider);
  }
}
