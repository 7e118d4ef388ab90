package app.ble2;

import app.ble.ConnectionState;

import java.util.concurrent.TimeUnit;

import W9.P_2;

public class DeviceConfig {
  final String address;
  final String name;

  DeviceConfig(final String address, final String name) {
    this.address = address;
    this.name = name;
  }

  /**
   * Every state source starts at DISCONNECTED.
   */
  static B9.b_2 initialState() {
    return B9.b_2.k(ConnectionState.State.DISCONNECTED);
  }

  /**
   * A fixed 20-second value, built anew on each call.
   */
  P_2 timeout() {
    return new P_2(20L, TimeUnit.SECONDS);
  }

  String getName() {
    return name;
  }
}
