package com.solraria.kaas.core.repository.data.datasource;

import Ud.c_2;

import Wc.e_2;

import com.solraria.kaas.core.repository.cache.EcuCommandCache;
import com.solraria.kaas.core.repository.mapper.EcuCommandPrivateDataMapper;
import com.solraria.kaas.core.repository.net.RestApi;

/**
 * Despite the class name, get builds an EcuCommandDataSource.
 */
public final class EncodedMessageFactory implements e_2 {
  private final c_2 apiProvider;

  private final c_2 cacheProvider;

  private final c_2 mapperProvider;

  private EncodedMessageFactory(c_2 apiProvider, c_2 cacheProvider, c_2 mapperProvider) {
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
    this.mapperProvider = mapperProvider;
  }

  /**
   * A new data source is built per call; the providers must yield RestApi, EcuCommandCache and
   * EcuCommandPrivateDataMapper in that order, or a cast fails.
   */
  @Override
  public final Object get() {
    return new EcuCommandDataSource((RestApi) apiProvider.get(), (EcuCommandCache) cacheProvider.get(),
        (EcuCommandPrivateDataMapper) mapperProvider.get());
  }

  public static EncodedMessageFactory create(c_2 apiProvider, c_2 cacheProvider, c_2 mapperProvider) {
    return new EncodedMessageFactory(apiProvider, cacheProvider, mapperProvider);
  }
}
