/*
 * Holds the two Hilt pieces for DriverDetailsViewModel: KeyModule.provide returns the class's
 * fully qualified name as its key string, and BindsModule.binds exposes the view model as a
 * ViewModel.
 */
package uk.co.obrinor.ui.accountSection.driverSide;

import androidx.lifecycle.ViewModel;

public final class DriverDetailsViewModel_HiltModules {
  private DriverDetailsViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "uk.co.obrinor.ui.accountSection.driverSide.DriverDetailsViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(DriverDetailsViewModel vm);
  }
}
