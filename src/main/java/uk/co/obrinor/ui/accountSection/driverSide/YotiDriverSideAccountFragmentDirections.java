/*
 * Navigation actions for the screen that both the verify account menu and the licence update
 * screen can open. The thirteen shared actions forward to NavDriverSideDirections. One local move
 * wraps an R.id constant in an ActionOnlyNavDirections with no arguments. This screen can be
 * entered from either of those two screens, but its own local move leads only to licence update.
 */
package uk.co.obrinor.ui.accountSection.driverSide;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavDriverSideDirections;
import uk.co.obrinor.R;

public class YotiDriverSideAccountFragmentDirections {
  /**
   * Private, so only the static factories are used.
   */
  private YotiDriverSideAccountFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCloseDriverSideActionSuccessfulPopup() {
    return NavDriverSideDirections.actionCloseDriverSideActionSuccessfulPopup();
  }

  @NonNull
  public static NavDriverSideDirections.GoToDriverSideActionSuccessfulPopup goToDriverSideActionSuccessfulPopup(
      @NonNull String title, @NonNull String description) {
    // Title, then description, forwarded unchanged to the shared success popup factory.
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
    // Same two-string order as the success popup; the result is the error popup's nested type.
    return NavDriverSideDirections.goToDriverSideErrorMessagePopup(title, description);
  }

  @NonNull
  public static NavDirections actionGoBackToVerifyAccountMenuScreen() {
    // Goes back to the verify account menu, which is one of the two screens with a move into this
    // one.
    return NavDriverSideDirections.actionGoBackToVerifyAccountMenuScreen();
  }

  @NonNull
  public static NavDirections actionGoBackToDriverAccountMenuScreen() {
    return NavDriverSideDirections.actionGoBackToDriverAccountMenuScreen();
  }

  @NonNull
  public static NavDirections actionGoBackToLicenceDetailsScreen() {
    // Leads back to licence details, a screen distinct from the licence update screen that the
    // local move below targets.
    return NavDriverSideDirections.actionGoBackToLicenceDetailsScreen();
  }

  @NonNull
  public static NavDirections actionBackToSearch() {
    return NavDriverSideDirections.actionBackToSearch();
  }

  /**
   * Returns a new ActionOnlyNavDirections from the resource id alone on each call.
   * UpdateLicenceAtDriverAccountFragmentDirections holds the matching move back to this screen, so
   * the two can loop between each other.
   */
  @NonNull
  public static NavDirections actionYotiDriverSideAccountFragmentToUpdateLicenceAtDriverAccountFragment(
      ) {
    // No check of the current destination happens here. A NavController given this action while
    // another screen is current rejects the id if it cannot resolve it from there.
    return new ActionOnlyNavDirections(R.id.actionYotiDriverSideAccountFragmentToUpdateLicenceAtDriverAccountFragment);
  }
}
