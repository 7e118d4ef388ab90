/*
 * Makes OwnerDetailsViewModel_HiltModules.KeyModule.provide() available as a Dagger Factory of
 * String. Both get and the static provide call the module on every request and throw if it ever
 * returns null.
 */
package uk.co.obrinor.ui.ownerSide;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OwnerDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OwnerDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OwnerDetailsViewModel_HiltModules.KeyModule.provide());
  }

  // Using a nested holder delays creating create's shared instance until first use and relies on
  // class initialisation for thread safety.
  private static final class InstanceHolder {
    private static final OwnerDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OwnerDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
