/*
 * Supplies VirtualKeyMapper instances, a new one per get, from a single factory object that the
 * holder class creates on the first instance() call.
 */
package com.solraria.kaas.core.repository.net.mapper;

import dagger.internal.Factory;

public final class VirtualKeyMapperFactory implements Factory {
  @Override
  public final Object get() {
    return new VirtualKeyMapper();
  }

  static final class Holder {
    private static final VirtualKeyMapperFactory INSTANCE = new VirtualKeyMapperFactory();

    private Holder() {}
  }

  public static VirtualKeyMapperFactory instance() {
    return Holder.INSTANCE;
  }
}
