/*
 * Supplies DriverDetailsViewModel's key string to Dagger. Both get() and the static provide()
 * return KeyModule.provide() after a null check.
 */
package uk.co.obrinor.ui.accountSection.driverSide;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DriverDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DriverDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws instead of letting a null key through.
    return Preconditions.checkNotNullFromProvides(DriverDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class loads on the first create() call, so the single instance is built lazily.
     */
    private static final DriverDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DriverDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
