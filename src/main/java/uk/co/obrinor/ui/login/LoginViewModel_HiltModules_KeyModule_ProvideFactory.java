/*
 * Supplies, through Dagger's Factory interface, the String that
 * LoginViewModel_HiltModules.KeyModule.provide() returns. Each get or provide call makes that call
 * again, and checkNotNullFromProvides rejects a null result by throwing.
 */
package uk.co.obrinor.ui.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LoginViewModel_HiltModules.KeyModule.provide());
  }

  // Holder idiom: the one factory instance returned by create is built lazily and thread-safely
  // when this class is first initialised.
  private static final class InstanceHolder {
    private static final LoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
