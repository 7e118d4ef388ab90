/*
 * Dagger Factory of String backed by OwnerBookingListViewModel_HiltModules.KeyModule.provide().
 * get forwards to the static provide, which makes that call each time and passes the result
 * through checkNotNullFromProvides, throwing when it is null.
 */
package uk.co.obrinor.ui.ownerBookings.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OwnerBookingListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OwnerBookingListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OwnerBookingListViewModel_HiltModules.KeyModule.provide());
  }

  // Holds the only instance create hands out. The JVM builds it on first access to this class,
  // which also makes that construction thread-safe.
  private static final class InstanceHolder {
    private static final OwnerBookingListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OwnerBookingListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
