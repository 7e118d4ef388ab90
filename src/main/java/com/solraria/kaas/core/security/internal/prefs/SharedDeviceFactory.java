/*
 * Builds a SharedDeviceStore from Bluetooth settings and an EcuCommandPrivate through the static
 * create method, which calls the constructor directly.
 */
package com.solraria.kaas.core.security.internal.prefs;

import Ud.c_2;

import Wc.e_2;

public final class SharedDeviceFactory implements e_2 {
  private c_2 provider;

  public static SharedDeviceStore create(BluetoothSettings settings, EcuCommandPrivate preferences) {
    return new SharedDeviceStore(settings, preferences);
  }

  @Override
  public final Object get() {
    throw null;
  }
}
