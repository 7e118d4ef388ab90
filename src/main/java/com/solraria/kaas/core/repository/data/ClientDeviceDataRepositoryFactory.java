package com.solraria.kaas.core.repository.data;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.solraria.kaas.core.repository.data.datasource.EcuCommandPrivate;

/**
 * Builds a ClientDeviceDataRepository around the datasource EcuCommandPrivate.
 */
public final class ClientDeviceDataRepositoryFactory implements Factory {
  private final Provider provider;

  private ClientDeviceDataRepositoryFactory(Provider provider) {
    this.provider = provider;
  }

  /**
   * A new repository is built per call; provider must yield that datasource type or the cast
   * fails.
   */
  @Override
  public final Object get() {
    return new ClientDeviceDataRepository((EcuCommandPrivate) provider.get());
  }

  public static ClientDeviceDataRepositoryFactory create(Provider provider) {
    return new ClientDeviceDataRepositoryFactory(provider);
  }
}
