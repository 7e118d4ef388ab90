package com.solraria.kaas.core.repository.mapper;

import Wc.e_2;

/**
 * One shared factory, created lazily through the holder class; each get() still returns a new
 * mapper.
 */
public final class EcuCommandPrivateDataMapperFactory implements e_2 {
  public static EcuCommandPrivateDataMapperFactory create() {
    return Holder.INSTANCE;
  }

  @Override
  public final Object get() {
    return new EcuCommandPrivateDataMapper();
  }

  static final class Holder {
    private static final EcuCommandPrivateDataMapperFactory INSTANCE = new EcuCommandPrivateDataMapperFactory();

    private Holder() {
    }
  }
}
