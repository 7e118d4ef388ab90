package com.solraria.kaas.core.repository.data;

import Ud.c_2;

import Wc.e_2;

import com.solraria.kaas.core.repository.data.datasource.EcuCommandDataSource;

/**
 * Builds an EcuCommandDataRepository from whatever provider yields; the constructor is private, so
 * instances come only through create.
 */
public final class EcuCommandDataRepositoryFactory implements e_2 {
  private final c_2 provider;

  private EcuCommandDataRepositoryFactory(c_2 provider) {
    this.provider = provider;
  }

  /**
   * Each call fetches the data source anew and returns a new repository; a provider yielding
   * another type fails the cast.
   */
  @Override
  public final Object get() {
    return new EcuCommandDataRepository((EcuCommandDataSource) provider.get());
  }

  public static EcuCommandDataRepositoryFactory create(c_2 provider) {
    return new EcuCommandDataRepositoryFactory(provider);
  }
}
