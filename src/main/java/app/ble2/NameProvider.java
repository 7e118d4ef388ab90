/*
 * Supplies the name held in a DeviceConfig. A null name fails with a NullPointerException from
 * Preconditions instead of being injected.
 */
package app.ble2;

import dagger.internal.Preconditions;

public final class NameProvider implements dagger.internal.Factory {
  private final DeviceConfig config;

  public NameProvider(DeviceConfig config) {
    this.config = config;
  }

  public static NameProvider create(DeviceConfig config) {
    return new NameProvider(config);
  }

  public static String provideName(DeviceConfig config) {
    return Preconditions.checkNotNullFromProvides(config.getName());
  }

  @Override
  public String get() {
    return provideName(config);
  }
}
