/*
 * Collects the navigation actions available on the driver account menu screen as static methods
 * returning NavDirections for NavController.navigate. Most forward to the same-named method of
 * NavDriverSideDirections; three build ActionOnlyNavDirections from R.id action ids that lead from
 * this menu to the settings menu, the verify-account menu and the share-and-earn screen. No state
 * is kept and the methods can be called in any order.
 */
package uk.co.obrinor.ui.accountSection.driverSide;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavDriverSideDirections;
import uk.co.obrinor.R;

public class DriverAccountMenuFragmentDirections {
  /**
   * Private so the class is never instantiated.
   */
  private DriverAccountMenuFragmentDirections() {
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
    return NavDriverSideDirections.actionCloseChooseOccupationAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections actionCloseChooseLicenceCountryAtDriverAccountPopup() {
    return NavDriverSideDirections.actionCloseChooseLicenceCountryAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections actionNavigationAccountToAccountSettingsMenuFragment() {
    // Unlike the forwarded methods, this builds its directions here: ActionOnlyNavDirections holds
    // just the action id and an empty argument bundle, so the destination gets no arguments.
    return new ActionOnlyNavDirections(R.id.action_navigation_account_to_accountSettingsMenuFragment);
  }

  @NonNull
  public static NavDirections actionNavigationAccountToVerifyAccountMenuFragment() {
    // NavController.navigate throws IllegalArgumentException if the current destination has no
    // action with this id, so it works only from a destination whose graph entry declares it.
    return new ActionOnlyNavDirections(R.id.action_navigation_account_to_verifyAccountMenuFragment);
  }

  @NonNull
  public static NavDirections actionNavigationAccountToShareAndEarnFragment() {
    // The R.id constant must exist in the navigation resources; renaming the action there stops
    // this line compiling.
    return new ActionOnlyNavDirections(R.id.action_navigation_account_to_shareAndEarnFragment);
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
    return NavDriverSideDirections.goToDriverSideActionSuccessfulPopup(title, message);
  }

  @NonNull
  public static NavDirections goToChooseOccupationAtDriverAccountPopup() {
    return NavDriverSideDirections.goToChooseOccupationAtDriverAccountPopup();
  }
}
