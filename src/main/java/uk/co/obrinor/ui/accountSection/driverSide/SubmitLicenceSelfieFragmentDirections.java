/*
 * Gives the licence selfie screen its navigation actions as static factories. Every method
 * forwards to the matching factory in NavDriverSideDirections, so this screen has no moves of its
 * own and shares the thirteen common actions for opening and closing popups and going back to
 * earlier screens. A caller takes the NavDirections returned here and hands it to a NavController;
 * nothing is kept between calls.
 */
package uk.co.obrinor.ui.accountSection.driverSide;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import uk.co.obrinor.NavDriverSideDirections;

public class SubmitLicenceSelfieFragmentDirections {
  /**
   * Private, so the class only holds static methods and is never instantiated.
   */
  private SubmitLicenceSelfieFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCloseDriverSideActionSuccessfulPopup() {
    return NavDriverSideDirections.actionCloseDriverSideActionSuccessfulPopup();
  }

  @NonNull
  public static NavDriverSideDirections.GoToDriverSideActionSuccessfulPopup goToDriverSideActionSuccessfulPopup(
      @NonNull String title, @NonNull String description) {
    // Title and description pass through unchanged and in this order; swapping the arguments swaps
    // what the success popup receives.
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
    return NavDriverSideDirections.actionClosePaymentCardFragment();
  }

  @NonNull
  public static NavDirections actionCloseDriverSideErrorMessagePopup() {
    return NavDriverSideDirections.actionCloseDriverSideErrorMessagePopup();
  }

  @NonNull
  public static NavDriverSideDirections.GoToDriverSideErrorMessagePopup goToDriverSideErrorMessagePopup(
      @NonNull String title, @NonNull String description) {
    // Uses the same argument order as the success popup factory; the value returned is the error
    // popup's own nested type from NavDriverSideDirections.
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
    return NavDriverSideDirections.actionBackToSearch();
  }
}
