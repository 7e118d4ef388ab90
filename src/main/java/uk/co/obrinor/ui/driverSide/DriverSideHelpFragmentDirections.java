package uk.co.obrinor.ui.driverSide;

import androidx.annotation.NonNull;

import f3.n_2;

import uk.co.obrinor.NavDriverSideDirections;

/**
 * Delegates to NavDriverSideDirections, not the nested booking graph. It has no phone-swap or
 * extension actions, so those are not offered from this screen.
 */
public class DriverSideHelpFragmentDirections {
  /**
   * The private constructor keeps the class static-only.
   */
  private DriverSideHelpFragmentDirections() {
  }

  /**
   * message and navigateUpTo are forwarded unchanged with no checks, so the caller decides both
   * values.
   */
  @NonNull
  public static NavDriverSideDirections.GoToDriverSideActionSuccessfulPopup goToDriverSideActionSuccessfulPopup(
      @NonNull String message, @NonNull String navigateUpTo) {
    return NavDriverSideDirections.goToDriverSideActionSuccessfulPopup(message, navigateUpTo);
  }

  @NonNull
  public static NavDriverSideDirections.GoToDriverSideErrorMessagePopup goToDriverSideErrorMessagePopup(
      @NonNull String errorMessage, @NonNull String navigateUpTo) {
    return NavDriverSideDirections.goToDriverSideErrorMessagePopup(errorMessage, navigateUpTo);
  }

  @NonNull
  public static n_2 actionCloseDriverSideErrorMessagePopup() {
    return NavDriverSideDirections.actionCloseDriverSideErrorMessagePopup();
  }

  @NonNull
  public static n_2 actionCloseDriverSideActionSuccessfulPopup() {
    return NavDriverSideDirections.actionCloseDriverSideActionSuccessfulPopup();
  }

  @NonNull
  public static n_2 actionCloseChooseLicenceCountryAtDriverAccountPopup() {
    return NavDriverSideDirections.actionCloseChooseLicenceCountryAtDriverAccountPopup();
  }

  @NonNull
  public static n_2 actionCloseChooseOccupationAtDriverAccountPopup() {
    return NavDriverSideDirections.actionCloseChooseOccupationAtDriverAccountPopup();
  }

  @NonNull
  public static n_2 goToChooseLicenceCountryAtDriverAccountPopup() {
    return NavDriverSideDirections.goToChooseLicenceCountryAtDriverAccountPopup();
  }

  @NonNull
  public static n_2 goToChooseOccupationAtDriverAccountPopup() {
    return NavDriverSideDirections.goToChooseOccupationAtDriverAccountPopup();
  }

  @NonNull
  public static n_2 actionGoBackToLicenceDetailsScreen() {
    return NavDriverSideDirections.actionGoBackToLicenceDetailsScreen();
  }

  @NonNull
  public static n_2 actionGoBackToDriverAccountMenuScreen() {
    return NavDriverSideDirections.actionGoBackToDriverAccountMenuScreen();
  }

  @NonNull
  public static n_2 actionGoBackToVerifyAccountMenuScreen() {
    return NavDriverSideDirections.actionGoBackToVerifyAccountMenuScreen();
  }

  @NonNull
  public static n_2 actionClosePaymentCardFragment() {
    return NavDriverSideDirections.actionClosePaymentCardFragment();
  }

  @NonNull
  public static n_2 actionBackToSearch() {
    return NavDriverSideDirections.actionBackToSearch();
  }
}
