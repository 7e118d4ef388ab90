/*
 * Pairs OwnerVehiclesViewModel with the ViewModel type through an abstract binding, and supplies
 * its fully qualified class name as a string key.
 */
package uk.co.obrinor.ui.ownerSide;

import androidx.lifecycle.ViewModel;

public final class OwnerVehiclesViewModel_HiltModules {
  private OwnerVehiclesViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(OwnerVehiclesViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "uk.co.obrinor.ui.ownerSide.OwnerVehiclesViewModel";
    }
  }
}
