/*
 * Holds two nested classes that cannot be instantiated: BindsModule maps UserRegistrationViewModel
 * to the ViewModel type, and KeyModule supplies a string key for it.
 */
package uk.co.obrinor.ui.registerUser;

import androidx.lifecycle.ViewModel;

public final class UserRegistrationViewModel_HiltModules {
  private UserRegistrationViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(UserRegistrationViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // The string equals the view model's fully qualified class name, so it must be changed if
      // the class is renamed or moved.
      return "uk.co.obrinor.ui.registerUser.UserRegistrationViewModel";
    }
  }
}
