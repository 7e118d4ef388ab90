/*
 * Exposes the String from OwnerBookingsViewModel_HiltModules.KeyModule.provide() as a Dagger
 * Factory. Nothing is cached: each get or provide calls the module again, and a null result makes
 * checkNotNullFromProvides throw.
 */
package uk.co.obrinor.ui.ownerBookings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OwnerBookingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OwnerBookingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OwnerBookingsViewModel_HiltModules.KeyModule.provide());
  }

  // Because this holder is initialised only when create first reads INSTANCE, the shared factory
  // is built lazily and thread-safely without synchronisation.
  private static final class InstanceHolder {
    private static final OwnerBookingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OwnerBookingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
