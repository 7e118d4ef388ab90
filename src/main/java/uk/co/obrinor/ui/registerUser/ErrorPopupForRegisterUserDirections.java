/*
 * Supplies the navigation actions available from the error popup itself. These are the same four
 * actions that open and close the error and country-code popups on the other registration screens,
 * each forwarded unchanged to NavUserRegistrationDirections. This class declares no actions of its
 * own.
 */
package uk.co.obrinor.ui.registerUser;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import uk.co.obrinor.NavUserRegistrationDirections;

public class ErrorPopupForRegisterUserDirections {
  private ErrorPopupForRegisterUserDirections() {
  }

  @NonNull
  public static NavUserRegistrationDirections.GoToRegisterUserErrorMessagePopup goToRegisterUserErrorMessagePopup(
      @NonNull String messageString) {
    // The popup can open another error popup with a new non-null messageString through the same
    // shared action type.
    return NavUserRegistrationDirections.goToRegisterUserErrorMessagePopup(messageString);
  }

  @NonNull
  public static NavDirections goToChooseCountryCodePrefixAtSignupPopup() {
    return NavUserRegistrationDirections.goToChooseCountryCodePrefixAtSignupPopup();
  }

  @NonNull
  public static NavDirections actionCloseRegisterUserErrorMessagePopup() {
    // Returns plain NavDirections with no arguments; it is the close counterpart to the open
    // action above.
    return NavUserRegistrationDirections.actionCloseRegisterUserErrorMessagePopup();
  }

  @NonNull
  public static NavDirections actionCloseChooseCountryCodePrefixAtSignupPopup() {
    return NavUserRegistrationDirections.actionCloseChooseCountryCodePrefixAtSignupPopup();
  }
}
