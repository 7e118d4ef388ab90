/*
 * Supplies navigation directions for the driving record questions screen, each as a one-line
 * delegate to NavDriverSideDirections with the same name and arguments. Eleven methods take no
 * arguments and return plain NavDirections. The two popup builders take two strings and return
 * their nested NavDriverSideDirections types.
 */
package uk.co.obrinor.ui.accountSection.driverSide;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import uk.co.obrinor.NavDriverSideDirections;

/**
 * Holds no fields, so every result comes solely from NavDriverSideDirections and repeated calls
 * add no state here.
 */
public class DrivingRecordQuestionsAtAccountFragmentDirections {
  /**
   * Blocks instantiation; callers use the static methods directly.
   */
  private DrivingRecordQuestionsAtAccountFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionBackToSearch() {
    return NavDriverSideDirections.actionBackToSearch();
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
  public static NavDirections actionCloseDriverSideActionSuccessfulPopup() {
    return NavDriverSideDirections.actionCloseDriverSideActionSuccessfulPopup();
  }

  @NonNull
  public static NavDirections actionGoBackToVerifyAccountMenuScreen() {
    return NavDriverSideDirections.actionGoBackToVerifyAccountMenuScreen();
  }

  @NonNull
  public static NavDirections actionCloseChooseLicenceCountryAtDriverAccountPopup(
      ) {
    return NavDriverSideDirections.actionCloseChooseLicenceCountryAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections actionCloseChooseOccupationAtDriverAccountPopup() {
    return NavDriverSideDirections.actionCloseChooseOccupationAtDriverAccountPopup();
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
  public static NavDriverSideDirections.GoToDriverSideActionSuccessfulPopup goToDriverSideActionSuccessfulPopup(
      @NonNull String param1, @NonNull String param2) {
    return NavDriverSideDirections.goToDriverSideActionSuccessfulPopup(param1, param2);
  }

  @NonNull
  public static NavDriverSideDirections.GoToDriverSideErrorMessagePopup goToDriverSideErrorMessagePopup(
      @NonNull String param1, @NonNull String param2) {
    return NavDriverSideDirections.goToDriverSideErrorMessagePopup(param1, param2);
  }

  @NonNull
  public static NavDirections goToChooseOccupationAtDriverAccountPopup() {
    return NavDriverSideDirections.goToChooseOccupationAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections goToChooseLicenceCountryAtDriverAccountPopup() {
    return NavDriverSideDirections.goToChooseLicenceCountryAtDriverAccountPopup();
  }
}
