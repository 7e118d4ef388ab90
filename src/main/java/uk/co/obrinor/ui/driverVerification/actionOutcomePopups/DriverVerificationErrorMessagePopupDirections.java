/*
 * Static factories for the navigation actions offered by the error message popup. Each method
 * forwards to the method of the same name on NavUserVerificationDirections, giving the popup the
 * shared actions that open or close the error popup and the occupation and licence-country signup
 * popups. The private constructor prevents instantiation.
 */
package uk.co.obrinor.ui.driverVerification.actionOutcomePopups;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import uk.co.obrinor.NavUserVerificationDirections;

public class DriverVerificationErrorMessagePopupDirections {
  private DriverVerificationErrorMessagePopupDirections() {
  }

  /**
   * Passes both strings unchanged to the shared action, which declares them non-null.
   */
  @NonNull
  public static NavUserVerificationDirections.GoToDriverVerificationErrorMessagePopup goToDriverVerificationErrorMessagePopup(
      @NonNull String messageString, @NonNull String titleString) {
    return NavUserVerificationDirections.goToDriverVerificationErrorMessagePopup(messageString, titleString);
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
