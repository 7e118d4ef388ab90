package com.solraria.kaas.core.repository.data;

import Ud.c_2;
import Wc.e_2;

import com.solraria.kaas.core.repository.data.datasource.VirtualKeyDataStoreFactory;
import com.solraria.kaas.core.repository.entity.mapper.VirtualKeyEntityDataMapper;
import com.solraria.kaas.core.repository.entity.mapper.VirtualKeyPrivateDataMapper;

/**
 * Every get() calls all three providers and builds a new repository, so no single instance is kept
 * here.
 */
public final class VirtualKeyDataRepositoryFactory implements e_2 {
  private final c_2 virtualKeyDataStoreFactoryProvider;

  private final c_2 virtualKeyEntityDataMapperProvider;

  private final c_2 virtualKeyPrivateDataMapperProvider;

  private VirtualKeyDataRepositoryFactory(
      c_2 virtualKeyDataStoreFactoryProvider,
      c_2 virtualKeyEntityDataMapperProvider,
      c_2 virtualKeyPrivateDataMapperProvider) {
    this.virtualKeyDataStoreFactoryProvider = virtualKeyDataStoreFactoryProvider;
    this.virtualKeyEntityDataMapperProvider = virtualKeyEntityDataMapperProvider;
    this.virtualKeyPrivateDataMapperProvider = virtualKeyPrivateDataMapperProvider;
  }

  @Override
  public final Object get() {
    // Arguments go in constructor order, and each cast throws ClassCastException if a provider
    // yields another type.
    return new VirtualKeyDataRepository(
        (VirtualKeyDataStoreFactory) virtualKeyDataStoreFactoryProvider.get(),
        (VirtualKeyEntityDataMapper) virtualKeyEntityDataMapperProvider.get(),
        (VirtualKeyPrivateDataMapper) virtualKeyPrivateDataMapperProvider.get());
  }

  /**
   * This is the only way to build the factory, since the constructor is private.
   */
  public static VirtualKeyDataRepositoryFactory create(
      c_2 virtualKeyDataStoreFactoryProvider,
      c_2 virtualKeyEntityDataMapperProvider,
      c_2 virtualKeyPrivateDataMapperProvider) {
    return new VirtualKeyDataRepositoryFactory(
        virtualKeyDataStoreFactoryProvider,
        virtualKeyEntityDataMapperProvider,
        virtualKeyPrivateDataMapperProvider);
  }
}
