package com.solraria.kaas.core.repository.data;

import Ud.c_2;

import Wc.e_2;

import com.solraria.kaas.core.repository.data.datasource.EcuMessageDataSource;

/**
 * Builds an EcuMessageDataRepository from two providers whose order matters.
 */
public final class EcuMessageDataRepositoryFactory implements e_2 {
  private final c_2 messageProvider;

  private final c_2 ecuCommandProvider;

  private EcuMessageDataRepositoryFactory(c_2 messageProvider, c_2 ecuCommandProvider) {
    this.messageProvider = messageProvider;
    this.ecuCommandProvider = ecuCommandProvider;
  }

  /**
   * A new repository is built on every call; messageProvider must yield an EcuMessageDataSource
   * and ecuCommandProvider the mapper EcuCommandPrivate, or the casts fail.
   */
  @Override
  public final Object get() {
    return new EcuMessageDataRepository((EcuMessageDataSource) messageProvider.get(),
        (com.solraria.kaas.core.repository.entity.mapper.EcuCommandPrivate) ecuCommandProvider.get());
  }

  /**
   * Argument order is messages first, then the mapper, matching the constructor.
   */
  public static EcuMessageDataRepositoryFactory create(c_2 messageProvider, c_2 ecuCommandProvider) {
    return new EcuMessageDataRepositoryFactory(messageProvider, ecuCommandProvider);
  }
}
