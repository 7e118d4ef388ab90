/*
 * Supplies static factories for the navigation actions available from one destination in the
 * driver bookings area. Each method delegates to the method of the same name on
 * NavDriverBookingNestedGraphDirections and passes its arguments through unchanged, so this class
 * adds no actions or logic of its own. Most methods take no arguments and return plain
 * NavDirections. The two popup methods return typed directions declared in NavDriverSideDirections
 * that carry string arguments.
 */
package uk.co.obrinor.ui.driverBookings;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import uk.co.obrinor.NavDriverBookingNestedGraphDirections;
import uk.co.obrinor.NavDriverSideDirections;

public class AccessInstructionsFragmentDirections {
  /**
   * The private constructor keeps this static-only class from being instantiated.
   */
  private AccessInstructionsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionBackToSearch() {
    return NavDriverBookingNestedGraphDirections.actionBackToSearch();
  }

  /**
   * The parameter list is split over two lines but is empty. The result is exactly what the nested
   * graph class returns.
   */
  @NonNull
  public static NavDirections actionCloseChooseLicenceCountryAtDriverAccountPopup(
      ) {
    return NavDriverBookingNestedGraphDirections.actionCloseChooseLicenceCountryAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections actionCloseChooseOccupationAtDriverAccountPopup() {
    return NavDriverBookingNestedGraphDirections.actionCloseChooseOccupationAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections actionCloseDriverSideActionSuccessfulPopup() {
    return NavDriverBookingNestedGraphDirections.actionCloseDriverSideActionSuccessfulPopup();
  }

  @NonNull
  public static NavDirections actionCloseDriverSideErrorMessagePopup() {
    return NavDriverBookingNestedGraphDirections.actionCloseDriverSideErrorMessagePopup();
  }

  @NonNull
  public static NavDirections actionClosePaymentCardFragment() {
    return NavDriverBookingNestedGraphDirections.actionClosePaymentCardFragment();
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
   * Like every no-argument action here, it builds nothing itself, so renaming or removing the
   * action in the nested graph class breaks this call.
   */
  @NonNull
  public static NavDirections actionTryPhoneSwapVerificationAgain() {
    return NavDriverBookingNestedGraphDirections.actionTryPhoneSwapVerificationAgain();
  }

  @NonNull
  public static NavDirections goToChooseLicenceCountryAtDriverAccountPopup() {
    return NavDriverBookingNestedGraphDirections.goToChooseLicenceCountryAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections goToChooseOccupationAtDriverAccountPopup() {
    return NavDriverBookingNestedGraphDirections.goToChooseOccupationAtDriverAccountPopup();
  }

  /**
   * Forwards the icon image name first and the message second. Swapping them would compile,
   * because both are strings, but would pass the values the wrong way round.
   */
  @NonNull
  public static NavDriverSideDirections.GoToDriverSideActionSuccessfulPopup goToDriverSideActionSuccessfulPopup(
      @NonNull String iconImageName, @NonNull String message) {
    return NavDriverBookingNestedGraphDirections.goToDriverSideActionSuccessfulPopup(iconImageName, message);
  }

  /**
   * Forwards both strings in the same order for the error popup, where the first parameter is
   * named icon.
   */
  @NonNull
  public static NavDriverSideDirections.GoToDriverSideErrorMessagePopup goToDriverSideErrorMessagePopup(
      @NonNull String icon, @NonNull String message) {
    return NavDriverBookingNestedGraphDirections.goToDriverSideErrorMessagePopup(icon, message);
  }
}
