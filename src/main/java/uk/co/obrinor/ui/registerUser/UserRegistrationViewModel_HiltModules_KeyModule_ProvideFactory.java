/*
 * Hands Dagger the String returned by UserRegistrationViewModel_HiltModules.KeyModule.provide,
 * both through the Factory interface and through the static provide method that get calls.
 */
package uk.co.obrinor.ui.registerUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserRegistrationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserRegistrationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the one instance in InstanceHolder, which the JVM builds the first time
    // that class is used.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so no
    // caller receives null.
    return Preconditions.checkNotNullFromProvides(UserRegistrationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final UserRegistrationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserRegistrationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
