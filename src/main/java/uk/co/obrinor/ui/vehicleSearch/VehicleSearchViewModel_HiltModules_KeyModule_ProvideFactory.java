/*
 * Supplies a String key from VehicleSearchViewModel_HiltModules.KeyModule.provide() through one
 * shared factory: get() and the static provide() both call that module method, and create()
 * returns the single instance from the nested holder.
 */
package uk.co.obrinor.ui.vehicleSearch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VehicleSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public String get() {
    return provide();
  }

  public static VehicleSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so get() never hands back
    // null.
    return (String) Preconditions.checkNotNullFromProvides(VehicleSearchViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built on first read of INSTANCE, because the JVM initialises the nested class only at that
     * point.
     */
    private static final VehicleSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VehicleSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
