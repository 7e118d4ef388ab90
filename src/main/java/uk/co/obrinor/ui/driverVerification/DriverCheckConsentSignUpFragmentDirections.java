/*
 * Supplies the navigation actions for the driver-check consent sign-up screen as static factory
 * methods. Six of them forward to NavUserVerificationDirections, so the error, occupation and
 * licence-country popups open and close with the same actions as every other screen that delegates
 * there. The last one builds an argument-free action to the residency screen from its resource id.
 */
package uk.co.obrinor.ui.driverVerification;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavUserVerificationDirections;
import uk.co.obrinor.R;

public class DriverCheckConsentSignUpFragmentDirections {
  /**
   * Private, so the class only holds static methods and is never instantiated.
   */
  private DriverCheckConsentSignUpFragmentDirections() {
  }

  @NonNull
  public static NavUserVerificationDirections.GoToDriverVerificationErrorMessagePopup goToDriverVerificationErrorMessagePopup(
      @NonNull String title, @NonNull String message) {
    // Title and message are passed unchanged to the shared action factory, which builds the typed
    // popup action.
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

  @NonNull
  public static NavDirections actionDriverCheckConsentSignUpFragmentToResidencyFragment() {
    // ActionOnlyNavDirections carries only the action id, so the destination receives an empty
    // arguments Bundle.
    return new ActionOnlyNavDirections(R.id.action_driverCheckConsentSignUpFragment_to_residencyFragment);
  }
}
