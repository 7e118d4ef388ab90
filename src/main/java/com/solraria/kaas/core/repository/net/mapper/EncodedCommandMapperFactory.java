package com.solraria.kaas.core.repository.net.mapper;

import Wc.e_2;

/**
 * instance() always returns the same factory, but each get() call constructs a separate
 * EncodedCommandMapper.
 */
public final class EncodedCommandMapperFactory implements e_2 {
  @Override
  public final Object get() {
    return new EncodedCommandMapper();
  }

  static final class Holder {
    private static final EncodedCommandMapperFactory INSTANCE = new EncodedCommandMapperFactory();

    private Holder() {}
  }

  public static EncodedCommandMapperFactory instance() {
    return Holder.INSTANCE;
  }
}
