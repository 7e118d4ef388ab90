package uk.co.obrinor.ui.vehicleSearch;

import Wc.e_2;
import Wc.i_2;

public final class VehicleSearchViewModel_HiltModules_KeyModule_ProvideFactory implements e_2 {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Every call returns the same shared instance, which the holder class creates lazily on first
   * use.
   */
  public static VehicleSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return (String) i_2.d(VehicleSearchViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final VehicleSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VehicleSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
