/*
 * Static factories for the navigation actions reachable from the price breakdown screen of an
 * extension. Every method simply returns the result of the same-named factory on
 * NavDriverBookingNestedGraphDirections, so this class defines no actions or arguments of its own.
 * A screen using it gets the same shared actions as the other screens in that graph: back to
 * search, finishing an extension, phone swap verification, account and licence screens, and the
 * error and success popups. There are no fields, so calls do not depend on each other.
 */
package uk.co.obrinor.ui.driverBookings.changeBooking;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import uk.co.obrinor.NavDriverBookingNestedGraphDirections;
import uk.co.obrinor.NavDriverSideDirections;

public class PriceBreakdownForExtendBookingFragmentDirections {
  /**
   * Private, so no instances are made; only the static factories are used.
   */
  private PriceBreakdownForExtendBookingFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionBackToSearch() {
    // Returns the nested graph's action unchanged. Any change to where it leads is made in
    // NavDriverBookingNestedGraphDirections, and it affects every screen that delegates to it.
    return NavDriverBookingNestedGraphDirections.actionBackToSearch();
  }

  @NonNull
  public static NavDirections actionFinishExtension(
      ) {
    return NavDriverBookingNestedGraphDirections.actionFinishExtension();
  }

  @NonNull
  public static NavDirections actionTryPhoneSwapVerificationAgain(
      ) {
    return NavDriverBookingNestedGraphDirections.actionTryPhoneSwapVerificationAgain();
  }

  @NonNull
  public static NavDirections actionFinishPhoneSwapVerification(
      ) {
    return NavDriverBookingNestedGraphDirections.actionFinishPhoneSwapVerification();
  }

  @NonNull
  public static NavDirections actionGoBackToDriverAccountMenuScreen(
      ) {
    return NavDriverBookingNestedGraphDirections.actionGoBackToDriverAccountMenuScreen();
  }

  @NonNull
  public static NavDirections actionClosePaymentCardFragment(
      ) {
    return NavDriverBookingNestedGraphDirections.actionClosePaymentCardFragment();
  }

  @NonNull
  public static NavDirections goToChooseOccupationAtDriverAccountPopup(
      ) {
    return NavDriverBookingNestedGraphDirections.goToChooseOccupationAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections actionCloseChooseOccupationAtDriverAccountPopup(
      ) {
    return NavDriverBookingNestedGraphDirections.actionCloseChooseOccupationAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections goToChooseLicenceCountryAtDriverAccountPopup(
      ) {
    return NavDriverBookingNestedGraphDirections.goToChooseLicenceCountryAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections actionCloseChooseLicenceCountryAtDriverAccountPopup(
      ) {
    return NavDriverBookingNestedGraphDirections.actionCloseChooseLicenceCountryAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections actionGoBackToVerifyAccountMenuScreen(
      ) {
    return NavDriverBookingNestedGraphDirections.actionGoBackToVerifyAccountMenuScreen();
  }

  @NonNull
  public static NavDriverSideDirections.GoToDriverSideErrorMessagePopup goToDriverSideErrorMessagePopup(
      @NonNull String header, @NonNull String text) {
    // Header and text are passed through unchanged. The returned NavDriverSideDirections type
    // determines how they become arguments.
    return NavDriverBookingNestedGraphDirections.goToDriverSideErrorMessagePopup(header, text);
  }

  @NonNull
  public static NavDirections actionCloseDriverSideErrorMessagePopup(
      ) {
    return NavDriverBookingNestedGraphDirections.actionCloseDriverSideErrorMessagePopup();
  }

  @NonNull
  public static NavDriverSideDirections.GoToDriverSideActionSuccessfulPopup goToDriverSideActionSuccessfulPopup(
      @NonNull String header, @NonNull String text) {
    // Same pass-through as the error popup, with header and text forwarded to the success popup
    // factory.
    return NavDriverBookingNestedGraphDirections.goToDriverSideActionSuccessfulPopup(header, text);
  }

  @NonNull
  public static NavDirections actionCloseDriverSideActionSuccessfulPopup(
      ) {
    return NavDriverBookingNestedGraphDirections.actionCloseDriverSideActionSuccessfulPopup();
  }

  @NonNull
  public static NavDirections actionGoBackToLicenceDetailsScreen(
      ) {
    // Last of the shared actions; like the rest of the class, it only returns the nested graph's
    // direction.
    return NavDriverBookingNestedGraphDirections.actionGoBackToLicenceDetailsScreen();
  }
}
