/*
 * Lists the exits of the verification selfie screen. The shared popups come via
 * NavUserVerificationDirections, alongside three argument-free forward actions: to live
 * verification, to licence details, or to the licence selfie. The class only builds NavDirections
 * objects. Deciding which branch to follow stays with the caller that passes one to
 * NavController.navigate.
 */
package uk.co.obrinor.ui.driverVerification.licenceVerification;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavUserVerificationDirections;
import uk.co.obrinor.R;

public class SelfieForVerificationFragmentDirections {
  /**
   * Private, so the class acts purely as a container for static factories.
   */
  private SelfieForVerificationFragmentDirections() {
  }

  /**
   * Keeps the popup-specific return type, so callers get the same object the shared factory builds
   * from the title and message.
   */
  @NonNull
  public static NavUserVerificationDirections.GoToDriverVerificationErrorMessagePopup goToDriverVerificationErrorMessagePopup(
      @NonNull String screenTitle, @NonNull String message) {
    return NavUserVerificationDirections.goToDriverVerificationErrorMessagePopup(screenTitle, message);
  }

  @NonNull
  public static NavDirections actionCloseDriverVerificationErrorMessagePopup() {
    return NavUserVerificationDirections.actionCloseDriverVerificationErrorMessagePopup();
  }

  @NonNull
  public static NavDirections goToChooseOccupationAtSignupPopup() {
    return NavUserVerificationDirections.goToChooseOccupationAtSignupPopup();
  }

  @NonNull
  public static NavDirections actionCloseChooseOccupationAtSignupPopup() {
    return NavUserVerificationDirections.actionCloseChooseOccupationAtSignupPopup();
  }

  @NonNull
  public static NavDirections goToChooseLicenceCountryAtSignupPopup() {
    return NavUserVerificationDirections.goToChooseLicenceCountryAtSignupPopup();
  }

  @NonNull
  public static NavDirections actionCloseChooseLicenceCountryAtSignupPopup() {
    return NavUserVerificationDirections.actionCloseChooseLicenceCountryAtSignupPopup();
  }

  /**
   * Returns a new ActionOnlyNavDirections with no arguments. Because action ids resolve from the
   * current destination, navigate must run while the verification selfie screen is showing.
   */
  @NonNull
  public static NavDirections actionSelfieForVerificationFragmentToLiveVerificationAtSignupFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_selfieForVerificationFragment_to_liveVerificationAtSignupFragment);
  }

  /**
   * Goes straight to licence details. This skips the licence selfie step that the next method
   * leads into.
   */
  @NonNull
  public static NavDirections actionSelfieForVerificationFragmentToLicenceDetailsFragment() {
    return new ActionOnlyNavDirections(R.id.action_selfieForVerificationFragment_to_licenceDetailsFragment);
  }

  /**
   * Leads to the licence selfie screen, whose own action then continues to licence details.
   */
  @NonNull
  public static NavDirections actionSelfieForVerificationFragmentToLicenceSelfieFragment() {
    return new ActionOnlyNavDirections(R.id.action_selfieForVerificationFragment_to_licenceSelfieFragment);
  }
}
