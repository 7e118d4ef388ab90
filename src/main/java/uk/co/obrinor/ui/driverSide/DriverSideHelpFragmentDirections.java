/*
 * Gives the driver-side help screen static navigation-action factories. They forward straight to
 * NavDriverSideDirections instead of going through the booking nested graph used by the
 * liveVerification classes. The class holds no state. Each call returns what the same-named callee
 * returns, with any arguments passed unchanged.
 */
package uk.co.obrinor.ui.driverSide;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import uk.co.obrinor.NavDriverSideDirections;

public class DriverSideHelpFragmentDirections {
  /**
   * The private constructor keeps the class from being instantiated.
   */
  private DriverSideHelpFragmentDirections() {
  }

  /**
   * The popup factories come first here, ahead of the close actions. The order has no effect on
   * behaviour, since every method stands alone.
   */
  @NonNull
  public static NavDriverSideDirections.GoToDriverSideActionSuccessfulPopup goToDriverSideActionSuccessfulPopup(
      @NonNull String message, @NonNull String navigateUpTo) {
    return NavDriverSideDirections.goToDriverSideActionSuccessfulPopup(message, navigateUpTo);
  }

  @NonNull
  public static NavDriverSideDirections.GoToDriverSideErrorMessagePopup goToDriverSideErrorMessagePopup(
      @NonNull String errorMessage, @NonNull String navigateUpTo) {
    // Neither string is checked for null before forwarding, and the annotations only document the
    // expectation.
    return NavDriverSideDirections.goToDriverSideErrorMessagePopup(errorMessage, navigateUpTo);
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
  public static NavDirections actionCloseChooseLicenceCountryAtDriverAccountPopup() {
    return NavDriverSideDirections.actionCloseChooseLicenceCountryAtDriverAccountPopup();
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
  public static NavDirections goToChooseOccupationAtDriverAccountPopup() {
    return NavDriverSideDirections.goToChooseOccupationAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections actionGoBackToLicenceDetailsScreen() {
    // Go-back actions take no arguments, so NavDriverSideDirections alone decides the destination.
    return NavDriverSideDirections.actionGoBackToLicenceDetailsScreen();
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

  /**
   * This is the last method. Unlike the liveVerification classes, this one has no phone-swap or
   * extension-finishing actions.
   */
  @NonNull
  public static NavDirections actionBackToSearch() {
    return NavDriverSideDirections.actionBackToSearch();
  }
}
