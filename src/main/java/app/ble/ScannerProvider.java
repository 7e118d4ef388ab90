/*
 * Dagger factory that builds a BleScanner from two providers. Each get() pulls from both and
 * creates a new scanner, so sharing depends on the caller memoising, as ComponentImpl does. The
 * first provider must yield a ConnectionCache and the second an RxBleClient; otherwise the casts
 * in get() throw ClassCastException.
 */
package app.ble;

import app.ble2.ConnectionCache;

import com.polidea.rxandroidble2.RxBleClient;

import dagger.internal.Factory;

import javax.inject.Provider;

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
    return provideScanner((ConnectionCache) scanClientProvider.get(), (RxBleClient) bleAdapterProvider.get());
  }

  public static ScannerProvider create(Provider scanClientProvider,
      Provider bleAdapterProvider) {
    return new ScannerProvider(scanClientProvider, bleAdapterProvider);
  }

  public static BleScanner provideScanner(ConnectionCache scanClient, RxBleClient bleAdapter){
    return new BleScanner(scanClient, bleAdapter);
  }
}
