/*
 * Holds the two injection modules that register OwnerDetailsViewModel: one supplies its string key
 * and one binds it as a ViewModel. Private constructors keep either module from being
 * instantiated.
 */
package uk.co.obrinor.ui.accountSection.ownerSide;

import androidx.lifecycle.ViewModel;

public final class OwnerDetailsViewModel_HiltModules {
  private OwnerDetailsViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The key is the view model's fully qualified class name, so it stays unique across the app.
     */
    public static String provide() {
      return "uk.co.obrinor.ui.accountSection.ownerSide.OwnerDetailsViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(OwnerDetailsViewModel vm);
  }
}
