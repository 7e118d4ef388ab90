/*
 * Supplies the navigation actions available from the marketing opt-in screen. There are two
 * forward exits, one to email verification and one straight to user type choice, each built as an
 * action with no arguments from its resource id. The caller decides which exit to take. The four
 * popup actions are forwarded to NestedNavigation02Directions.
 */
package uk.co.obrinor.ui.registerUser;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavUserRegistrationDirections;
import uk.co.obrinor.NestedNavigation02Directions;
import uk.co.obrinor.R;

public class MarketingOptinFragmentDirections {
  private MarketingOptinFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMarketingOptinFragmentToVerifyEmailFragment() {
    // The first forward exit; from email verification, VerifyEmailFragmentDirections then leads on
    // to user type choice.
    return new ActionOnlyNavDirections(R.id.action_marketingOptinFragment_to_verifyEmailFragment);
  }

  @NonNull
  public static NavDirections actionMarketingOptinFragmentToUserTypeChoiceFragment() {
    // The second exit reaches the same user type choice screen directly, skipping email
    // verification.
    return new ActionOnlyNavDirections(R.id.action_marketingOptinFragment_to_userTypeChoiceFragment);
  }

  @NonNull
  public static NavUserRegistrationDirections.GoToRegisterUserErrorMessagePopup goToRegisterUserErrorMessagePopup(
      @NonNull String messageString) {
    // Forwarded to NestedNavigation02Directions, the same class the verify-email screen uses, but
    // the returned popup type matches every other screen.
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
