/*
 * Supplies the navigation actions the no-search-results screen can fire, each forwarding to
 * NavDriverSideDirections so this screen uses the same driver-side action ids as other screens in
 * that graph. Most return plain NavDirections with no arguments. The two popup openers take a
 * title and a message, pass both on unchanged and return the specific directions class
 * NavDriverSideDirections defines for that popup. There is no state, so calls need no particular
 * order.
 */
package uk.co.obrinor.ui.vehicleSearch;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import uk.co.obrinor.NavDriverSideDirections;

public class NoSearchResultsFragmentDirections {
  private NoSearchResultsFragmentDirections() {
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
    return NavDriverSideDirections.actionClosePaymentCardFragment();
  }

  @NonNull
  public static NavDirections actionGoBackToLicenceDetailsScreen() {
    return NavDriverSideDirections.actionGoBackToLicenceDetailsScreen();
  }

  @NonNull
  public static NavDirections actionBackToSearch() {
    return NavDriverSideDirections.actionBackToSearch();
  }

  @NonNull
  public static NavDirections goToChooseOccupationAtDriverAccountPopup() {
    // Opening and closing each popup are separate actions, so a caller must use the matching close
    // action to dismiss the popup it opened.
    return NavDriverSideDirections.goToChooseOccupationAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections actionCloseChooseOccupationAtDriverAccountPopup() {
    return NavDriverSideDirections.actionCloseChooseOccupationAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections goToChooseLicenceCountryAtDriverAccountPopup() {
    return NavDriverSideDirections.goToChooseLicenceCountryAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections actionCloseChooseLicenceCountryAtDriverAccountPopup() {
    return NavDriverSideDirections.actionCloseChooseLicenceCountryAtDriverAccountPopup();
  }

  @NonNull
  public static NavDriverSideDirections.GoToDriverSideErrorMessagePopup goToDriverSideErrorMessagePopup(
      @NonNull String title, @NonNull String errorMessage) {
    // Returns the specific directions class rather than NavDirections, so callers keep whatever it
    // exposes about the two strings; both are @NonNull.
    return NavDriverSideDirections.goToDriverSideErrorMessagePopup(title, errorMessage);
  }

  @NonNull
  public static NavDirections actionCloseDriverSideErrorMessagePopup() {
    return NavDriverSideDirections.actionCloseDriverSideErrorMessagePopup();
  }

  @NonNull
  public static NavDriverSideDirections.GoToDriverSideActionSuccessfulPopup goToDriverSideActionSuccessfulPopup(
      @NonNull String title, @NonNull String successMessage) {
    // Works the same way as the error popup opener, with successMessage in place of errorMessage,
    // so the two popups stay parallel.
    return NavDriverSideDirections.goToDriverSideActionSuccessfulPopup(title, successMessage);
  }

  @NonNull
  public static NavDirections actionCloseDriverSideActionSuccessfulPopup() {
    return NavDriverSideDirections.actionCloseDriverSideActionSuccessfulPopup();
  }
}
