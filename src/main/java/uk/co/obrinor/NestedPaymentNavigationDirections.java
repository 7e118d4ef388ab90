/*
 * Static entry points for navigation actions in the payment graph. Six of the seven methods
 * forward unchanged to the method of the same name on NavUserVerificationDirections, so the action
 * ids and argument handling live there. Only the payment-card close action is built here. The
 * class keeps no state and cannot be instantiated.
 */
package uk.co.obrinor;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class NestedPaymentNavigationDirections {
  /**
   * Private, so the methods can only be reached statically.
   */
  private NestedPaymentNavigationDirections() {
  }

  @NonNull
  public static NavDirections actionCloseChooseLicenceCountryAtSignupPopup() {
    return NavUserVerificationDirections.actionCloseChooseLicenceCountryAtSignupPopup();
  }

  @NonNull
  public static NavDirections actionCloseChooseOccupationAtSignupPopup() {
    return NavUserVerificationDirections.actionCloseChooseOccupationAtSignupPopup();
  }

  @NonNull
  public static NavDirections actionCloseDriverVerificationErrorMessagePopup() {
    return NavUserVerificationDirections.actionCloseDriverVerificationErrorMessagePopup();
  }

  @NonNull
  public static NavDirections actionClosePaymentCardFragmentAtDriverVerification() {
    // The only action defined locally: ActionOnlyNavDirections carries just this action id, so
    // navigating with it supplies an empty argument bundle.
    return new ActionOnlyNavDirections(R.id.actionClosePaymentCardFragmentAtDriverVerification);
  }

  @NonNull
  public static NavDirections goToChooseLicenceCountryAtSignupPopup() {
    return NavUserVerificationDirections.goToChooseLicenceCountryAtSignupPopup();
  }

  @NonNull
  public static NavDirections goToChooseOccupationAtSignupPopup() {
    return NavUserVerificationDirections.goToChooseOccupationAtSignupPopup();
  }

  @NonNull
  public static NavUserVerificationDirections.GoToDriverVerificationErrorMessagePopup goToDriverVerificationErrorMessagePopup(
      @NonNull final String title, @NonNull final String message) {
    // Title and message are forwarded in the same order. Both are Strings, so swapping them at a
    // call site still compiles but shows them in the wrong places.
    return NavUserVerificationDirections.goToDriverVerificationErrorMessagePopup( title, message);
  }
}
