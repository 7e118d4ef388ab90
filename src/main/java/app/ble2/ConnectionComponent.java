/*
 * Per-device component: its builder takes a DeviceConfig, and the built component exposes that
 * device's BleDevice.
 */
package app.ble2;

import app.ble.BleDevice;

public interface ConnectionComponent {
  public BleDevice connection();

  public interface Builder {
    public ConnectionComponent build();
    public Builder withConfig(DeviceConfig config);
  }
}
