/*
 * Holds KeyModule, whose provide returns OwnersCarViewModel's fully qualified class name as a
 * string, and BindsModule, which declares an abstract binding from OwnersCarViewModel to
 * ViewModel.
 */
package uk.co.obrinor.ui.ownerHub;

import androidx.lifecycle.ViewModel;

public final class OwnersCarViewModel_HiltModules {
  private OwnersCarViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "uk.co.obrinor.ui.ownerHub.OwnersCarViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(OwnersCarViewModel vm);
  }
}
