package app.ble2;

import W9.F_2;
import W9.P_2;

import app.ble.StateStore;

import session.SessionComponent;

/**
 * Each get() builds a new DeviceConnection and pulls every dependency fresh from its provider.
 * Nothing is cached here.
 */
public final class DeviceConnectionFactory implements Wc.e_2 {
  private final Ud.c_2<F_2> deviceProvider;
  private final Ud.c_2<StateStore> storeProvider;
  private final Ud.c_2<B9.b_2> stateProvider;
  private final Ud.c_2<SessionComponent.Builder> builderProvider;
  private final Ud.c_2<P_2> timeoutProvider;
  private final Ud.c_2<String> nameProvider;

  public DeviceConnectionFactory(final Ud.c_2<F_2> deviceProvider,
                                 final Ud.c_2<StateStore> storeProvider,
                                 final Ud.c_2<B9.b_2> stateProvider,
                                 final Ud.c_2<SessionComponent.Builder> builderProvider,
                                 final Ud.c_2<P_2> timeoutProvider,
                                 final Ud.c_2<String> nameProvider) {
    this.deviceProvider = deviceProvider;
    this.storeProvider = storeProvider;
    this.stateProvider = stateProvider;
    this.builderProvider = builderProvider;
    this.timeoutProvider = timeoutProvider;
    this.nameProvider = nameProvider;
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static DeviceConnectionFactory create(final Ud.c_2<F_2> deviceProvider,
                                               final Ud.c_2<StateStore> storeProvider,
                                               final Ud.c_2<B9.b_2> stateProvider,
                                               final Ud.c_2<SessionComponent.Builder> builderProvider,
                                               final Ud.c_2<P_2> timeoutProvider,
                                               final Ud.c_2<String> nameProvider) {
    return new DeviceConnectionFactory(deviceProvider,
                                       storeProvider,
                                       stateProvider,
                                       builderProvider,
                                       timeoutProvider,
                                       nameProvider);
  }

  /**
   * Must stay in this package because the DeviceConnection constructor is package-private.
   * Arguments are passed in constructor order.
   */
  public static DeviceConnection createConnection(final F_2 deviceFactory,
                                                  final StateStore stateStore,
                                                  final B9.b_2 state,
                                                  final SessionComponent.Builder componentBuilder,
                                                  final P_2 timeout,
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
    // Each call gives a separate instance. That instance starts its own state observer in its
    // constructor, so every call subscribes to another device state stream.
    return createConnection(deviceProvider.get(),
                            storeProvider.get(),
                            stateProvider.get(),
                            builderProvider.get(),
                            timeoutProvider.get(),
                            nameProvider.get());
  }
}
