package uk.co.obrinor.ui.accountSection.driverSide;

import androidx.annotation.NonNull;

import f3.n_2;

import uk.co.obrinor.NavDriverSideDirections;

/**
 * Holds only forwarding calls to NavDriverSideDirections. This screen declares no moves of its
 * own, so any change to the shared actions reaches it without an edit here.
 */
public class SubmitPassportPhotoFragmentDirections {
  /**
   * Private constructor keeps the class a pure static namespace.
   */
  private SubmitPassportPhotoFragmentDirections() {
  }

  @NonNull
  public static n_2 actionCloseDriverSideActionSuccessfulPopup() {
    return NavDriverSideDirections.actionCloseDriverSideActionSuccessfulPopup();
  }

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

  /**
   * Both title and description are non-null. The return type is the nested error popup type rather
   * than n_2, so callers keep its concrete class.
   */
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
