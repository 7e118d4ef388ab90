package app.ble;

import app.ble2.ConnectionCache;

import bleclient.DeviceFactory;

import di.Factory;

import providers.Provider;

public final class ScannerProvider implements Factory {
  private final Provider scanClientProvider;

  private final Provider bleAdapterProvider;

  public ScannerProvider(Provider scanClientProvider,
      Provider bleAdapterProvider) {
    this.scanClientProvider = scanClientProvider;
    this.bleAdapterProvider = bleAdapterProvider;
  }

  @Override
  public BleScanner get() {
    // Each call builds a new BleScanner with empty caches; the component memoises it, so one
    // scanner serves the app.
    return provideScanner((ConnectionCache) scanClientProvider.get(), (DeviceFactory) bleAdapterProvider.get());
  }

  public static ScannerProvider create(Provider scanClientProvider,
      Provider bleAdapterProvider) {
    return new ScannerProvider(scanClientProvider, bleAdapterProvider);
  }

  /**
   * The scanner's constructor is package-private, so construction goes through here or the same
   * package.
   */
  public static BleScanner provideScanner(ConnectionCache scanClient, DeviceFactory bleAdapter){
    return new BleScanner(scanClient, bleAdapter);
  }
}
