/*
 * Gives Dagger the key string of DriverBookingViewModel through a single shared factory whose
 * get() simply calls the static provide().
 */
package uk.co.obrinor.ui.driverBookings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DriverBookingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DriverBookingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Passes KeyModule's string on unchanged, throwing if it is null.
    return Preconditions.checkNotNullFromProvides(DriverBookingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Lazy holder: the instance exists from the first create() call on.
     */
    private static final DriverBookingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DriverBookingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
