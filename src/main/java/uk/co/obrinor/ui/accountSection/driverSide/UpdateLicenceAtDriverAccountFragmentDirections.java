/*
 * Collects the navigation actions available from the licence update screen. The thirteen shared
 * actions forward to NavDriverSideDirections. Two local moves build ActionOnlyNavDirections
 * directly from R.id constants and carry no arguments. A caller picks one of the two local moves
 * to go on to one of two further screens, manual identification being one, and uses the shared
 * ones for popups and for going back. The object returned goes to a NavController while this
 * screen is current, because NavController rejects an action id it cannot resolve from the current
 * destination.
 */
package uk.co.obrinor.ui.accountSection.driverSide;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavDriverSideDirections;
import uk.co.obrinor.R;

public class UpdateLicenceAtDriverAccountFragmentDirections {
  /**
   * Private constructor keeps this a holder of static methods only.
   */
  private UpdateLicenceAtDriverAccountFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCloseDriverSideActionSuccessfulPopup() {
    return NavDriverSideDirections.actionCloseDriverSideActionSuccessfulPopup();
  }

  @NonNull
  public static NavDriverSideDirections.GoToDriverSideActionSuccessfulPopup goToDriverSideActionSuccessfulPopup(
      @NonNull String title, @NonNull String description) {
    // Title then description; both reach the shared success popup factory unchanged.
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
    // Mirrors the success popup factory with the same argument order, but returns the error
    // popup's nested type.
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

  /**
   * Builds a fresh ActionOnlyNavDirections on every call from a resource id alone. The id is a build-time constant, so
   * a renamed action fails to compile here rather than at run time.
   */
  @NonNull
  public static NavDirections actionUpdateLicenceAtDriverAccountFragmentToManualIdentificationAtDriverAccountFragment(
      ) {
    // Two calls give separate objects that still compare equal, since ActionOnlyNavDirections
    // bases equality on the action id and the arguments.
    return new ActionOnlyNavDirections(R.id.actionUpdateLicenceAtDriverAccountFragmentToManualIdentificationAtDriverAccountFragment);
  }

  @NonNull
  public static NavDirections actionUpdateLicenceAtDriverAccountFragmentToYotiDriverSideAccountFragment(
      ) {
    // Its target screen has a move straight back here. How repeated round trips affect the back
    // stack is set by this action in the navigation graph, not in this code.
    return new ActionOnlyNavDirections(R.id.actionUpdateLicenceAtDriverAccountFragmentToYotiDriverSideAccountFragment);
  }
}
