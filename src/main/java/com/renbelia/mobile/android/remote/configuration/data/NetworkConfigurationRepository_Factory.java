/*
 * Supplies NetworkConfigurationRepository objects to Dagger by combining a local data source with
 * two mappers, one from data to entity and one back. Each get() pulls a value from every provider
 * and hands them to newInstance(), which calls the repository constructor. The factory keeps only
 * the providers, so it holds no repository state between calls.
 */
package com.renbelia.mobile.android.remote.configuration.data;

import javax.inject.Provider;
import dagger.internal.Factory;
public final class NetworkConfigurationRepository_Factory implements Factory<NetworkConfigurationRepository> {
  private final Provider<NetworkConfigurationLocalDataSource> sourceProvider;

  private final Provider<NetworkConfigurationDataToEntityMapper> dataToEntityMapperProvider;

  private final Provider<NetworkConfigurationEntityToDataMapper> entityToDataMapperProvider;

  public NetworkConfigurationRepository_Factory(
      Provider<NetworkConfigurationLocalDataSource> sourceProvider,
      Provider<NetworkConfigurationDataToEntityMapper> dataToEntityMapperProvider,
      Provider<NetworkConfigurationEntityToDataMapper> entityToDataMapperProvider) {
    this.sourceProvider = sourceProvider;
    this.dataToEntityMapperProvider = dataToEntityMapperProvider;
    this.entityToDataMapperProvider = entityToDataMapperProvider;
  }

  /**
   * Values are fetched in constructor order: source, data-to-entity mapper, entity-to-data mapper.
   * The three types differ, so a reordering would not compile.
   */
  @Override
  public NetworkConfigurationRepository get() {
    return newInstance(
        sourceProvider.get(), dataToEntityMapperProvider.get(), entityToDataMapperProvider.get());
  }

  public static NetworkConfigurationRepository_Factory create(
      Provider<NetworkConfigurationLocalDataSource> sourceProvider,
      Provider<NetworkConfigurationDataToEntityMapper> dataToEntityMapperProvider,
      Provider<NetworkConfigurationEntityToDataMapper> entityToDataMapperProvider) {
    return new NetworkConfigurationRepository_Factory(sourceProvider, dataToEntityMapperProvider, entityToDataMapperProvider);
  }

  /**
   * Entry point that skips the providers, for code that already holds the source and both mappers.
   */
  public static NetworkConfigurationRepository newInstance(
      NetworkConfigurationLocalDataSource source,
      NetworkConfigurationDataToEntityMapper dataToEntityMapper,
      NetworkConfigurationEntityToDataMapper entityToDataMapper) {
    return new NetworkConfigurationRepository(source, dataToEntityMapper, entityToDataMapper);
  }
}
