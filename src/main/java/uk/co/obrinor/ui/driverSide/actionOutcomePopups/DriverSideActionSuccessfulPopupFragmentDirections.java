/*
 * Gives the action-successful popup static access to the driver-side navigation actions. Each
 * method forwards to the factory of the same name on NavDriverSideDirections and returns its
 * result unchanged. Two factories take a message and a title and return typed directions that
 * carry them. The rest take no arguments and return plain NavDirections.
 */
package uk.co.obrinor.ui.driverSide.actionOutcomePopups;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavDriverSideDirections;

public class DriverSideActionSuccessfulPopupFragmentDirections {
  /**
   * Private so that callers use only the static factories and never create an instance.
   */
  private DriverSideActionSuccessfulPopupFragmentDirections() {
  }

  @NonNull
  public static NavDriverSideDirections.GoToDriverSideErrorMessagePopup goToDriverSideErrorMessagePopup(
      @NonNull String messageString, @NonNull String titleString) {
    // Passes both strings on as given. This class adds no null check of its own, so any check
    // happens in the delegate.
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
    // Forwards to the action that closes this popup. It sits among the routes to other screens and
    // popups because the whole set of driver-side actions is offered here.
    return NavDriverSideDirections.actionCloseDriverSideActionSuccessfulPopup();
  }

  @NonNull
  public static NavDirections actionCloseDriverSideErrorMessagePopup() {
    return NavDriverSideDirections.actionCloseDriverSideErrorMessagePopup();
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
