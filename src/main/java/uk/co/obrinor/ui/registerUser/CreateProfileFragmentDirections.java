/*
 * Supplies the navigation actions available from the create-profile screen. The four popup actions
 * are forwarded to NestedNavigation01Directions instead of the top-level
 * NavUserRegistrationDirections. Callers still receive the same popup type as on the other
 * screens. The only forward step declared here leads to the marketing opt-in screen.
 */
package uk.co.obrinor.ui.registerUser;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavUserRegistrationDirections;
import uk.co.obrinor.NestedNavigation01Directions;
import uk.co.obrinor.R;

public class CreateProfileFragmentDirections {
  private CreateProfileFragmentDirections() {
  }

  /**
   * Although the call goes through NestedNavigation01Directions, the declared result is the
   * NavUserRegistrationDirections popup class, so code that reads or sets the message works the
   * same on every screen.
   */
  @NonNull
  public static NavUserRegistrationDirections.GoToRegisterUserErrorMessagePopup goToRegisterUserErrorMessagePopup(
      @NonNull String messageString) {
    return NestedNavigation01Directions.goToRegisterUserErrorMessagePopup(messageString);
  }

  @NonNull
  public static NavDirections goToChooseCountryCodePrefixAtSignupPopup() {
    return NestedNavigation01Directions.goToChooseCountryCodePrefixAtSignupPopup();
  }

  @NonNull
  public static NavDirections actionCloseRegisterUserErrorMessagePopup() {
    return NestedNavigation01Directions.actionCloseRegisterUserErrorMessagePopup();
  }

  @NonNull
  public static NavDirections actionCloseChooseCountryCodePrefixAtSignupPopup() {
    return NestedNavigation01Directions.actionCloseChooseCountryCodePrefixAtSignupPopup();
  }

  /**
   * A forward action with no arguments, built from its id the same way as the login-to-profile
   * step.
   */
  @NonNull
  public static NavDirections actionCreateProfileFragmentToMarketingOptinFragment() {
    return new ActionOnlyNavDirections(R.id.action_createProfileFragment_to_marketingOptinFragment);
  }
}
