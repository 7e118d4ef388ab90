/*
 * Holds every navigation action offered from the verify account menu. Thirteen shared actions
 * forward to NavDriverSideDirections. Ten local moves each wrap one R.id constant in a new
 * ActionOnlyNavDirections, each opening one verification step such as the licence selfie, passport
 * photo, personal details, address, driving record questions or licence update. The menu acts as a
 * hub: the step screens reached from here carry actionGoBackToVerifyAccountMenuScreen in their own
 * directions classes to return to it.
 */
package uk.co.obrinor.ui.accountSection.driverSide;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavDriverSideDirections;
import uk.co.obrinor.R;

public class VerifyAccountMenuFragmentDirections {
  /**
   * Private constructor, so access is static only.
   */
  private VerifyAccountMenuFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCloseDriverSideActionSuccessfulPopup() {
    return NavDriverSideDirections.actionCloseDriverSideActionSuccessfulPopup();
  }

  @NonNull
  public static NavDriverSideDirections.GoToDriverSideActionSuccessfulPopup goToDriverSideActionSuccessfulPopup(
      @NonNull String title, @NonNull String description) {
    // Passes title and description through, in that order, to the shared success popup factory.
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
    // Error popup counterpart, with the same argument order.
    return NavDriverSideDirections.goToDriverSideErrorMessagePopup(title, description);
  }

  /**
   * Each local move below returns a new ActionOnlyNavDirections built from a single R.id constant and carries nothing
   * else. Adding another target screen means adding one such method with its own id.
   */
  @NonNull
  public static NavDirections actionVerifyAccountMenuFragmentToSubmitLicenceSelfieFragment(
      ) {
    // Because these moves carry no arguments, the target screen receives an empty arguments Bundle
    // from the action itself.
    return new ActionOnlyNavDirections(R.id.actionVerifyAccountMenuFragmentToSubmitLicenceSelfieFragment);
  }

  @NonNull
  public static NavDirections actionVerifyAccountMenuFragmentToLiveVerificationSelfieOnDriverAccountFragment(
      ) {
    // Live verification selfie and licence selfie are separate targets with separate ids, and the
    // menu offers both.
    return new ActionOnlyNavDirections(R.id.actionVerifyAccountMenuFragmentToLiveVerificationSelfieOnDriverAccountFragment);
  }

  @NonNull
  public static NavDirections actionVerifyAccountMenuFragmentToAccountPersonalDetailsFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.actionVerifyAccountMenuFragmentToAccountPersonalDetailsFragment);
  }

  @NonNull
  public static NavDirections actionVerifyAccountMenuFragmentToAccountAddressFragment() {
    return new ActionOnlyNavDirections(R.id.actionVerifyAccountMenuFragmentToAccountAddressFragment);
  }

  @NonNull
  public static NavDirections actionVerifyAccountMenuFragmentToDrivingRecordQuestionsAtAccountFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.actionVerifyAccountMenuFragmentToDrivingRecordQuestionsAtAccountFragment);
  }

  @NonNull
  public static NavDirections actionVerifyAccountMenuFragmentToSubmitPassportPhotoFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.actionVerifyAccountMenuFragmentToSubmitPassportPhotoFragment);
  }

  @NonNull
  public static NavDirections actionVerifyAccountMenuFragmentToDriverCheckConsentAccountFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.actionVerifyAccountMenuFragmentToDriverCheckConsentAccountFragment);
  }

  @NonNull
  public static NavDirections actionVerifyAccountMenuFragmentToYotiDriverSideAccountFragment(
      ) {
    // The menu can open both identity routes directly, the same pair the licence update screen
    // offers, so either can be reached without passing through the licence update step.
    return new ActionOnlyNavDirections(R.id.actionVerifyAccountMenuFragmentToYotiDriverSideAccountFragment);
  }

  @NonNull
  public static NavDirections actionVerifyAccountMenuFragmentToManualIdentificationAtDriverAccountFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.actionVerifyAccountMenuFragmentToManualIdentificationAtDriverAccountFragment);
  }

  @NonNull
  public static NavDirections actionVerifyAccountMenuFragmentToUpdateLicenceAtDriverAccountFragment(
      ) {
    // Opens the licence update screen, whose directions class offers the same two identity routes
    // as the two moves above.
    return new ActionOnlyNavDirections(R.id.actionVerifyAccountMenuFragmentToUpdateLicenceAtDriverAccountFragment);
  }

  @NonNull
  public static NavDirections actionGoBackToVerifyAccountMenuScreen() {
    // Listed here because the menu shares the full common set, even though the target it names is
    // this menu.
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

  @NonNull
  public static NavDirections actionCloseChooseLicenceCountryAtDriverAccountPopup() {
    // The licence country pair sits last here but is the same shared pair the other screens list
    // earlier; its position in the class has no effect.
    return NavDriverSideDirections.actionCloseChooseLicenceCountryAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections goToChooseLicenceCountryAtDriverAccountPopup() {
    return NavDriverSideDirections.goToChooseLicenceCountryAtDriverAccountPopup();
  }
}
