/*
 * Gives the occupation-choosing screen its navigation actions as static methods, each returning a
 * NavDirections object for NavController.navigate. Every method passes straight through to the
 * same-named method of NavDriverSideDirections, so this class holds no ids, arguments or state and
 * its methods have no required order.
 */
package uk.co.obrinor.ui.accountSection.driverSide;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import uk.co.obrinor.NavDriverSideDirections;

public class ChooseOccupationDriverSideFragmentDirections {
  /**
   * The constructor is private so the class cannot be instantiated; callers use only the static
   * methods.
   */
  private ChooseOccupationDriverSideFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionBackToSearch() {
    return NavDriverSideDirections.actionBackToSearch();
  }

  @NonNull
  public static NavDirections actionCloseDriverSideActionSuccessfulPopup() {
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
  public static NavDirections actionGoBackToDriverAccountMenuScreen() {
    return NavDriverSideDirections.actionGoBackToDriverAccountMenuScreen();
  }

  @NonNull
  public static NavDirections actionGoBackToLicenceDetailsScreen() {
    return NavDriverSideDirections.actionGoBackToLicenceDetailsScreen();
  }

  @NonNull
  public static NavDirections actionGoBackToVerifyAccountMenuScreen() {
    return NavDriverSideDirections.actionGoBackToVerifyAccountMenuScreen();
  }

  @NonNull
  public static NavDirections actionCloseChooseOccupationAtDriverAccountPopup() {
    // NavController.navigate throws IllegalArgumentException when the current destination has no
    // route for the action id these directions carry.
    return NavDriverSideDirections.actionCloseChooseOccupationAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections actionCloseChooseLicenceCountryAtDriverAccountPopup() {
    return NavDriverSideDirections.actionCloseChooseLicenceCountryAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections goToChooseLicenceCountryAtDriverAccountPopup() {
    return NavDriverSideDirections.goToChooseLicenceCountryAtDriverAccountPopup();
  }

  @NonNull
  public static NavDriverSideDirections.GoToDriverSideErrorMessagePopup goToDriverSideErrorMessagePopup(
      @NonNull String title, @NonNull String message) {
    return NavDriverSideDirections.goToDriverSideErrorMessagePopup(title, message);
  }

  @NonNull
  public static NavDriverSideDirections.GoToDriverSideActionSuccessfulPopup goToDriverSideActionSuccessfulPopup(
      @NonNull String title, @NonNull String message) {
    // The title and message are passed on unchanged to NavDriverSideDirections; this method adds
    // no checks or defaults.
    return NavDriverSideDirections.goToDriverSideActionSuccessfulPopup(title, message);
  }

  @NonNull
  public static NavDirections goToChooseOccupationAtDriverAccountPopup() {
    // Like the other no-argument methods, this returns plain NavDirections, so the caller has no
    // typed arguments to set.
    return NavDriverSideDirections.goToChooseOccupationAtDriverAccountPopup();
  }
}
