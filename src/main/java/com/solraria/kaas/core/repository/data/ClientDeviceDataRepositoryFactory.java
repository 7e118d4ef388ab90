package com.solraria.kaas.core.repository.data;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.solraria.kaas.core.repository.data.datasource.ClientDeviceDataStoreFactory;

/**
 * Builds a ClientDeviceDataRepository around the ClientDeviceDataStoreFactory.
 */
public final class ClientDeviceDataRepositoryFactory implements Factory {
  private final Provider provider;

  private ClientDeviceDataRepositoryFactory(Provider provider) {
    this.provider = provider;
  }

  /**
   * A new repository is built per call; provider must yield a ClientDeviceDataStoreFactory or the cast
   * fails.
   */
  @Override
  public final Object get() {
    return new ClientDeviceDataRepository((ClientDeviceDataStoreFactory) provider.get());
  }

  public static ClientDeviceDataRepositoryFactory create(Provider provider) {
    return new ClientDeviceDataRepositoryFactory(provider);
  }
}
