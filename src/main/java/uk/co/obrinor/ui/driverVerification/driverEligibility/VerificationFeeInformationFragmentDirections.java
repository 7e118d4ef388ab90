/*
 * Lists the navigation actions available from the verification fee information step. Two
 * argument-free ActionOnlyNavDirections lead to the residency step and to the driver check consent
 * step, and the popup actions are delegated to NavUserVerificationDirections. The step has no
 * not-eligible action, so no argument class is needed here.
 */
package uk.co.obrinor.ui.driverVerification.driverEligibility;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavUserVerificationDirections;
import uk.co.obrinor.R;

public class VerificationFeeInformationFragmentDirections {
  /**
   * Private so the class acts only as a namespace for static factories.
   */
  private VerificationFeeInformationFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionVerificationFeeStartFragmentToResidencyFragment() {
    // Carries the action id and an empty argument Bundle.
    return new ActionOnlyNavDirections(R.id.action_verificationFeeStartFragment_to_residencyFragment);
  }

  @NonNull
  public static NavUserVerificationDirections.GoToDriverVerificationErrorMessagePopup goToDriverVerificationErrorMessagePopup(
      @NonNull String title, @NonNull String message) {
    // Title and message pass through unchanged to the shared directions class.
    return NavUserVerificationDirections.goToDriverVerificationErrorMessagePopup(title, message);
  }

  @NonNull
  public static NavDirections goToChooseOccupationAtSignupPopup() {
    return NavUserVerificationDirections.goToChooseOccupationAtSignupPopup();
  }

  @NonNull
  public static NavDirections actionCloseDriverVerificationErrorMessagePopup() {
    return NavUserVerificationDirections.actionCloseDriverVerificationErrorMessagePopup();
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
  public static NavDirections actionVerificationFeeStartFragmentToDriverCheckConsentSignUpFragment(
      ) {
    // This is also argument-free; the only thing that separates it from the residency action is
    // the action id.
    return new ActionOnlyNavDirections(R.id.action_verificationFeeStartFragment_to_driverCheckConsentSignUpFragment);
  }
}
