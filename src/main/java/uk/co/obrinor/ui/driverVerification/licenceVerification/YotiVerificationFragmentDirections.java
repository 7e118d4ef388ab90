/*
 * Gathers the navigation actions of the Yoti verification screen. The error, occupation and
 * licence-country popups are delegated to NavUserVerificationDirections, beside three
 * argument-free actions to manual identification, the EU registration questions or the
 * verification selfie. Each method returns a NavDirections for NavController.navigate, and the
 * class keeps no state, so calls can come in any order.
 */
package uk.co.obrinor.ui.driverVerification.licenceVerification;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavUserVerificationDirections;
import uk.co.obrinor.R;

public class YotiVerificationFragmentDirections {
  /**
   * Private constructor; only the static methods are meant to be used.
   */
  private YotiVerificationFragmentDirections() {
  }

  /**
   * Delegates so this screen shows the same error popup, built from a title and a message, as the
   * other verification screens.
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
   * Wraps the action id in a fresh ActionOnlyNavDirections with an empty argument bundle.
   * NavController resolves it from the current destination, so this screen must be showing when
   * navigate runs.
   */
  @NonNull
  public static NavDirections actionYotiVerificationFragmentToManualIdentificationFragment() {
    return new ActionOnlyNavDirections(R.id.action_yotiVerificationFragment_to_manualIdentificationFragment);
  }

  /**
   * Built the same way, targeting the EU registration questions instead.
   */
  @NonNull
  public static NavDirections actionYotiVerificationFragmentToEuRegoQuestionsFragment() {
    return new ActionOnlyNavDirections(R.id.action_yotiVerificationFragment_to_euRegoQuestionsFragment);
  }

  /**
   * Built the same way, for the move to the verification selfie screen.
   */
  @NonNull
  public static NavDirections actionYotiVerificationFragmentToSelfieForVerificationFragment() {
    return new ActionOnlyNavDirections(R.id.action_yotiVerificationFragment_to_selfieForVerificationFragment);
  }
}
