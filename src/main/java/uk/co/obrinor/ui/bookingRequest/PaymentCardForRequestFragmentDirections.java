/*
 * Gives the booking-request payment card screen its navigation actions. Each static method returns
 * the action of the same name from the nested booking-request graph's directions, so this screen
 * can reach destinations that the graph defines.
 */
package uk.co.obrinor.ui.bookingRequest;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import uk.co.obrinor.NavBookingRequestNestedGraphDirections;

public class PaymentCardForRequestFragmentDirections {
  /**
   * The private constructor stops instantiation, because callers use only the static methods.
   */
  private PaymentCardForRequestFragmentDirections() {
  }

  /**
   * Each action here has no arguments, so the returned directions carry only an action id and pass
   * no values to the destination.
   */
  @NonNull
  public static NavDirections actionBackToSearch() {
    return NavBookingRequestNestedGraphDirections.actionBackToSearch();
  }

  @NonNull
  public static NavDirections actionFinishCheckout() {
    return NavBookingRequestNestedGraphDirections.actionFinishCheckout();
  }

  @NonNull
  public static NavDirections actionFinishSelectAdditionalDriver() {
    return NavBookingRequestNestedGraphDirections.actionFinishSelectAdditionalDriver();
  }

  @NonNull
  public static NavDirections actionGoBackToDriverAccountMenuScreen() {
    return NavBookingRequestNestedGraphDirections.actionGoBackToDriverAccountMenuScreen();
  }

  @NonNull
  public static NavDirections actionGoBackToLicenceDetailsScreen() {
    return NavBookingRequestNestedGraphDirections.actionGoBackToLicenceDetailsScreen();
  }

  @NonNull
  public static NavDirections actionGoBackToVerifyAccountMenuScreen() {
    return NavBookingRequestNestedGraphDirections.actionGoBackToVerifyAccountMenuScreen();
  }
}
