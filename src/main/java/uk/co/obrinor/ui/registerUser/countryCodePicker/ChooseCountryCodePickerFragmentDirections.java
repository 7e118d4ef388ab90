/*
 * Gives the country-code picker screen its navigation actions as static methods. Each one forwards
 * to NavUserRegistrationDirections, so this screen hands out the same action objects as the rest
 * of the registration flow, including the shared popups.
 */
package uk.co.obrinor.ui.registerUser.countryCodePicker;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import uk.co.obrinor.NavUserRegistrationDirections;

public class ChooseCountryCodePickerFragmentDirections {
  /**
   * Private, so the class is only a holder of static methods and is never instantiated.
   */
  private ChooseCountryCodePickerFragmentDirections() {
  }

  @NonNull
  public static NavDirections goToChooseCountryCodePrefixAtSignupPopup() {
    return NavUserRegistrationDirections.goToChooseCountryCodePrefixAtSignupPopup();
  }

  @NonNull
  public static NavDirections actionCloseChooseCountryCodePrefixAtSignupPopup() {
    return NavUserRegistrationDirections.actionCloseChooseCountryCodePrefixAtSignupPopup();
  }

  @NonNull
  public static NavUserRegistrationDirections.GoToRegisterUserErrorMessagePopup goToRegisterUserErrorMessagePopup(
      @NonNull String message) {
    return NavUserRegistrationDirections.goToRegisterUserErrorMessagePopup(message);
  }

  @NonNull
  public static NavDirections actionCloseRegisterUserErrorMessagePopup() {
    return NavUserRegistrationDirections.actionCloseRegisterUserErrorMessagePopup();
  }
}
