/*
 * Lists the navigation actions reachable from the share and earn driver screen. Each is a static
 * method that returns what the same-named NavDriverSideDirections method returns. With no logic of
 * its own, the class follows NavDriverSideDirections for every action's destination and arguments.
 */
package uk.co.obrinor.ui.accountSection.driverSide;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import uk.co.obrinor.NavDriverSideDirections;

/**
 * Holds only static delegates, so calling any method in any order leaves no state behind in this
 * class.
 */
public class ShareAndEarnDriverFragmentDirections {
  /**
   * Private constructor keeps the class from being instantiated.
   */
  private ShareAndEarnDriverFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionBackToSearch() {
    return NavDriverSideDirections.actionBackToSearch();
  }

  @NonNull
  public static NavDirections actionClosePaymentCardFragment() {
    return NavDriverSideDirections.actionClosePaymentCardFragment();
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
  public static NavDirections actionGoBackToVerifyAccountMenuScreen() {
    return NavDriverSideDirections.actionGoBackToVerifyAccountMenuScreen();
  }

  @NonNull
  public static NavDirections actionCloseChooseLicenceCountryAtDriverAccountPopup(
      ) {
    return NavDriverSideDirections.actionCloseChooseLicenceCountryAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections actionCloseChooseOccupationAtDriverAccountPopup() {
    return NavDriverSideDirections.actionCloseChooseOccupationAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections actionGoBackToDriverAccountMenuScreen() {
    return NavDriverSideDirections.actionGoBackToDriverAccountMenuScreen();
  }

  @NonNull
  public static NavDirections actionGoBackToLicenceDetailsScreen() {
    return NavDriverSideDirections.actionGoBackToLicenceDetailsScreen();
  }

  @NonNull
  public static NavDriverSideDirections.GoToDriverSideActionSuccessfulPopup goToDriverSideActionSuccessfulPopup(
      @NonNull String param1, @NonNull String param2) {
    return NavDriverSideDirections.goToDriverSideActionSuccessfulPopup(param1, param2);
  }

  @NonNull
  public static NavDriverSideDirections.GoToDriverSideErrorMessagePopup goToDriverSideErrorMessagePopup(
      @NonNull String param1, @NonNull String param2) {
    return NavDriverSideDirections.goToDriverSideErrorMessagePopup(param1, param2);
  }

  @NonNull
  public static NavDirections goToChooseOccupationAtDriverAccountPopup() {
    return NavDriverSideDirections.goToChooseOccupationAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections goToChooseLicenceCountryAtDriverAccountPopup() {
    return NavDriverSideDirections.goToChooseLicenceCountryAtDriverAccountPopup();
  }
}
