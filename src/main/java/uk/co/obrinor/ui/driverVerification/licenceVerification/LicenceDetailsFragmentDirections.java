/*
 * Lists where the licence details screen can navigate. Six shared popup open and close actions are
 * delegated to NavUserVerificationDirections, and one argument-free action leads on to the current
 * address screen. Callers take a returned NavDirections and hand it to NavController.navigate.
 */
package uk.co.obrinor.ui.driverVerification.licenceVerification;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavUserVerificationDirections;
import uk.co.obrinor.R;

public class LicenceDetailsFragmentDirections {
  /**
   * Never instantiated; all access goes through the static methods.
   */
  private LicenceDetailsFragmentDirections() {
  }

  /**
   * Delegates so that every screen opens the error popup through one action and argument set, here
   * a title and a message.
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
   * Builds a fresh ActionOnlyNavDirections around the action id, carrying an empty argument
   * bundle. NavController resolves this id from the current destination, so navigate it while the
   * details screen is showing, or the lookup fails with an IllegalArgumentException.
   */
  @NonNull
  public static NavDirections actionLicenceDetailsFragmentToCurrentAddressFragment() {
    return new ActionOnlyNavDirections(R.id.action_licenceDetailsFragment_to_currentAddressFragment);
  }
}
