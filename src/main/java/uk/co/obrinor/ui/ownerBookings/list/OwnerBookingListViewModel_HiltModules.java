/*
 * Groups two holders for OwnerBookingListViewModel. BindsModule exposes it as a plain ViewModel,
 * and KeyModule returns its fully qualified class name as a string key.
 */
package uk.co.obrinor.ui.ownerBookings.list;

import androidx.lifecycle.ViewModel;

public final class OwnerBookingListViewModel_HiltModules {
  private OwnerBookingListViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(OwnerBookingListViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "uk.co.obrinor.ui.ownerBookings.list.OwnerBookingListViewModel";
    }
  }
}
