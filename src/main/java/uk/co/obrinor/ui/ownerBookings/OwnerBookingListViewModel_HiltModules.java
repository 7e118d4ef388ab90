package uk.co.obrinor.ui.ownerBookings;

import androidx.lifecycle.ViewModel;

/**
 * Holds Hilt support types for OwnerBookingListViewModel. BindsModule declares how the view model
 * is bound as a ViewModel. KeyModule supplies the view model's fully qualified class name as its
 * key string.
 */
public final class OwnerBookingListViewModel_HiltModules {
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(OwnerBookingListViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "uk.co.obrinor.ui.ownerBookings.OwnerBookingListViewModel";
    }
  }

  private OwnerBookingListViewModel_HiltModules() {
  }
}
