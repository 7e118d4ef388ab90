/*
 * Registers VehicleSearchViewModel for ViewModel lookup: BindsModule binds the concrete class as a
 * ViewModel, and KeyModule supplies the string key it is found under.
 */
package uk.co.obrinor.ui.vehicleSearch;

import androidx.lifecycle.ViewModel;

public final class VehicleSearchViewModel_HiltModules {
  private VehicleSearchViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(VehicleSearchViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // The key is the ViewModel's fully qualified class name, so moving or renaming the class
      // means changing this string with it.
      return "uk.co.obrinor.ui.vehicleSearch.VehicleSearchViewModel";
    }
  }
}
