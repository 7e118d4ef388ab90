package app.ble2;

import Wc.i_2;

public final class NameProvider implements Wc.e_2 {
  private final DeviceConfig config;

  public NameProvider(DeviceConfig config) {
    this.config = config;
  }

  public static NameProvider create(DeviceConfig config) {
    return new NameProvider(config);
  }

  /**
   * The name comes from the config. ConnectionCache creates configs only when a name is given.
   */
  public static String provideName(DeviceConfig config) {
    return i_2.d(config.getName());
  }

  @Override
  public String get() {
    return provideName(config);
  }
}
