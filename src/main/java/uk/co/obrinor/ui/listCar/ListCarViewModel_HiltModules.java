/*
 * Pairs an abstract binding that exposes ListCarViewModel as a ViewModel with a provider returning
 * the view model's fully qualified class name, which must be kept in step if the class moves.
 */
package uk.co.obrinor.ui.listCar;

import androidx.lifecycle.ViewModel;

public final class ListCarViewModel_HiltModules {
  private ListCarViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ListCarViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "uk.co.obrinor.ui.listCar.ListCarViewModel";
    }
  }
}
