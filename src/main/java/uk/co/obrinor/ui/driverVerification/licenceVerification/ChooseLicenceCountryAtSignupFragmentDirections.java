/*
 * Supplies the moves the licence-country screen can make, as static factories that each return a
 * NavDirections for a caller to pass to NavController.navigate. Every method forwards to
 * NavUserVerificationDirections. This screen therefore opens and closes the error, occupation and
 * licence-country popups with the same actions as the rest of the verification flow.
 */
package uk.co.obrinor.ui.driverVerification.licenceVerification;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import uk.co.obrinor.NavUserVerificationDirections;

public class ChooseLicenceCountryAtSignupFragmentDirections {
  /**
   * Private, so the class is never instantiated and serves only as a holder for its static
   * factories.
   */
  private ChooseLicenceCountryAtSignupFragmentDirections() {
  }

  /**
   * The popup-specific return type is kept rather than widened to NavDirections. The non-null
   * markers on title and message are lint hints that nothing here checks at runtime.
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
