/*
 * Provides the driver account settings menu with its navigation actions, each a static method
 * returning NavDirections for NavController.navigate. Thirteen methods forward to the same-named
 * methods of NavDriverSideDirections, while the last seven build ActionOnlyNavDirections from R.id
 * action ids leading from this menu to the personal details, address, reviews, notifications,
 * licence update, licence rescan and manual identification screens. Nothing is stored and the
 * calls need no order.
 */
package uk.co.obrinor.ui.accountSection.driverSide;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavDriverSideDirections;
import uk.co.obrinor.R;

public class DriverAccountSettingsMenuFragmentDirections {
  /**
   * Private so the class is never instantiated; it only groups static factories.
   */
  private DriverAccountSettingsMenuFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionBackToSearch() {
    return NavDriverSideDirections.actionBackToSearch();
  }

  @NonNull
  public static NavDirections actionCloseDriverSideActionSuccessfulPopup() {
    return NavDriverSideDirections.actionCloseDriverSideActionSuccessfulPopup();
  }

  @NonNull
  public static NavDirections actionCloseDriverSideErrorMessagePopup() {
    return NavDriverSideDirections.actionCloseDriverSideErrorMessagePopup();
  }

  @NonNull
  public static NavDirections actionClosePaymentCardFragment() {
    return NavDriverSideDirections.actionClosePaymentCardFragment();
  }

  @NonNull
  public static NavDirections actionGoBackToDriverAccountMenuScreen() {
    // A forwarded action: its target is defined in NavDriverSideDirections, so editing it there
    // also changes every other screen class exposing this method.
    return NavDriverSideDirections.actionGoBackToDriverAccountMenuScreen();
  }

  @NonNull
  public static NavDirections actionGoBackToLicenceDetailsScreen() {
    return NavDriverSideDirections.actionGoBackToLicenceDetailsScreen();
  }

  @NonNull
  public static NavDirections actionGoBackToVerifyAccountMenuScreen() {
    return NavDriverSideDirections.actionGoBackToVerifyAccountMenuScreen();
  }

  @NonNull
  public static NavDirections actionCloseChooseOccupationAtDriverAccountPopup() {
    return NavDriverSideDirections.actionCloseChooseOccupationAtDriverAccountPopup();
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
  public static NavDriverSideDirections.GoToDriverSideErrorMessagePopup goToDriverSideErrorMessagePopup(
      @NonNull String title, @NonNull String message) {
    // Keeps the nested return type so the title and message stay with the returned object; nothing
    // here checks them for null.
    return NavDriverSideDirections.goToDriverSideErrorMessagePopup(title, message);
  }

  @NonNull
  public static NavDriverSideDirections.GoToDriverSideActionSuccessfulPopup goToDriverSideActionSuccessfulPopup(
      @NonNull String title, @NonNull String message) {
    return NavDriverSideDirections.goToDriverSideActionSuccessfulPopup(title, message);
  }

  @NonNull
  public static NavDirections goToChooseOccupationAtDriverAccountPopup() {
    return NavDriverSideDirections.goToChooseOccupationAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections actionAccountSettingsMenuFragmentToAccountPersonalDetailsFragment(
      ) {
    // Built here rather than forwarded: ActionOnlyNavDirections carries only this action id with
    // an empty argument bundle, so the personal-details destination receives no arguments from
    // this call.
    return new ActionOnlyNavDirections(R.id.action_accountSettingsMenuFragment_to_accountPersonalDetailsFragment);
  }

  @NonNull
  public static NavDirections actionAccountSettingsMenuFragmentToAccountAddressFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_accountSettingsMenuFragment_to_accountAddressFragment);
  }

  @NonNull
  public static NavDirections actionAccountSettingsMenuFragmentToAccountProfileMyReviewsFragmentDriver(
      ) {
    // NavController.navigate throws IllegalArgumentException when the current destination cannot
    // reach this action id, so the call works only from a destination that declares this action.
    return new ActionOnlyNavDirections(R.id.action_accountSettingsMenuFragment_to_accountProfileMyReviewsFragmentDriver);
  }

  @NonNull
  public static NavDirections actionAccountSettingsMenuFragmentToAccountProfileNotificationsFragmentDriver(
      ) {
    return new ActionOnlyNavDirections(R.id.action_accountSettingsMenuFragment_to_accountProfileNotificationsFragmentDriver);
  }

  @NonNull
  public static NavDirections actionAccountSettingsMenuFragmentToUpdateLicenceAtDriverAccountFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_accountSettingsMenuFragment_to_updateLicenceAtDriverAccountFragment);
  }

  @NonNull
  public static NavDirections actionAccountSettingsMenuFragmentToSettingsRescanLicenceFragment(
      ) {
    // Each R.id constant must match an action in the navigation resources; removing or renaming
    // one there stops this class compiling.
    return new ActionOnlyNavDirections(R.id.action_accountSettingsMenuFragment_to_settingsRescanLicenceFragment);
  }

  @NonNull
  public static NavDirections actionAccountSettingsMenuFragmentToManualIdentificationAtDriverAccountFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_accountSettingsMenuFragment_to_manualIdentificationAtDriverAccountFragment);
  }
}
