/*
 * Groups static factories for navigation directions with no logic of their own. Each method calls
 * the same-named static method of NavBookingRequestNestedGraphDirections with the arguments it was
 * given and returns what comes back. Nothing is stored between calls, and no action ids are
 * referenced here. The two popup factories alone take parameters, a title and a message, and
 * return typed directions from NavDriverSideDirections.
 */
package uk.co.obrinor.ui.bookingRequest;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavBookingRequestNestedGraphDirections;
import uk.co.obrinor.NavDriverSideDirections;

public class VehicleFeaturesForRequestFragmentDirections {
  /**
   * The empty private constructor stops instantiation; callers use only the static methods.
   */
  private VehicleFeaturesForRequestFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionBackToSearch() {
    // The plain NavDirections factories take no input, so their results are fixed by
    // NavBookingRequestNestedGraphDirections alone.
    return NavBookingRequestNestedGraphDirections.actionBackToSearch();
  }

  @NonNull
  public static NavDirections actionCloseDriverSideErrorMessagePopup() {
    return NavBookingRequestNestedGraphDirections.actionCloseDriverSideErrorMessagePopup();
  }

  @NonNull
  public static NavDriverSideDirections.GoToDriverSideErrorMessagePopup goToDriverSideErrorMessagePopup(
      @NonNull String title, @NonNull String message) {
    // Both strings go straight through; the @NonNull annotations document intent, and this method
    // adds no check.
    return NavBookingRequestNestedGraphDirections.goToDriverSideErrorMessagePopup(title, message);
  }

  @NonNull
  public static NavDirections actionCloseDriverSideActionSuccessfulPopup() {
    return NavBookingRequestNestedGraphDirections.actionCloseDriverSideActionSuccessfulPopup();
  }

  @NonNull
  public static NavDriverSideDirections.GoToDriverSideActionSuccessfulPopup goToDriverSideActionSuccessfulPopup(
      @NonNull String title, @NonNull String message) {
    // Returns the typed success-popup directions unchanged, mirroring the error-popup factory
    // above it.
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
    // The last forwarder, like the others, must keep its name in step with
    // NavBookingRequestNestedGraphDirections, or this class will not compile.
    return NavBookingRequestNestedGraphDirections.actionFinishSelectAdditionalDriver();
  }
}
