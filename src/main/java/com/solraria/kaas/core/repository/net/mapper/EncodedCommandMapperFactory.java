/*
 * Supplies EncodedCommandMapper instances and builds a new one on every get. The factory itself is
 * one shared object, which the holder class creates on the first instance() call.
 */
package com.solraria.kaas.core.repository.net.mapper;

import dagger.internal.Factory;

public final class EncodedCommandMapperFactory implements Factory {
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
