package app.ble;

import com.polidea.rxandroidble2.RxBleClient;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class RxBleClientProvider implements Factory {
  private final BleComponent.AppModule module;

  public RxBleClientProvider(BleComponent.AppModule module) {
    this.module = module;
  }

  @Override
  public RxBleClient get() {
    // Each call asks the module again, so RxBleClient.create runs once per get() unless the
    // caller memoises it.
    return provideRxBleClient(module);
  }

  public static RxBleClientProvider create(BleComponent.AppModule module) {
    return new RxBleClientProvider(module);
  }

  public static RxBleClient provideRxBleClient(BleComponent.AppModule module){
    return Preconditions.checkNotNullFromProvides(module.rxBleClient());
  }
}
