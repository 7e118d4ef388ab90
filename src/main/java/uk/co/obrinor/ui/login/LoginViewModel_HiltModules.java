/*
 * Holds two nested modules for LoginViewModel that cannot be instantiated: one binds it as a
 * ViewModel, and the other returns its fully qualified class name as a string key.
 */
package uk.co.obrinor.ui.login;

import androidx.lifecycle.ViewModel;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(LoginViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "uk.co.obrinor.ui.login.LoginViewModel";
    }
  }
}
