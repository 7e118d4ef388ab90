/*
 * Static entry points for four navigation actions. Each one forwards unchanged to the method of
 * the same name on NestedNavigation01Directions, so callers in this graph get exactly the
 * NavDirections objects that class builds. The class holds no state and adds no checks or
 * arguments of its own.
 */
package uk.co.obrinor;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

public class NestedNavigation02Directions {
  /**
   * Private so the class serves only as a holder of static methods.
   */
  private NestedNavigation02Directions() {
  }

  @NonNull
  public static NavDirections actionCloseChooseCountryCodePrefixAtSignupPopup() {
    return NestedNavigation01Directions.actionCloseChooseCountryCodePrefixAtSignupPopup();
  }

  @NonNull
  public static NavDirections actionCloseRegisterUserErrorMessagePopup() {
    return NestedNavigation01Directions.actionCloseRegisterUserErrorMessagePopup();
  }

  @NonNull
  public static NavDirections goToChooseCountryCodePrefixAtSignupPopup() {
    return NestedNavigation01Directions.goToChooseCountryCodePrefixAtSignupPopup();
  }

  @NonNull
  public static NavUserRegistrationDirections.GoToRegisterUserErrorMessagePopup goToRegisterUserErrorMessagePopup(
      @NonNull final String errorMessage) {
    // The error message is passed through as is; any validation happens in the delegate.
    return NestedNavigation01Directions.goToRegisterUserErrorMessagePopup( errorMessage);
  }
}
