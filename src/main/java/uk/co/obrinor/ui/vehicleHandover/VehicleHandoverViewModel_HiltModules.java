/*
 * Groups a nested abstract method that types VehicleHandoverViewModel as ViewModel with a method
 * that returns its fully qualified class name as a string.
 */
package uk.co.obrinor.ui.vehicleHandover;

import androidx.lifecycle.ViewModel;

public final class VehicleHandoverViewModel_HiltModules {
  private VehicleHandoverViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(VehicleHandoverViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "uk.co.obrinor.ui.vehicleHandover.VehicleHandoverViewModel";
    }
  }
}
