/*
 * Gives the driver-side payment-card screen static navigation-action factories. Each one forwards
 * to the same-named method of NavDriverSideDirections with its arguments unchanged. Its methods
 * are the same, and in the same order, as those of the help screen's directions class, so both
 * screens reach the same popups and go-back targets. No state is held.
 */
package uk.co.obrinor.ui.driverSide;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import uk.co.obrinor.NavDriverSideDirections;

public class PaymentCardForDriverSideFragmentDirections {
  /**
   * Private so the class is only ever used through its static methods.
   */
  private PaymentCardForDriverSideFragmentDirections() {
  }

  @NonNull
  public static NavDriverSideDirections.GoToDriverSideActionSuccessfulPopup goToDriverSideActionSuccessfulPopup(
      @NonNull String message, @NonNull String navigateUpTo) {
    // The message and navigateUpTo strings are forwarded as given, with no null or empty check
    // here.
    return NavDriverSideDirections.goToDriverSideActionSuccessfulPopup(message, navigateUpTo);
  }

  @NonNull
  public static NavDriverSideDirections.GoToDriverSideErrorMessagePopup goToDriverSideErrorMessagePopup(
      @NonNull String errorMessage, @NonNull String navigateUpTo) {
    return NavDriverSideDirections.goToDriverSideErrorMessagePopup(errorMessage, navigateUpTo);
  }

  @NonNull
  public static NavDirections actionCloseDriverSideErrorMessagePopup() {
    return NavDriverSideDirections.actionCloseDriverSideErrorMessagePopup();
  }

  @NonNull
  public static NavDirections actionCloseDriverSideActionSuccessfulPopup() {
    return NavDriverSideDirections.actionCloseDriverSideActionSuccessfulPopup();
  }

  @NonNull
  public static NavDirections actionCloseChooseLicenceCountryAtDriverAccountPopup() {
    return NavDriverSideDirections.actionCloseChooseLicenceCountryAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections actionCloseChooseOccupationAtDriverAccountPopup() {
    return NavDriverSideDirections.actionCloseChooseOccupationAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections goToChooseLicenceCountryAtDriverAccountPopup() {
    // Opens the licence-country chooser, whose matching close action appears earlier in this
    // class.
    return NavDriverSideDirections.goToChooseLicenceCountryAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections goToChooseOccupationAtDriverAccountPopup() {
    return NavDriverSideDirections.goToChooseOccupationAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections actionGoBackToLicenceDetailsScreen() {
    return NavDriverSideDirections.actionGoBackToLicenceDetailsScreen();
  }

  @NonNull
  public static NavDirections actionGoBackToDriverAccountMenuScreen() {
    return NavDriverSideDirections.actionGoBackToDriverAccountMenuScreen();
  }

  @NonNull
  public static NavDirections actionGoBackToVerifyAccountMenuScreen() {
    return NavDriverSideDirections.actionGoBackToVerifyAccountMenuScreen();
  }

  @NonNull
  public static NavDirections actionClosePaymentCardFragment() {
    // Returns the close action for the payment card fragment, the same one the help screen's class
    // offers.
    return NavDriverSideDirections.actionClosePaymentCardFragment();
  }

  @NonNull
  public static NavDirections actionBackToSearch() {
    // This is the last method, and the class has no extension-finishing or phone-swap actions.
    return NavDriverSideDirections.actionBackToSearch();
  }
}
