/*
 * Supplies the view model's string key through Dagger's Factory interface. create returns one
 * shared instance held in a nested holder class. get and the static provide both read
 * KeyModule.provide, and they throw if it returns null.
 */
package uk.co.obrinor.ui.driverVerification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DriverVerificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DriverVerificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the key is null, so a null key stops here instead of
    // spreading into the binding.
    return Preconditions.checkNotNullFromProvides(DriverVerificationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialised on first access, so this single instance is created lazily
     * and only once.
     */
    private static final DriverVerificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DriverVerificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
