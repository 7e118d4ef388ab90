/*
 * Supplies the two pieces used to register OwnerDetailsViewModel: an abstract binding of it to the
 * ViewModel type, and a string key equal to its fully qualified class name.
 */
package uk.co.obrinor.ui.ownerSide;

import androidx.lifecycle.ViewModel;

public final class OwnerDetailsViewModel_HiltModules {
  private OwnerDetailsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(OwnerDetailsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "uk.co.obrinor.ui.ownerSide.OwnerDetailsViewModel";
    }
  }
}
