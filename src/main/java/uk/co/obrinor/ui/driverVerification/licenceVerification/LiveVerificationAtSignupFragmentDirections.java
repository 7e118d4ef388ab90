/*
 * Holds the navigation actions of the live verification screen. It adds no screen-specific step,
 * and every factory forwards to NavUserVerificationDirections to open or close the error,
 * occupation and licence-country popups. The returned NavDirections is meant for
 * NavController.navigate.
 */
package uk.co.obrinor.ui.driverVerification.licenceVerification;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import uk.co.obrinor.NavUserVerificationDirections;

public class LiveVerificationAtSignupFragmentDirections {
  /**
   * Private constructor, because only the static methods are meant to be used.
   */
  private LiveVerificationAtSignupFragmentDirections() {
  }

  /**
   * Passes title and message straight through. The non-null markers are lint hints only, so a null
   * would reach the shared factory unchecked.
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
}
