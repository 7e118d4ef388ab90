/*
 * Factory whose get builds a new EcuCommandSyncParcel on each call from three providers. Their
 * values are cast in turn to RestApi, EcuCommandCache and EcuCommandPrivateDataMapper.
 */
package com.solraria.kaas.core.repository.data.datasource;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.solraria.kaas.core.repository.cache.EcuCommandCache;
import com.solraria.kaas.core.repository.mapper.EcuCommandPrivateDataMapper;
import com.solraria.kaas.core.repository.net.RestApi;

public final class EncodedMessageFactory implements Factory {
  private final Provider apiProvider;

  private final Provider cacheProvider;

  private final Provider mapperProvider;

  private EncodedMessageFactory(Provider apiProvider, Provider cacheProvider, Provider mapperProvider) {
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public final Object get() {
    // Each provider is asked once per get call, and the results go in constructor order. A
    // provider yielding another type makes this throw ClassCastException, and nothing is kept
    // between calls.
    return new EcuCommandSyncParcel((RestApi) apiProvider.get(), (EcuCommandCache) cacheProvider.get(),
        (EcuCommandPrivateDataMapper) mapperProvider.get());
  }

  public static EncodedMessageFactory create(Provider apiProvider, Provider cacheProvider, Provider mapperProvider) {
    return new EncodedMessageFactory(apiProvider, cacheProvider, mapperProvider);
  }
}
