/*
 * Supplies the navigation actions available from the email verification screen. Its single forward
 * step leads to user type choice and is built as an action with no arguments from its resource id.
 * The four popup actions are forwarded to NestedNavigation02Directions, the same class the
 * marketing opt-in screen uses. All members are static and the private constructor prevents
 * instantiation.
 */
package uk.co.obrinor.ui.registerUser;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavUserRegistrationDirections;
import uk.co.obrinor.NestedNavigation02Directions;
import uk.co.obrinor.R;

public class VerifyEmailFragmentDirections {
  private VerifyEmailFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionVerifyEmailFragmentToUserTypeChoiceFragment() {
    // Leads to the same user type choice screen that the marketing opt-in screen can reach
    // directly, so both registration paths end there.
    return new ActionOnlyNavDirections(R.id.action_verifyEmailFragment_to_userTypeChoiceFragment);
  }

  @NonNull
  public static NavUserRegistrationDirections.GoToRegisterUserErrorMessagePopup goToRegisterUserErrorMessagePopup(
      @NonNull String messageString) {
    // Returns the shared popup type, so the error message handling matches the other registration
    // screens.
    return NestedNavigation02Directions.goToRegisterUserErrorMessagePopup(messageString);
  }

  @NonNull
  public static NavDirections goToChooseCountryCodePrefixAtSignupPopup() {
    return NestedNavigation02Directions.goToChooseCountryCodePrefixAtSignupPopup();
  }

  @NonNull
  public static NavDirections actionCloseRegisterUserErrorMessagePopup() {
    return NestedNavigation02Directions.actionCloseRegisterUserErrorMessagePopup();
  }

  @NonNull
  public static NavDirections actionCloseChooseCountryCodePrefixAtSignupPopup() {
    return NestedNavigation02Directions.actionCloseChooseCountryCodePrefixAtSignupPopup();
  }
}
