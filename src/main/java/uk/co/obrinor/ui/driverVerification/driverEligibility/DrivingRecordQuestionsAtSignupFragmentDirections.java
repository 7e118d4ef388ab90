/*
 * Offers the navigation actions from the driving-record questions screen at sign-up. It has one
 * action of its own, with no arguments, whose id leads to the selfie-verification step. The shared
 * popup actions are returned unchanged from NavUserVerificationDirections.
 */
package uk.co.obrinor.ui.driverVerification.driverEligibility;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavUserVerificationDirections;
import uk.co.obrinor.R;

public class DrivingRecordQuestionsAtSignupFragmentDirections {
  /**
   * Private so the class is only used through its static methods.
   */
  private DrivingRecordQuestionsAtSignupFragmentDirections() {
  }

  /**
   * The action id carries no arguments, so the selfie step receives an empty Bundle.
   */
  @NonNull
  public static NavDirections actionEuRegoQuestionsFragmentToSelfieForVerificationFragment() {
    return new ActionOnlyNavDirections(R.id.action_EuRegoQuestionsFragment_to_selfieForVerificationFragment);
  }

  @NonNull
  public static NavDirections actionCloseChooseLicenceCountryAtSignupPopup() {
    return NavUserVerificationDirections.actionCloseChooseLicenceCountryAtSignupPopup();
  }

  /**
   * Title and message are forwarded as given; the result keeps the concrete popup action type.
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
