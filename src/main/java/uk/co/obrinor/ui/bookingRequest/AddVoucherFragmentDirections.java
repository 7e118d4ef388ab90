/*
 * Gives the screen this class serves its navigation actions as static methods. Each method
 * forwards to the method of the same name on NavBookingRequestNestedGraphDirections and returns
 * that result unchanged. No action is defined here on its own, so changing a route means changing
 * the nested graph's action, not this class. Callers pass the returned object to a NavController
 * to navigate.
 */
package uk.co.obrinor.ui.bookingRequest;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import uk.co.obrinor.NavBookingRequestNestedGraphDirections;
import uk.co.obrinor.NavDriverSideDirections;

public class AddVoucherFragmentDirections {
  /**
   * Private and empty, so the class is never instantiated and is used only through its static
   * methods.
   */
  private AddVoucherFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGoBackToVerifyAccountMenuScreen() {
    return NavBookingRequestNestedGraphDirections.actionGoBackToVerifyAccountMenuScreen();
  }

  @NonNull
  public static NavDirections actionBackToSearch() {
    return NavBookingRequestNestedGraphDirections.actionBackToSearch();
  }

  @NonNull
  public static NavDirections actionFinishSelectAdditionalDriver() {
    return NavBookingRequestNestedGraphDirections.actionFinishSelectAdditionalDriver();
  }

  /**
   * Unlike the no-argument actions, this returns the specific NavDriverSideDirections type, so
   * callers keep access to its own methods; title and message pass through unchanged and are
   * declared non-null.
   */
  @NonNull
  public static NavDriverSideDirections.GoToDriverSideErrorMessagePopup goToDriverSideErrorMessagePopup(
      @NonNull String title, @NonNull String message) {
    return NavBookingRequestNestedGraphDirections.goToDriverSideErrorMessagePopup(title, message);
  }

  @NonNull
  public static NavDirections actionGoBackToDriverAccountMenuScreen() {
    return NavBookingRequestNestedGraphDirections.actionGoBackToDriverAccountMenuScreen();
  }

  /**
   * Follows the error popup's pattern: both strings go straight to the nested graph's method, and
   * the typed result is returned as is.
   */
  @NonNull
  public static NavDriverSideDirections.GoToDriverSideActionSuccessfulPopup goToDriverSideActionSuccessfulPopup(
      @NonNull String title, @NonNull String message) {
    return NavBookingRequestNestedGraphDirections.goToDriverSideActionSuccessfulPopup(title, message);
  }

  /**
   * No-argument actions like this one return plain NavDirections from the nested graph, with
   * nothing added here.
   */
  @NonNull
  public static NavDirections actionFinishCheckout() {
    return NavBookingRequestNestedGraphDirections.actionFinishCheckout();
  }

  @NonNull
  public static NavDirections goToChooseOccupationAtDriverAccountPopup() {
    return NavBookingRequestNestedGraphDirections.goToChooseOccupationAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections actionCloseChooseOccupationAtDriverAccountPopup() {
    return NavBookingRequestNestedGraphDirections.actionCloseChooseOccupationAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections actionGoBackToLicenceDetailsScreen() {
    return NavBookingRequestNestedGraphDirections.actionGoBackToLicenceDetailsScreen();
  }

  @NonNull
  public static NavDirections actionClosePaymentCardFragment() {
    return NavBookingRequestNestedGraphDirections.actionClosePaymentCardFragment();
  }

  @NonNull
  public static NavDirections actionCloseChooseLicenceCountryAtDriverAccountPopup() {
    return NavBookingRequestNestedGraphDirections.actionCloseChooseLicenceCountryAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections goToChooseLicenceCountryAtDriverAccountPopup() {
    return NavBookingRequestNestedGraphDirections.goToChooseLicenceCountryAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections actionCloseDriverSideActionSuccessfulPopup() {
    return NavBookingRequestNestedGraphDirections.actionCloseDriverSideActionSuccessfulPopup();
  }

  @NonNull
  public static NavDirections actionCloseDriverSideErrorMessagePopup() {
    return NavBookingRequestNestedGraphDirections.actionCloseDriverSideErrorMessagePopup();
  }
}
