/*
 * Supplies OwnerDetailsViewModel's string key to the injector. It delegates to KeyModule and
 * throws if that key is null. Every caller of create shares one factory instance.
 */
package uk.co.obrinor.ui.accountSection.ownerSide;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OwnerDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OwnerDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the holder's single instance. It is built only when the holder class first loads,
    // which needs no locking.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails at once with an exception if KeyModule ever returns null, instead of passing null into
    // the view model map.
    return Preconditions.checkNotNullFromProvides(OwnerDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OwnerDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OwnerDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
