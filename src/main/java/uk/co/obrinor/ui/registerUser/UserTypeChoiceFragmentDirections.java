/*
 * Supplies the navigation actions available from the user type choice screen. These are only the
 * four shared actions that open and close the error and country-code popups, each forwarded
 * unchanged to NavUserRegistrationDirections. No forward step is declared here.
 */
package uk.co.obrinor.ui.registerUser;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import uk.co.obrinor.NavUserRegistrationDirections;

public class UserTypeChoiceFragmentDirections {
  private UserTypeChoiceFragmentDirections() {
  }

  @NonNull
  public static NavUserRegistrationDirections.GoToRegisterUserErrorMessagePopup goToRegisterUserErrorMessagePopup(
      @NonNull String messageString) {
    // The caller passes the non-null error text that the popup will show.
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
}
