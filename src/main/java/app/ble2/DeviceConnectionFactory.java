/*
 * Dagger factory for DeviceConnection. It holds one provider per constructor argument, and each
 * get() resolves all six and builds a new DeviceConnection. That constructor immediately
 * subscribes to the device's connection-state changes, so every get() starts a new monitoring
 * subscription instead of returning a shared instance.
 */
package app.ble2;

import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.Timeout;

import app.ble.StateStore;

import session.SessionComponent;

public final class DeviceConnectionFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<RxBleClient> deviceProvider;
  /**
   * Receives every raw state change, CONNECTED included, from the connection's monitoring chain.
   */
  private final javax.inject.Provider<StateStore> storeProvider;
  /**
   * Relay that becomes the connection's stateSource. The monitoring chain writes non-CONNECTED
   * states into it, and successful authentication writes CONNECTED.
   */
  private final javax.inject.Provider<com.jakewharton.rxrelay2.BehaviorRelay> stateProvider;
  /**
   * Resolved once per connection. That connection's connect() reuses the same builder for every
   * session component it builds.
   */
  private final javax.inject.Provider<SessionComponent.Builder> builderProvider;
  /**
   * Used as the establishConnection timeout in connect.
   */
  private final javax.inject.Provider<Timeout> timeoutProvider;
  /**
   * The string is passed to RxBleClient.getBleDevice to obtain the device.
   */
  private final javax.inject.Provider<String> nameProvider;

  public DeviceConnectionFactory(final javax.inject.Provider<RxBleClient> deviceProvider,
                                 final javax.inject.Provider<StateStore> storeProvider,
                                 final javax.inject.Provider<com.jakewharton.rxrelay2.BehaviorRelay> stateProvider,
                                 final javax.inject.Provider<SessionComponent.Builder> builderProvider,
                                 final javax.inject.Provider<Timeout> timeoutProvider,
                                 final javax.inject.Provider<String> nameProvider) {
    this.deviceProvider = deviceProvider;
    this.storeProvider = storeProvider;
    this.stateProvider = stateProvider;
    this.builderProvider = builderProvider;
    this.timeoutProvider = timeoutProvider;
    this.nameProvider = nameProvider;
  }

  /**
   * Returns a new factory over the same providers and resolves nothing yet.
   */
  public static DeviceConnectionFactory create(final javax.inject.Provider<RxBleClient> deviceProvider,
                                               final javax.inject.Provider<StateStore> storeProvider,
                                               final javax.inject.Provider<com.jakewharton.rxrelay2.BehaviorRelay> stateProvider,
                                               final javax.inject.Provider<SessionComponent.Builder> builderProvider,
                                               final javax.inject.Provider<Timeout> timeoutProvider,
                                               final javax.inject.Provider<String> nameProvider) {
    return new DeviceConnectionFactory(deviceProvider,
                                       storeProvider,
                                       stateProvider,
                                       builderProvider,
                                       timeoutProvider,
                                       nameProvider);
  }

  /**
   * Builds the connection straight from already-resolved values, without going through the
   * providers.
   */
  public static DeviceConnection createConnection(final RxBleClient deviceFactory,
                                                  final StateStore stateStore,
                                                  final com.jakewharton.rxrelay2.BehaviorRelay state,
                                                  final SessionComponent.Builder componentBuilder,
                                                  final Timeout timeout,
                                                  final String name) {
    return new DeviceConnection(deviceFactory,
                                stateStore,
                                state,
                                componentBuilder,
                                timeout,
                                name);
  }

  @Override
  public DeviceConnection get() {
    return createConnection(deviceProvider.get(),
                            storeProvider.get(),
                            stateProvider.get(),
                            builderProvider.get(),
                            timeoutProvider.get(),
                            nameProvider.get());
  }
}
