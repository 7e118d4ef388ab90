package com.renbelia.mobile.android.remote.configuration.data;

import Ud.c_2;

import Wc.e_2;

/**
 * Same shape as the local data source factory: providers are kept at construction and read only in
 * get().
 */
public final class NetworkConfigurationRepository_Factory implements e_2<NetworkConfigurationRepository> {
  private final c_2<NetworkConfigurationLocalDataSource> sourceProvider;

  private final c_2<NetworkConfigurationDataToEntityMapper> dataToEntityMapperProvider;

  private final c_2<NetworkConfigurationEntityToDataMapper> entityToDataMapperProvider;

  public NetworkConfigurationRepository_Factory(
      c_2<NetworkConfigurationLocalDataSource> sourceProvider,
      c_2<NetworkConfigurationDataToEntityMapper> dataToEntityMapperProvider,
      c_2<NetworkConfigurationEntityToDataMapper> entityToDataMapperProvider) {
    this.sourceProvider = sourceProvider;
    this.dataToEntityMapperProvider = dataToEntityMapperProvider;
    this.entityToDataMapperProvider = entityToDataMapperProvider;
  }

  @Override
  public NetworkConfigurationRepository get() {
    // Each call reads the source, then the data-to-entity mapper, then the entity-to-data mapper,
    // and builds a new repository. Whether those parts are shared depends on what each provider
    // returns.
    return newInstance(
        sourceProvider.get(), dataToEntityMapperProvider.get(), entityToDataMapperProvider.get());
  }

  public static NetworkConfigurationRepository_Factory create(
      c_2<NetworkConfigurationLocalDataSource> sourceProvider,
      c_2<NetworkConfigurationDataToEntityMapper> dataToEntityMapperProvider,
      c_2<NetworkConfigurationEntityToDataMapper> entityToDataMapperProvider) {
    // Unlike the mapper factories, this returns a new factory on every call, because it carries
    // caller-supplied providers.
    return new NetworkConfigurationRepository_Factory(sourceProvider, dataToEntityMapperProvider, entityToDataMapperProvider);
  }

  public static NetworkConfigurationRepository newInstance(
      NetworkConfigurationLocalDataSource source,
      NetworkConfigurationDataToEntityMapper dataToEntityMapper,
      NetworkConfigurationEntityToDataMapper entityToDataMapper) {
    return new NetworkConfigurationRepository(source, dataToEntityMapper, entityToDataMapper);
  }
}
