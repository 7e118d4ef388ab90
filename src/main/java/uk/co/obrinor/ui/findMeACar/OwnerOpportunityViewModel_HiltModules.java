/*
 * Groups two holders for OwnerOpportunityViewModel: an abstract method that exposes it as a
 * ViewModel, and a function that returns its fully qualified class name as a constant string.
 */
package uk.co.obrinor.ui.findMeACar;

import androidx.lifecycle.ViewModel;

public final class OwnerOpportunityViewModel_HiltModules {
  private OwnerOpportunityViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(OwnerOpportunityViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "uk.co.obrinor.ui.findMeACar.OwnerOpportunityViewModel";
    }
  }
}
