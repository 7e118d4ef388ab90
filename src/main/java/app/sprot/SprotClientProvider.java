/*
 * Dagger factory that builds a SprotClient from an injected connection and mtu. get() reads both
 * providers at call time, and the static create is the direct path used by get().
 */
package app.sprot;

import com.polidea.rxandroidble2.RxBleConnection;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SprotClientProvider implements dagger.internal.Factory<SprotClient> {
  private final javax.inject.Provider<RxBleConnection> connectionProvider;

  private final javax.inject.Provider<Integer> mtuProvider;

  public SprotClientProvider(javax.inject.Provider<RxBleConnection> connectionProvider,
      javax.inject.Provider<Integer> mtuProvider) {
    this.connectionProvider = connectionProvider;
    this.mtuProvider = mtuProvider;
  }

  @Override
  public SprotClient get() {
    // Each call creates a separate client, and each one subscribes to the notify characteristic
    // again.
    return create(connectionProvider.get(), mtuProvider.get());
  }

  public static SprotClientProvider of(javax.inject.Provider<RxBleConnection> connectionProvider,
      javax.inject.Provider<Integer> mtuProvider) {
    return new SprotClientProvider(connectionProvider, mtuProvider);
  }

  public static SprotClient create(RxBleConnection connection, int mtu) {
    return new SprotClient(connection, mtu);
  }
}
