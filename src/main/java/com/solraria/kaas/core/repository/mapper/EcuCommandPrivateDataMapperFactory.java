/*
 * Supplies EcuCommandPrivateDataMapper to dependency injection: create() returns one shared
 * factory, and each get() builds a new mapper.
 */
package com.solraria.kaas.core.repository.mapper;

import dagger.internal.Factory;

public final class EcuCommandPrivateDataMapperFactory implements Factory {
  public static EcuCommandPrivateDataMapperFactory create() {
    return Holder.INSTANCE;
  }

  @Override
  public final Object get() {
    return new EcuCommandPrivateDataMapper();
  }

  /**
   * The holder class is initialized on first access from create(), so the shared factory is built
   * lazily.
   */
  static final class Holder {
    private static final EcuCommandPrivateDataMapperFactory INSTANCE = new EcuCommandPrivateDataMapperFactory();

    private Holder() {
    }
  }
}
