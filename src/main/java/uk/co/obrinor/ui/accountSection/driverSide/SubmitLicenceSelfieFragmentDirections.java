package uk.co.obrinor.ui.accountSection.driverSide;

import androidx.annotation.NonNull;

import f3.n_2;

import uk.co.obrinor.NavDriverSideDirections;

/**
 * Static entry points for this screen's moves. Every one forwards to NavDriverSideDirections, so
 * editing an action there changes it here and in each sibling class that forwards the same call.
 */
public class SubmitLicenceSelfieFragmentDirections {
  /**
   * Private so the class is only used through its static methods and is never instantiated.
   */
  private SubmitLicenceSelfieFragmentDirections() {
  }

  @NonNull
  public static n_2 actionCloseDriverSideActionSuccessfulPopup() {
    return NavDriverSideDirections.actionCloseDriverSideActionSuccessfulPopup();
  }

  /**
   * Both strings are annotated non-null, so pass empty text rather than null when a popup has no
   * title or description.
   */
  @NonNull
  public static NavDriverSideDirections.GoToDriverSideActionSuccessfulPopup goToDriverSideActionSuccessfulPopup(
      @NonNull String title, @NonNull String description) {
    return NavDriverSideDirections.goToDriverSideActionSuccessfulPopup(title, description);
  }

  @NonNull
  public static n_2 actionCloseChooseOccupationAtDriverAccountPopup() {
    return NavDriverSideDirections.actionCloseChooseOccupationAtDriverAccountPopup();
  }

  @NonNull
  public static n_2 goToChooseOccupationAtDriverAccountPopup() {
    return NavDriverSideDirections.goToChooseOccupationAtDriverAccountPopup();
  }

  @NonNull
  public static n_2 actionCloseChooseLicenceCountryAtDriverAccountPopup() {
    return NavDriverSideDirections.actionCloseChooseLicenceCountryAtDriverAccountPopup();
  }

  @NonNull
  public static n_2 goToChooseLicenceCountryAtDriverAccountPopup() {
    return NavDriverSideDirections.goToChooseLicenceCountryAtDriverAccountPopup();
  }

  @NonNull
  public static n_2 actionClosePaymentCardFragment() {
    return NavDriverSideDirections.actionClosePaymentCardFragment();
  }

  @NonNull
  public static n_2 actionCloseDriverSideErrorMessagePopup() {
    return NavDriverSideDirections.actionCloseDriverSideErrorMessagePopup();
  }

  @NonNull
  public static NavDriverSideDirections.GoToDriverSideErrorMessagePopup goToDriverSideErrorMessagePopup(
      @NonNull String title, @NonNull String description) {
    return NavDriverSideDirections.goToDriverSideErrorMessagePopup(title, description);
  }

  @NonNull
  public static n_2 actionGoBackToVerifyAccountMenuScreen() {
    return NavDriverSideDirections.actionGoBackToVerifyAccountMenuScreen();
  }

  @NonNull
  public static n_2 actionGoBackToDriverAccountMenuScreen() {
    return NavDriverSideDirections.actionGoBackToDriverAccountMenuScreen();
  }

  @NonNull
  public static n_2 actionGoBackToLicenceDetailsScreen() {
    return NavDriverSideDirections.actionGoBackToLicenceDetailsScreen();
  }

  @NonNull
  public static n_2 actionBackToSearch() {
    return NavDriverSideDirections.actionBackToSearch();
  }
}
