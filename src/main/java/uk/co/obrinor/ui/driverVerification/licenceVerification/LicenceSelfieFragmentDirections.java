/*
 * Gives the licence selfie screen its navigation targets. The popup open and close actions come
 * unchanged from NavUserVerificationDirections, and the only screen-specific step goes forward to
 * licence details. Each factory returns a NavDirections that a caller passes to
 * NavController.navigate, and none keeps state between calls.
 */
package uk.co.obrinor.ui.driverVerification.licenceVerification;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavUserVerificationDirections;
import uk.co.obrinor.R;

public class LicenceSelfieFragmentDirections {
  /**
   * Blocks instantiation of a class that is only a namespace for static factories.
   */
  private LicenceSelfieFragmentDirections() {
  }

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
   * Wraps the selfie-to-details action id in a new ActionOnlyNavDirections with no arguments. The
   * id is looked up against the current destination, so this works only while the selfie screen is
   * on top.
   */
  @NonNull
  public static NavDirections actionLicenceSelfieFragmentToLicenceDetailsFragment() {
    return new ActionOnlyNavDirections(R.id.action_licenceSelfieFragment_to_licenceDetailsFragment);
  }
}
