/*
 * Holds the two modules that tie SplashScreenViewModel into the view-model map: one binds it as a
 * ViewModel, the other supplies its key.
 */
package uk.co.obrinor.ui.splashScreen;

import androidx.lifecycle.ViewModel;

public final class SplashScreenViewModel_HiltModules {
  private SplashScreenViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SplashScreenViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // The key equals the view model's fully qualified class name, so keep the two in step if the
      // class moves.
      return "uk.co.obrinor.ui.splashScreen.SplashScreenViewModel";
    }
  }
}
