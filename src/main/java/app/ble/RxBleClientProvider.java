package app.ble;

import bleclient.DeviceFactory;

import di.Checks;
import di.Factory;

public final class RxBleClientProvider implements Factory {
  private final BleComponent.AppModule module;

  public RxBleClientProvider(BleComponent.AppModule module) {
    this.module = module;
  }

  @Override
  public DeviceFactory get() {
    // Each call asks the module again, so DeviceFactory.create runs once per get() unless the
    // caller memoises it.
    return provideRxBleClient(module);
  }

  public static RxBleClientProvider create(BleComponent.AppModule module) {
    return new RxBleClientProvider(module);
  }

  public static DeviceFactory provideRxBleClient(BleComponent.AppModule module){
    return (DeviceFactory) Checks.checkNotNullFromProvides(module.rxBleClient());
  }
}
