/*
 * Exposes the key string of DriverBookingsListViewModel as a Dagger Factory. create() hands out
 * one instance, and get() delegates to the static provide().
 */
package uk.co.obrinor.ui.driverBookings.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DriverBookingsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DriverBookingsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Wraps KeyModule.provide() in a null check that throws rather than returning null.
    return Preconditions.checkNotNullFromProvides(DriverBookingsListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Initialised on the holder's first use, so no locking is needed.
     */
    private static final DriverBookingsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DriverBookingsListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
