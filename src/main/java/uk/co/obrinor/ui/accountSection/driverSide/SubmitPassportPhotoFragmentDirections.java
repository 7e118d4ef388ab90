/*
 * Supplies the passport photo screen with navigation actions, each a static factory that forwards
 * to NavDriverSideDirections. The set matches the licence selfie screen's thirteen shared actions
 * exactly and adds no local move. Any change to a shared action in NavDriverSideDirections
 * therefore reaches both screens at once. Callers pass the returned NavDirections to a
 * NavController while this screen is the current destination.
 */
package uk.co.obrinor.ui.accountSection.driverSide;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import uk.co.obrinor.NavDriverSideDirections;

public class SubmitPassportPhotoFragmentDirections {
  /**
   * No instances: all behaviour sits in static methods.
   */
  private SubmitPassportPhotoFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCloseDriverSideActionSuccessfulPopup() {
    return NavDriverSideDirections.actionCloseDriverSideActionSuccessfulPopup();
  }

  @NonNull
  public static NavDriverSideDirections.GoToDriverSideActionSuccessfulPopup goToDriverSideActionSuccessfulPopup(
      @NonNull String title, @NonNull String description) {
    // The two strings reach NavDriverSideDirections untouched; the success popup type returned is
    // the nested class there, not a plain NavDirections.
    return NavDriverSideDirections.goToDriverSideActionSuccessfulPopup(title, description);
  }

  @NonNull
  public static NavDirections actionCloseChooseOccupationAtDriverAccountPopup() {
    return NavDriverSideDirections.actionCloseChooseOccupationAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections goToChooseOccupationAtDriverAccountPopup() {
    return NavDriverSideDirections.goToChooseOccupationAtDriverAccountPopup();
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
  public static NavDirections actionClosePaymentCardFragment() {
    // Returns a plain NavDirections, so a caller has only the action id and the arguments Bundle
    // to work with.
    return NavDriverSideDirections.actionClosePaymentCardFragment();
  }

  @NonNull
  public static NavDirections actionCloseDriverSideErrorMessagePopup() {
    return NavDriverSideDirections.actionCloseDriverSideErrorMessagePopup();
  }

  /**
   * Both title and description are non-null. The return type is the nested error popup type rather
   * than NavDirections, so callers keep its concrete class.
   */
  @NonNull
  public static NavDriverSideDirections.GoToDriverSideErrorMessagePopup goToDriverSideErrorMessagePopup(
      @NonNull String title, @NonNull String description) {
    return NavDriverSideDirections.goToDriverSideErrorMessagePopup(title, description);
  }

  @NonNull
  public static NavDirections actionGoBackToVerifyAccountMenuScreen() {
    return NavDriverSideDirections.actionGoBackToVerifyAccountMenuScreen();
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
  public static NavDirections actionBackToSearch() {
    // Forwarded like the others; whichever destination it reaches is fixed in
    // NavDriverSideDirections, not here.
    return NavDriverSideDirections.actionBackToSearch();
  }
}
