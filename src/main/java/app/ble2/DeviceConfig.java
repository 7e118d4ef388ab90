/*
 * Holds a device's address and name and supplies per-connection defaults: a state relay that
 * starts at DISCONNECTED, and a new 20-second connection timeout on each call.
 */
package app.ble2;

import app.ble.ConnectionState;

import java.util.concurrent.TimeUnit;

import com.polidea.rxandroidble2.Timeout;

public class DeviceConfig {
  final String address;
  final String name;

  DeviceConfig(final String address, final String name) {
    this.address = address;
    this.name = name;
  }

  static com.jakewharton.rxrelay2.BehaviorRelay initialState() {
    return com.jakewharton.rxrelay2.BehaviorRelay.createDefault(ConnectionState.State.DISCONNECTED);
  }

  Timeout timeout() {
    return new Timeout(20L, TimeUnit.SECONDS);
  }

  String getName() {
    return name;
  }
}
