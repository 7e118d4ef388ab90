/*
 * Serves the String from OwnerVehiclesViewModel_HiltModules.KeyModule.provide() through Dagger's
 * Factory interface. The value is fetched anew on each get or provide call, and
 * checkNotNullFromProvides throws if it is null.
 */
package uk.co.obrinor.ui.ownerSide;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OwnerVehiclesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OwnerVehiclesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OwnerVehiclesViewModel_HiltModules.KeyModule.provide());
  }

  // This holder's static field is initialised on first access, so create returns one lazily built
  // instance without needing any locks.
  private static final class InstanceHolder {
    private static final OwnerVehiclesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OwnerVehiclesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
