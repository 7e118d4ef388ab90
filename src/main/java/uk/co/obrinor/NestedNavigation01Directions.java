/*
 * Exposes the user-registration actions under a second holder by forwarding each call to
 * NavUserRegistrationDirections. Both holders therefore return the same kinds of objects with the
 * same action ids and the same null checks.
 */
package uk.co.obrinor;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

public class NestedNavigation01Directions {
  private NestedNavigation01Directions() {
  }

  @NonNull
  public static NavDirections actionCloseChooseCountryCodePrefixAtSignupPopup() {
    return NavUserRegistrationDirections.actionCloseChooseCountryCodePrefixAtSignupPopup();
  }

  @NonNull
  public static NavDirections goToChooseCountryCodePrefixAtSignupPopup() {
    return NavUserRegistrationDirections.goToChooseCountryCodePrefixAtSignupPopup();
  }

  /**
   * The returned type is the nested class of NavUserRegistrationDirections, so a null
   * messageString throws IllegalArgumentException from that class's constructor.
   */
  @NonNull
  public static NavUserRegistrationDirections.GoToRegisterUserErrorMessagePopup goToRegisterUserErrorMessagePopup(
      @NonNull String messageString) {
    return NavUserRegistrationDirections.goToRegisterUserErrorMessagePopup(messageString);
  }

  @NonNull
  public static NavDirections actionCloseRegisterUserErrorMessagePopup() {
    return NavUserRegistrationDirections.actionCloseRegisterUserErrorMessagePopup();
  }
}
