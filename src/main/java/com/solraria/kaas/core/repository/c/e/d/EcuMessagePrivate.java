/*
 * Joins two sources on each get(): it casts the c_2 supplier's value to the cache
 * setSharedDeviceId type, passes it to the command source's setEncodedCommand and returns that
 * through i_2.d. A value of any other type fails the cast with ClassCastException.
 */
package com.solraria.kaas.core.repository.c.e.d;

import dq.e_2;
import dq.i_2;

import zr.c_2;

public final class EcuMessagePrivate implements e_2 {
  private final setSharedDeviceId commandSource;

  private final c_2 messageSource;

  private EcuMessagePrivate(setSharedDeviceId commandSource,
      c_2 messageSource) {
    this.commandSource = commandSource;
    this.messageSource = messageSource;
  }

  @Override
  public Object get() {
    return i_2.d(commandSource.setEncodedCommand(
        (com.solraria.kaas.core.repository.cache.setSharedDeviceId) messageSource.get()));
  }

  public static EcuMessagePrivate EcuCommandPrivate(setSharedDeviceId commandSource,
      c_2 messageSource) {
    return new EcuMessagePrivate(commandSource, messageSource);
  }
}
