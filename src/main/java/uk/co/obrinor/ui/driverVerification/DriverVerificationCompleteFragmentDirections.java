/*
 * Exposes the navigation actions available from the driver-verification-complete screen. Every
 * method forwards to NavUserVerificationDirections, so this screen gets the same error, occupation
 * and licence-country popup actions as its siblings and has no action of its own.
 */
package uk.co.obrinor.ui.driverVerification;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import uk.co.obrinor.NavUserVerificationDirections;

public class DriverVerificationCompleteFragmentDirections {
  /**
   * Never instantiated, because all members are static.
   */
  private DriverVerificationCompleteFragmentDirections() {
  }

  @NonNull
  public static NavUserVerificationDirections.GoToDriverVerificationErrorMessagePopup goToDriverVerificationErrorMessagePopup(
      @NonNull String title, @NonNull String message) {
    // Title and message are passed through unchanged to the shared popup action.
    return NavUserVerificationDirections.goToDriverVerificationErrorMessagePopup(title, message);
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
}
