package com.solraria.kaas.core.repository.data.datasource;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.solraria.kaas.core.repository.cache.VirtualKeyVersionCache;
import com.solraria.kaas.core.repository.net.RestApi;

/**
 * Each get call builds a new VirtualKeyVersionDataSource from the two providers; a factory made
 * with the single RestApi provider builds a RemoteDataSource instead.
 */
public final class VirtualKeyVersionFactory implements Factory {
  private final Provider localCacheProvider;

  private final Provider restApiProvider;

  private final Provider provider;

  private VirtualKeyVersionFactory(Provider localCacheProvider,
      Provider restApiProvider) {
    this.localCacheProvider = localCacheProvider;
    this.restApiProvider = restApiProvider;
    this.provider = null;
  }

  private VirtualKeyVersionFactory(Provider provider) {
    this.localCacheProvider = null;
    this.restApiProvider = null;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    if (provider != null) {
      return new RemoteDataSource((RestApi) provider.get());
    }
    // The providers are untyped, so one returning another type fails here with ClassCastException.
    VirtualKeyVersionCache localCache = (VirtualKeyVersionCache) localCacheProvider.get();
    RestApi restApi = (RestApi) restApiProvider.get();
    return new VirtualKeyVersionDataSource(localCache, restApi);
  }

  /**
   * The constructors are private, so the create methods are the only way to obtain the factory.
   */
  public static VirtualKeyVersionFactory create(
      Provider localCacheProvider, Provider restApiProvider) {
    return new VirtualKeyVersionFactory(localCacheProvider, restApiProvider);
  }

  public static VirtualKeyVersionFactory create(Provider provider) {
    return new VirtualKeyVersionFactory(provider);
  }
}
