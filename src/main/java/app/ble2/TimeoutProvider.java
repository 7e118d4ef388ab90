package app.ble2;

import W9.P_2;

import Wc.i_2;

public final class TimeoutProvider implements Wc.e_2 {
  private final DeviceConfig config;

  public TimeoutProvider(DeviceConfig config) {
    this.config = config;
  }

  public static TimeoutProvider create(DeviceConfig config) {
    return new TimeoutProvider(config);
  }

  /**
   * Reads the config on every call, so each connection gets the config's 20-second timeout.
   */
  public static P_2 provideTimeout(DeviceConfig config) {
    return i_2.d(config.timeout());
  }

  @Override
  public P_2 get() {
    return provideTimeout(config);
  }
}
