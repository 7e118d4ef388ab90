/*
 * Builds a new EcuMessageDataRepository on each get call from two providers: the first must yield
 * an EcuMessageDataSource and the second an EcuMessageEntityDataMapper.
 */
package com.solraria.kaas.core.repository.data;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.solraria.kaas.core.repository.data.datasource.EcuMessageDataSource;

public final class EcuMessageDataRepositoryFactory implements Factory {
  private final Provider messageProvider;

  /**
   * Supplies the second constructor argument, which get casts to EcuMessageEntityDataMapper.
   */
  private final Provider ecuCommandProvider;

  private EcuMessageDataRepositoryFactory(Provider messageProvider, Provider ecuCommandProvider) {
    this.messageProvider = messageProvider;
    this.ecuCommandProvider = ecuCommandProvider;
  }

  @Override
  public final Object get() {
    // Each provider is queried once per call, and the results are passed in constructor order with
    // the message source first.
    return new EcuMessageDataRepository((EcuMessageDataSource) messageProvider.get(),
        (com.solraria.kaas.core.repository.entity.mapper.EcuMessageEntityDataMapper) ecuCommandProvider.get());
  }

  public static EcuMessageDataRepositoryFactory create(Provider messageProvider, Provider ecuCommandProvider) {
    return new EcuMessageDataRepositoryFactory(messageProvider, ecuCommandProvider);
  }
}
