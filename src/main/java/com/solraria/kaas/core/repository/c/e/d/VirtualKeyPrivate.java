/*
 * Each get() takes the wrapped source's EcuCommandPrivate() value and returns it after passing it
 * through i_2.d; the private constructor leaves the static factory as the way in.
 */
package com.solraria.kaas.core.repository.c.e.d;

import dq.e_2;
import dq.i_2;

public final class VirtualKeyPrivate implements e_2 {
  private final setSharedDeviceId source;

  private VirtualKeyPrivate(setSharedDeviceId source) {
    this.source = source;
  }

  @Override
  public Object get() {
    return i_2.d(source.EcuCommandPrivate());
  }

  public static VirtualKeyPrivate setEncodedCommand(setSharedDeviceId source) {
    return new VirtualKeyPrivate(source);
  }
}
