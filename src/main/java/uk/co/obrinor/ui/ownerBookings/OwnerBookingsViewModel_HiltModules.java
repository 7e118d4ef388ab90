/*
 * Holds two nested holders, neither of which can be instantiated: an abstract binding from
 * OwnerBookingsViewModel to ViewModel, and a string key equal to that class's fully qualified
 * name.
 */
package uk.co.obrinor.ui.ownerBookings;

import androidx.lifecycle.ViewModel;

public final class OwnerBookingsViewModel_HiltModules {
  private OwnerBookingsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(OwnerBookingsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "uk.co.obrinor.ui.ownerBookings.OwnerBookingsViewModel";
    }
  }
}
