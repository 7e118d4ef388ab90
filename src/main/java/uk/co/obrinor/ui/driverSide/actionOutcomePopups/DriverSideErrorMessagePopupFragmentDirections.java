/*
 * Gives the error-message popup static access to the driver-side navigation actions. Each method
 * forwards to the factory of the same name on NavDriverSideDirections and returns that value
 * unchanged. The success and error popup routes take a message and a title and return typed
 * directions. Every other route is argument-free and returns plain NavDirections.
 */
package uk.co.obrinor.ui.driverSide.actionOutcomePopups;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavDriverSideDirections;

public class DriverSideErrorMessagePopupFragmentDirections {
  /**
   * Private constructor, so the class serves only as a holder of static factories.
   */
  private DriverSideErrorMessagePopupFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCloseDriverSideErrorMessagePopup() {
    // Forwards to the action that closes this popup. It is listed first, ahead of the routes to
    // other screens.
    return NavDriverSideDirections.actionCloseDriverSideErrorMessagePopup();
  }

  @NonNull
  public static NavDriverSideDirections.GoToDriverSideErrorMessagePopup goToDriverSideErrorMessagePopup(
      @NonNull String messageString, @NonNull String titleString) {
    // Both strings go to the delegate untouched. No null check is made here, so any check happens
    // in the delegate.
    return NavDriverSideDirections.goToDriverSideErrorMessagePopup(messageString, titleString);
  }

  @NonNull
  public static NavDirections goToChooseOccupationAtDriverAccountPopup() {
    return NavDriverSideDirections.goToChooseOccupationAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections goToChooseLicenceCountryAtDriverAccountPopup() {
    return NavDriverSideDirections.goToChooseLicenceCountryAtDriverAccountPopup();
  }

  @NonNull
  public static NavDriverSideDirections.GoToDriverSideActionSuccessfulPopup goToDriverSideActionSuccessfulPopup(
      @NonNull String messageString, @NonNull String titleString) {
    return NavDriverSideDirections.goToDriverSideActionSuccessfulPopup(messageString, titleString);
  }

  @NonNull
  public static NavDirections actionGoBackToVerifyAccountMenuScreen() {
    return NavDriverSideDirections.actionGoBackToVerifyAccountMenuScreen();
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
  public static NavDirections actionCloseChooseOccupationAtDriverAccountPopup() {
    return NavDriverSideDirections.actionCloseChooseOccupationAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections actionCloseDriverSideActionSuccessfulPopup() {
    return NavDriverSideDirections.actionCloseDriverSideActionSuccessfulPopup();
  }

  @NonNull
  public static NavDirections actionClosePaymentCardFragment() {
    return NavDriverSideDirections.actionClosePaymentCardFragment();
  }

  @NonNull
  public static NavDirections actionCloseChooseLicenceCountryAtDriverAccountPopup() {
    return NavDriverSideDirections.actionCloseChooseLicenceCountryAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections actionBackToSearch() {
    return NavDriverSideDirections.actionBackToSearch();
  }
}
