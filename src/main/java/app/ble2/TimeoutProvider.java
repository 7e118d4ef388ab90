/*
 * Supplies the connection timeout from a DeviceConfig, which builds a new 20-second Timeout on
 * each call. A null result would fail with a NullPointerException instead of being injected.
 */
package app.ble2;

import com.polidea.rxandroidble2.Timeout;

import dagger.internal.Preconditions;

public final class TimeoutProvider implements dagger.internal.Factory {
  private final DeviceConfig config;

  public TimeoutProvider(DeviceConfig config) {
    this.config = config;
  }

  public static TimeoutProvider create(DeviceConfig config) {
    return new TimeoutProvider(config);
  }

  public static Timeout provideTimeout(DeviceConfig config) {
    return Preconditions.checkNotNullFromProvides(config.timeout());
  }

  @Override
  public Timeout get() {
    return provideTimeout(config);
  }
}
