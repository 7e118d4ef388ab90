package uk.co.obrinor.ui.accountSection.driverSide;

import androidx.annotation.NonNull;

import f3.a_2;
import f3.n_2;

import uk.co.obrinor.NavDriverSideDirections;
import uk.co.obrinor.R;

/**
 * Besides the shared NavDriverSideDirections actions, this screen adds two moves of its own at the
 * bottom, to the manual identification and Yoti screens.
 */
public class UpdateLicenceAtDriverAccountFragmentDirections {
  /**
   * Not meant to be instantiated, since all members are static.
   */
  private UpdateLicenceAtDriverAccountFragmentDirections() {
  }

  @NonNull
  public static n_2 actionCloseDriverSideActionSuccessfulPopup() {
    return NavDriverSideDirections.actionCloseDriverSideActionSuccessfulPopup();
  }

  /**
   * Both arguments must be non-null and are passed through unchanged, title first.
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
   * Builds a fresh a_2 on every call from a resource id alone. The id is a build-time constant, so
   * a renamed action fails to compile here rather than at run time.
   */
  @NonNull
  public static n_2 actionUpdateLicenceAtDriverAccountFragmentToManualIdentificationAtDriverAccountFragment(
      ) {
    return new a_2(R.id.actionUpdateLicenceAtDriverAccountFragmentToManualIdentificationAtDriverAccountFragment);
  }

  /**
   * The reverse move, from Yoti back to this screen, is declared in
   * YotiDriverSideAccountFragmentDirections, so the two screens can reach each other.
   */
  @NonNull
  public static n_2 actionUpdateLicenceAtDriverAccountFragmentToYotiDriverSideAccountFragment(
      ) {
    return new a_2(R.id.actionUpdateLicenceAtDriverAccountFragmentToYotiDriverSideAccountFragment);
  }
}
