/*
 * Dagger factory for VirtualKeyDataRepository that holds three untyped Providers. On each get() it
 * pulls one object from each Provider, casts them to the data source and the two mappers, and
 * constructs a fresh repository. Because the constructor is private, the factory itself can only
 * be obtained through create().
 */
package com.solraria.kaas.core.repository.data;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.solraria.kaas.core.repository.data.datasource.VirtualKeyDataSource;
import com.solraria.kaas.core.repository.entity.mapper.VirtualKeyEntityDataMapper;
import com.solraria.kaas.core.repository.entity.mapper.VirtualKeyPrivateDataMapper;

public final class VirtualKeyDataRepositoryFactory implements Factory {
  private final Provider virtualKeyDataStoreFactoryProvider;

  private final Provider virtualKeyEntityDataMapperProvider;

  private final Provider virtualKeyPrivateDataMapperProvider;

  private VirtualKeyDataRepositoryFactory(
      Provider virtualKeyDataStoreFactoryProvider,
      Provider virtualKeyEntityDataMapperProvider,
      Provider virtualKeyPrivateDataMapperProvider) {
    this.virtualKeyDataStoreFactoryProvider = virtualKeyDataStoreFactoryProvider;
    this.virtualKeyEntityDataMapperProvider = virtualKeyEntityDataMapperProvider;
    this.virtualKeyPrivateDataMapperProvider = virtualKeyPrivateDataMapperProvider;
  }

  @Override
  public final Object get() {
    // The argument order must match the repository constructor: data source, then entity mapper,
    // then private mapper. A provider that returns the wrong type fails here with a
    // ClassCastException.
    return new VirtualKeyDataRepository(
        (VirtualKeyDataSource) virtualKeyDataStoreFactoryProvider.get(),
        (VirtualKeyEntityDataMapper) virtualKeyEntityDataMapperProvider.get(),
        (VirtualKeyPrivateDataMapper) virtualKeyPrivateDataMapperProvider.get());
  }

  public static VirtualKeyDataRepositoryFactory create(
      Provider virtualKeyDataStoreFactoryProvider,
      Provider virtualKeyEntityDataMapperProvider,
      Provider virtualKeyPrivateDataMapperProvider) {
    return new VirtualKeyDataRepositoryFactory(
        virtualKeyDataStoreFactoryProvider,
        virtualKeyEntityDataMapperProvider,
        virtualKeyPrivateDataMapperProvider);
  }
}
