package com.solraria.kaas.core.repository.data;

import Ud.c_2;

import Wc.e_2;

import com.solraria.kaas.core.repository.data.datasource.EcuCommandPrivate;

/**
 * Builds a ClientDeviceDataRepository around the datasource EcuCommandPrivate.
 */
public final class ClientDeviceDataRepositoryFactory implements e_2 {
  private final c_2 provider;

  private ClientDeviceDataRepositoryFactory(c_2 provider) {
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

  public static ClientDeviceDataRepositoryFactory create(c_2 provider) {
    return new ClientDeviceDataRepositoryFactory(provider);
  }
}
