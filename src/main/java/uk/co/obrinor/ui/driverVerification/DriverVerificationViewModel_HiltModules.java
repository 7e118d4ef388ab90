/*
 * Groups two module holders for the driver-verification view model: KeyModule returns the view
 * model's fully qualified class name as a string key, and BindsModule declares an abstract binding
 * that offers the view model as a ViewModel.
 */
package uk.co.obrinor.ui.driverVerification;

import androidx.lifecycle.ViewModel;

public final class DriverVerificationViewModel_HiltModules {
  private DriverVerificationViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "uk.co.obrinor.ui.driverVerification.DriverVerificationViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract with no body; it only declares that a DriverVerificationViewModel is offered under
     * the ViewModel type.
     */
    public abstract ViewModel binds(DriverVerificationViewModel vm);
  }
}
