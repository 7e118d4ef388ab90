/*
 * Supplies the navigation actions available from the create-login screen. The four popup actions
 * that open and close the error and country-code popups are forwarded unchanged to
 * NavUserRegistrationDirections, so they share one definition with the other registration screens.
 * The move forward to the profile screen is built here from its resource id. All members are
 * static and the private constructor prevents instantiation.
 */
package uk.co.obrinor.ui.registerUser;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavUserRegistrationDirections;
import uk.co.obrinor.R;

public class CreateLoginFragmentDirections {
  private CreateLoginFragmentDirections() {
  }

  /**
   * Returns the shared popup action type that carries messageString, so the caller supplies the
   * error text that the popup will show.
   */
  @NonNull
  public static NavUserRegistrationDirections.GoToRegisterUserErrorMessagePopup goToRegisterUserErrorMessagePopup(
      @NonNull String messageString) {
    return NavUserRegistrationDirections.goToRegisterUserErrorMessagePopup(messageString);
  }

  @NonNull
  public static NavDirections goToChooseCountryCodePrefixAtSignupPopup() {
    return NavUserRegistrationDirections.goToChooseCountryCodePrefixAtSignupPopup();
  }

  @NonNull
  public static NavDirections actionCloseRegisterUserErrorMessagePopup() {
    return NavUserRegistrationDirections.actionCloseRegisterUserErrorMessagePopup();
  }

  @NonNull
  public static NavDirections actionCloseChooseCountryCodePrefixAtSignupPopup() {
    return NavUserRegistrationDirections.actionCloseChooseCountryCodePrefixAtSignupPopup();
  }

  /**
   * An ActionOnlyNavDirections holds only the action id and supplies an empty argument bundle, so
   * the profile screen receives no arguments from this step.
   */
  @NonNull
  public static NavDirections actionCreateLoginFragmentToCreateProfileFragment() {
    return new ActionOnlyNavDirections(R.id.action_createLoginFragment_to_createProfileFragment);
  }
}
