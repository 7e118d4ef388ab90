/*
 * Gives the extend-booking payment card screen its navigation actions. Each static method returns
 * the action of the same name from the nested driver-booking graph's directions. Among them are
 * two phone swap verification actions, so that flow can be finished or tried again from this
 * screen.
 */
package uk.co.obrinor.ui.driverBookings;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import uk.co.obrinor.NavDriverBookingNestedGraphDirections;

public class PaymentCardForExtendBookingFragmentDirections {
  /**
   * The private constructor stops instantiation, because only the static methods are used.
   */
  private PaymentCardForExtendBookingFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionBackToSearch() {
    return NavDriverBookingNestedGraphDirections.actionBackToSearch();
  }

  @NonNull
  public static NavDirections actionFinishExtension() {
    return NavDriverBookingNestedGraphDirections.actionFinishExtension();
  }

  @NonNull
  public static NavDirections actionFinishPhoneSwapVerification() {
    return NavDriverBookingNestedGraphDirections.actionFinishPhoneSwapVerification();
  }

  @NonNull
  public static NavDirections actionGoBackToDriverAccountMenuScreen() {
    return NavDriverBookingNestedGraphDirections.actionGoBackToDriverAccountMenuScreen();
  }

  @NonNull
  public static NavDirections actionGoBackToLicenceDetailsScreen() {
    return NavDriverBookingNestedGraphDirections.actionGoBackToLicenceDetailsScreen();
  }

  @NonNull
  public static NavDirections actionGoBackToVerifyAccountMenuScreen() {
    return NavDriverBookingNestedGraphDirections.actionGoBackToVerifyAccountMenuScreen();
  }

  /**
   * Like the other methods, this takes no arguments and returns the graph-level action unchanged.
   */
  @NonNull
  public static NavDirections actionTryPhoneSwapVerificationAgain() {
    return NavDriverBookingNestedGraphDirections.actionTryPhoneSwapVerificationAgain();
  }
}
