/*
 * Holds the Hilt binding and key pieces for DriverBookingsListViewModel; every class here has a
 * private constructor, so none is instantiated.
 */
package uk.co.obrinor.ui.driverBookings.list;

import androidx.lifecycle.ViewModel;

public final class DriverBookingsListViewModel_HiltModules {
  private DriverBookingsListViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(DriverBookingsListViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // Matches the fully qualified name of DriverBookingsListViewModel in this package.
      return "uk.co.obrinor.ui.driverBookings.list.DriverBookingsListViewModel";
    }
  }
}
