/*
 * Wraps a setSharedDeviceId source; each get() calls the source's setEncodedCommand() and returns
 * its result, and instances come only from the static factory.
 */
package com.solraria.kaas.core.repository.c.e.d;

import dq.e_2;

public final class EcuCommandPrivate implements e_2 {
  private final setSharedDeviceId source;

  private EcuCommandPrivate(setSharedDeviceId source) {
    this.source = source;
  }

  @Override
  public Object get() {
    return source.setEncodedCommand();
  }

  public static EcuCommandPrivate setSharedDeviceId(setSharedDeviceId source) {
    return new EcuCommandPrivate(source);
  }
}
