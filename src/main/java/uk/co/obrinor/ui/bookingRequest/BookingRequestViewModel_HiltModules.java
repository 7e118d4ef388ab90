/*
 * Binds BookingRequestViewModel as a ViewModel and supplies a string key naming that class.
 */
package uk.co.obrinor.ui.bookingRequest;

import androidx.lifecycle.ViewModel;

public final class BookingRequestViewModel_HiltModules {
  private BookingRequestViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(BookingRequestViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // Equals the view model's package plus class name, so renaming either needs this string
      // changed.
      return "uk.co.obrinor.ui.bookingRequest.BookingRequestViewModel";
    }
  }
}
