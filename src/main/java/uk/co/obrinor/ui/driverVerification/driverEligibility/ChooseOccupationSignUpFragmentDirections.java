/*
 * Collects the navigation actions a caller can take from the occupation-choice screen at sign-up.
 * Every method returns the matching action from NavUserVerificationDirections unchanged. They
 * cover opening and closing the licence-country, occupation and error-message popups, so changing
 * an action there changes it here.
 */
package uk.co.obrinor.ui.driverVerification.driverEligibility;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavUserVerificationDirections;

public class ChooseOccupationSignUpFragmentDirections {
  /**
   * Private so the class is only used through its static factory methods.
   */
  private ChooseOccupationSignUpFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCloseChooseLicenceCountryAtSignupPopup() {
    return NavUserVerificationDirections.actionCloseChooseLicenceCountryAtSignupPopup();
  }

  /**
   * Passes title and message through unchanged and keeps the concrete popup action type in the
   * return, rather than widening it to NavDirections.
   */
  @NonNull
  public static NavUserVerificationDirections.GoToDriverVerificationErrorMessagePopup goToDriverVerificationErrorMessagePopup(
      @NonNull String title, @NonNull String message) {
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
}
