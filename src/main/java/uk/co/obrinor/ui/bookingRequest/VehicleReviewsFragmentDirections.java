/*
 * Static navigation factories that only delegate. Every method forwards to the same-named static
 * method of NavBookingRequestNestedGraphDirections and returns its result as is, so the actions a
 * caller receives are defined in that class. There are no fields and no action ids here. Only the
 * error and success popup factories take arguments, a title and a message.
 */
package uk.co.obrinor.ui.bookingRequest;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavBookingRequestNestedGraphDirections;
import uk.co.obrinor.NavDriverSideDirections;

public class VehicleReviewsFragmentDirections {
  /**
   * Private with no body, so the class cannot be instantiated and exists only for its static
   * methods.
   */
  private VehicleReviewsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionBackToSearch() {
    // These argument-free factories add nothing to what they forward, so changing a destination
    // means editing NavBookingRequestNestedGraphDirections.
    return NavBookingRequestNestedGraphDirections.actionBackToSearch();
  }

  @NonNull
  public static NavDirections actionCloseDriverSideErrorMessagePopup() {
    return NavBookingRequestNestedGraphDirections.actionCloseDriverSideErrorMessagePopup();
  }

  @NonNull
  public static NavDriverSideDirections.GoToDriverSideErrorMessagePopup goToDriverSideErrorMessagePopup(
      @NonNull String title, @NonNull String message) {
    // Title and message reach the nested graph factory as passed; @NonNull is not enforced by any
    // code in this method.
    return NavBookingRequestNestedGraphDirections.goToDriverSideErrorMessagePopup(title, message);
  }

  @NonNull
  public static NavDirections actionCloseDriverSideActionSuccessfulPopup() {
    return NavBookingRequestNestedGraphDirections.actionCloseDriverSideActionSuccessfulPopup();
  }

  @NonNull
  public static NavDriverSideDirections.GoToDriverSideActionSuccessfulPopup goToDriverSideActionSuccessfulPopup(
      @NonNull String title, @NonNull String message) {
    // The typed success-popup directions come back unchanged, in the same way as the error popup.
    return NavBookingRequestNestedGraphDirections.goToDriverSideActionSuccessfulPopup(title, message);
  }

  @NonNull
  public static NavDirections actionFinishCheckout() {
    return NavBookingRequestNestedGraphDirections.actionFinishCheckout();
  }

  @NonNull
  public static NavDirections actionClosePaymentCardFragment() {
    return NavBookingRequestNestedGraphDirections.actionClosePaymentCardFragment();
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
  public static NavDirections goToChooseLicenceCountryAtDriverAccountPopup() {
    return NavBookingRequestNestedGraphDirections.goToChooseLicenceCountryAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections actionCloseChooseLicenceCountryAtDriverAccountPopup() {
    return NavBookingRequestNestedGraphDirections.actionCloseChooseLicenceCountryAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections actionGoBackToLicenceDetailsScreen() {
    return NavBookingRequestNestedGraphDirections.actionGoBackToLicenceDetailsScreen();
  }

  @NonNull
  public static NavDirections actionGoBackToDriverAccountMenuScreen() {
    return NavBookingRequestNestedGraphDirections.actionGoBackToDriverAccountMenuScreen();
  }

  @NonNull
  public static NavDirections actionGoBackToVerifyAccountMenuScreen() {
    return NavBookingRequestNestedGraphDirections.actionGoBackToVerifyAccountMenuScreen();
  }

  @NonNull
  public static NavDirections actionFinishSelectAdditionalDriver() {
    // Like every method here, this one relies on a same-named factory existing in
    // NavBookingRequestNestedGraphDirections.
    return NavBookingRequestNestedGraphDirections.actionFinishSelectAdditionalDriver();
  }
}
