/*
 * Holds the Hilt binding pieces for DriverBookingViewModel: BindsModule binds it as a ViewModel,
 * and KeyModule supplies its fully qualified class name as the string key.
 */
package uk.co.obrinor.ui.driverBookings;

import androidx.lifecycle.ViewModel;

public final class DriverBookingViewModel_HiltModules {
  private DriverBookingViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(DriverBookingViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "uk.co.obrinor.ui.driverBookings.DriverBookingViewModel";
    }
  }
}
