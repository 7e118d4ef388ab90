/*
 * Hands Dagger the String returned by VehicleHandoverViewModel_HiltModules.KeyModule.provide,
 * through the Factory interface and through the static provide that get calls.
 */
package uk.co.obrinor.ui.vehicleHandover;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VehicleHandoverViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VehicleHandoverViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the one instance in InstanceHolder, which the JVM builds the first time
    // that class is used.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so no
    // caller receives null.
    return Preconditions.checkNotNullFromProvides(VehicleHandoverViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final VehicleHandoverViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VehicleHandoverViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
