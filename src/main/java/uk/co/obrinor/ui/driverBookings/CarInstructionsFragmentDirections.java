/*
 * Gives the car instructions screen its outgoing navigation actions by forwarding each static call
 * to NavDriverBookingNestedGraphDirections, so the screen uses the nested graph's shared actions
 * instead of defining its own. No method keeps state or checks input itself. Each one returns
 * whatever the graph-level method builds, ready for a caller to navigate with. Only the two popup
 * methods take arguments, passing a title and a message through unchanged.
 */
package uk.co.obrinor.ui.driverBookings;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import uk.co.obrinor.NavDriverBookingNestedGraphDirections;
import uk.co.obrinor.NavDriverSideDirections;

/**
 * Every member is static, so callers use the class name directly. An action added to the nested
 * graph is reachable through this class only once a matching forwarder is written here.
 */
public class CarInstructionsFragmentDirections {
  /**
   * The private constructor stops instances being made, since the class only groups static factory
   * methods.
   */
  private CarInstructionsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionBackToSearch() {
    // Delegating keeps the action id in one place, the graph-level class, instead of repeating it
    // in each screen's directions.
    return NavDriverBookingNestedGraphDirections.actionBackToSearch();
  }

  @NonNull
  public static NavDriverSideDirections.GoToDriverSideActionSuccessfulPopup goToDriverSideActionSuccessfulPopup(
      @NonNull String paramStringTitle, @NonNull String paramStringMessage) {
    return NavDriverBookingNestedGraphDirections.goToDriverSideActionSuccessfulPopup(paramStringTitle, paramStringMessage);
  }

  @NonNull
  public static NavDriverSideDirections.GoToDriverSideErrorMessagePopup goToDriverSideErrorMessagePopup(
      @NonNull String paramStringTitle, @NonNull String paramStringMessage) {
    return NavDriverBookingNestedGraphDirections.goToDriverSideErrorMessagePopup(paramStringTitle, paramStringMessage);
  }

  @NonNull
  public static NavDirections actionGoBackToLicenceDetailsScreen() {
    return NavDriverBookingNestedGraphDirections.actionGoBackToLicenceDetailsScreen();
  }

  @NonNull
  public static NavDirections goToChooseLicenceCountryAtDriverAccountPopup() {
    return NavDriverBookingNestedGraphDirections.goToChooseLicenceCountryAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections goToChooseOccupationAtDriverAccountPopup() {
    return NavDriverBookingNestedGraphDirections.goToChooseOccupationAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections actionGoBackToVerifyAccountMenuScreen() {
    return NavDriverBookingNestedGraphDirections.actionGoBackToVerifyAccountMenuScreen();
  }

  @NonNull
  public static NavDirections actionTryPhoneSwapVerificationAgain() {
    return NavDriverBookingNestedGraphDirections.actionTryPhoneSwapVerificationAgain();
  }

  @NonNull
  public static NavDirections actionFinishPhoneSwapVerification() {
    return NavDriverBookingNestedGraphDirections.actionFinishPhoneSwapVerification();
  }

  /**
   * The close actions take no parameters, so this screen passes nothing along with them.
   */
  @NonNull
  public static NavDirections actionCloseDriverSideActionSuccessfulPopup() {
    return NavDriverBookingNestedGraphDirections.actionCloseDriverSideActionSuccessfulPopup();
  }

  @NonNull
  public static NavDirections actionCloseDriverSideErrorMessagePopup() {
    return NavDriverBookingNestedGraphDirections.actionCloseDriverSideErrorMessagePopup();
  }

  @NonNull
  public static NavDirections actionCloseChooseLicenceCountryAtDriverAccountPopup() {
    return NavDriverBookingNestedGraphDirections.actionCloseChooseLicenceCountryAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections actionCloseChooseOccupationAtDriverAccountPopup() {
    return NavDriverBookingNestedGraphDirections.actionCloseChooseOccupationAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections actionClosePaymentCardFragment() {
    // Like the others, this returns the graph-level result untouched, so a change to that action
    // applies to this screen as well.
    return NavDriverBookingNestedGraphDirections.actionClosePaymentCardFragment();
  }

  @NonNull
  public static NavDirections actionGoBackToDriverAccountMenuScreen() {
    return NavDriverBookingNestedGraphDirections.actionGoBackToDriverAccountMenuScreen();
  }

  @NonNull
  public static NavDirections actionFinishExtension() {
    return NavDriverBookingNestedGraphDirections.actionFinishExtension();
  }
}
