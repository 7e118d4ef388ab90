package uk.co.obrinor.ui.accountSection.driverSide;

import androidx.annotation.NonNull;

import f3.a_2;
import f3.n_2;

import uk.co.obrinor.NavDriverSideDirections;
import uk.co.obrinor.R;

/**
 * Holds the shared NavDriverSideDirections forwards plus a single move of its own, to the licence
 * update screen.
 */
public class YotiDriverSideAccountFragmentDirections {
  /**
   * Private constructor, so the class is never instantiated.
   */
  private YotiDriverSideAccountFragmentDirections() {
  }

  @NonNull
  public static n_2 actionCloseDriverSideActionSuccessfulPopup() {
    return NavDriverSideDirections.actionCloseDriverSideActionSuccessfulPopup();
  }

  /**
   * Both title and description must be non-null and are forwarded as given.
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

  /**
   * Returns a new a_2 from the resource id alone on each call.
   * UpdateLicenceAtDriverAccountFragmentDirections holds the matching move back to this screen, so
   * the two can loop between each other.
   */
  @NonNull
  public static n_2 actionYotiDriverSideAccountFragmentToUpdateLicenceAtDriverAccountFragment(
      ) {
    return new a_2(R.id.actionYotiDriverSideAccountFragmentToUpdateLicenceAtDriverAccountFragment);
  }
}
