package uk.co.obrinor.ui.accountSection.driverSide;

import androidx.annotation.NonNull;

import f3.a_2;
import f3.n_2;

import uk.co.obrinor.NavDriverSideDirections;
import uk.co.obrinor.R;

/**
 * Holds the shared NavDriverSideDirections forwards plus ten moves of its own to other account
 * screens, making it the class with the most local actions here.
 */
public class VerifyAccountMenuFragmentDirections {
  /**
   * Private because only the static methods are used.
   */
  private VerifyAccountMenuFragmentDirections() {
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
  public static n_2 actionClosePaymentCardFragment() {
    return NavDriverSideDirections.actionClosePaymentCardFragment();
  }

  @NonNull
  public static n_2 actionCloseDriverSideErrorMessagePopup() {
    return NavDriverSideDirections.actionCloseDriverSideErrorMessagePopup();
  }

  /**
   * Both strings must be non-null. The result is the nested error popup type, so its concrete
   * class stays visible to callers.
   */
  @NonNull
  public static NavDriverSideDirections.GoToDriverSideErrorMessagePopup goToDriverSideErrorMessagePopup(
      @NonNull String title, @NonNull String description) {
    return NavDriverSideDirections.goToDriverSideErrorMessagePopup(title, description);
  }

  /**
   * Each local move below returns a new a_2 built from a single R.id constant and carries nothing
   * else. Adding another target screen means adding one such method with its own id.
   */
  @NonNull
  public static n_2 actionVerifyAccountMenuFragmentToSubmitLicenceSelfieFragment(
      ) {
    return new a_2(R.id.actionVerifyAccountMenuFragmentToSubmitLicenceSelfieFragment);
  }

  @NonNull
  public static n_2 actionVerifyAccountMenuFragmentToLiveVerificationSelfieOnDriverAccountFragment(
      ) {
    return new a_2(R.id.actionVerifyAccountMenuFragmentToLiveVerificationSelfieOnDriverAccountFragment);
  }

  @NonNull
  public static n_2 actionVerifyAccountMenuFragmentToAccountPersonalDetailsFragment(
      ) {
    return new a_2(R.id.actionVerifyAccountMenuFragmentToAccountPersonalDetailsFragment);
  }

  @NonNull
  public static n_2 actionVerifyAccountMenuFragmentToAccountAddressFragment() {
    return new a_2(R.id.actionVerifyAccountMenuFragmentToAccountAddressFragment);
  }

  @NonNull
  public static n_2 actionVerifyAccountMenuFragmentToDrivingRecordQuestionsAtAccountFragment(
      ) {
    return new a_2(R.id.actionVerifyAccountMenuFragmentToDrivingRecordQuestionsAtAccountFragment);
  }

  @NonNull
  public static n_2 actionVerifyAccountMenuFragmentToSubmitPassportPhotoFragment(
      ) {
    return new a_2(R.id.actionVerifyAccountMenuFragmentToSubmitPassportPhotoFragment);
  }

  @NonNull
  public static n_2 actionVerifyAccountMenuFragmentToDriverCheckConsentAccountFragment(
      ) {
    return new a_2(R.id.actionVerifyAccountMenuFragmentToDriverCheckConsentAccountFragment);
  }

  @NonNull
  public static n_2 actionVerifyAccountMenuFragmentToYotiDriverSideAccountFragment(
      ) {
    return new a_2(R.id.actionVerifyAccountMenuFragmentToYotiDriverSideAccountFragment);
  }

  @NonNull
  public static n_2 actionVerifyAccountMenuFragmentToManualIdentificationAtDriverAccountFragment(
      ) {
    return new a_2(R.id.actionVerifyAccountMenuFragmentToManualIdentificationAtDriverAccountFragment);
  }

  /**
   * This target has its own directions class, whose local moves lead on to manual identification
   * or Yoti.
   */
  @NonNull
  public static n_2 actionVerifyAccountMenuFragmentToUpdateLicenceAtDriverAccountFragment(
      ) {
    return new a_2(R.id.actionVerifyAccountMenuFragmentToUpdateLicenceAtDriverAccountFragment);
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
   * The licence country popup pair comes after the back actions here, unlike in the sibling
   * classes. Method order has no effect on behaviour.
   */
  @NonNull
  public static n_2 actionCloseChooseLicenceCountryAtDriverAccountPopup() {
    return NavDriverSideDirections.actionCloseChooseLicenceCountryAtDriverAccountPopup();
  }

  @NonNull
  public static n_2 goToChooseLicenceCountryAtDriverAccountPopup() {
    return NavDriverSideDirections.goToChooseLicenceCountryAtDriverAccountPopup();
  }
}
