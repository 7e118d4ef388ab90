/*
 * Stateless singleton, created lazily through the holder class. It hands out a new state relay
 * starting at DISCONNECTED on every get(), so no two callers share one.
 */
package app.ble2;

import dagger.internal.Preconditions;

public final class StateProvider implements dagger.internal.Factory {
  public static StateProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static com.jakewharton.rxrelay2.BehaviorRelay createState() {
    return Preconditions.checkNotNullFromProvides(DeviceConfig.initialState());
  }

  @Override
  public com.jakewharton.rxrelay2.BehaviorRelay get() {
    return createState();
  }

  private static abstract class InstanceHolder {
    private static final StateProvider INSTANCE = new StateProvider();
  }
}
