/*
 * Wraps OtherUserProfileViewModel_HiltModules.KeyModule.provide() as a Dagger Factory of String.
 * The instance method get and the static provide give the same result, calling the module on every
 * request and throwing if it returns null.
 */
package uk.co.obrinor.ui.otherUserProfiles;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OtherUserProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OtherUserProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OtherUserProfileViewModel_HiltModules.KeyModule.provide());
  }

  // create always returns this one instance, which is built lazily and without explicit locking
  // the first time the holder class is initialised.
  private static final class InstanceHolder {
    private static final OtherUserProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OtherUserProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
