/*
 * Lists the navigation actions for the driver personal-details screen; each static method returns
 * NavDirections for a caller to pass to NavController.navigate. All bodies delegate to
 * NavDriverSideDirections under the same names, so no action id, argument or state lives in this
 * class and the calls have no required order.
 */
package uk.co.obrinor.ui.accountSection.driverSide;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import uk.co.obrinor.NavDriverSideDirections;

public class DriverAccountPersonalDetailsFragmentDirections {
  /**
   * Private, empty constructor: the class is only a namespace for static methods.
   */
  private DriverAccountPersonalDetailsFragmentDirections() {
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
    // Returns exactly what NavDriverSideDirections returns, so the target of this action is set
    // there, not here.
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
  public static NavDirections goToChooseLicenceCountryAtDriverAccountPopup() {
    return NavDriverSideDirections.goToChooseLicenceCountryAtDriverAccountPopup();
  }

  @NonNull
  public static NavDriverSideDirections.GoToDriverSideErrorMessagePopup goToDriverSideErrorMessagePopup(
      @NonNull String title, @NonNull String message) {
    // Keeps the nested return type so the caller holds the object carrying title and message;
    // neither string is checked here despite the @NonNull marks.
    return NavDriverSideDirections.goToDriverSideErrorMessagePopup(title, message);
  }

  @NonNull
  public static NavDriverSideDirections.GoToDriverSideActionSuccessfulPopup goToDriverSideActionSuccessfulPopup(
      @NonNull String title, @NonNull String message) {
    return NavDriverSideDirections.goToDriverSideActionSuccessfulPopup(title, message);
  }

  @NonNull
  public static NavDirections goToChooseOccupationAtDriverAccountPopup() {
    // Has no parameters and returns plain NavDirections, so there is nothing to fill in before
    // navigating.
    return NavDriverSideDirections.goToChooseOccupationAtDriverAccountPopup();
  }
}
