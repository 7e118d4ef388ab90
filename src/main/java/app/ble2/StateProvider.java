package app.ble2;

import Wc.i_2;

public final class StateProvider implements Wc.e_2 {
  public static StateProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call builds a new state source from initialState(), starting at DISCONNECTED.
   */
  public static B9.b_2 createState() {
    return i_2.d(DeviceConfig.initialState());
  }

  @Override
  public B9.b_2 get() {
    return createState();
  }

  private static abstract class InstanceHolder {
    private static final StateProvider INSTANCE = new StateProvider();
  }
}
