/*
 * Provides the navigation actions leaving the eligible-driver screen. It has one action of its
 * own, with no arguments, toward the nested payment navigation. The shared verification-popup
 * actions are each returned unchanged from NavUserVerificationDirections.
 */
package uk.co.obrinor.ui.driverVerification.driverEligibility;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavUserVerificationDirections;
import uk.co.obrinor.R;

public class DriverEligibleFragmentDirections {
  /**
   * Private so the class is used only through its static methods.
   */
  private DriverEligibleFragmentDirections() {
  }

  /**
   * ActionOnlyNavDirections holds only the action id; the destination gets an empty arguments
   * bundle.
   */
  @NonNull
  public static NavDirections actionDriverEligibleFragmentToNestedPaymentNavigation() {
    return new ActionOnlyNavDirections(R.id.action_driverEligibleFragment_to_nestedPaymentNavigation);
  }

  @NonNull
  public static NavDirections actionCloseChooseLicenceCountryAtSignupPopup() {
    return NavUserVerificationDirections.actionCloseChooseLicenceCountryAtSignupPopup();
  }

  /**
   * The popup's title and message are forwarded as given; the result keeps the concrete popup
   * action type.
   */
  @NonNull
  public static NavUserVerificationDirections.GoToDriverVerificationErrorMessagePopup goToDriverVerificationErrorMessagePopup(
      @NonNull String title, @NonNull String message) {
    return NavUserVerificationDirections.goToDriverVerificationErrorMessagePopup(title, message);
  }

  @NonNull
  public static NavDirections actionCloseDriverVerificationErrorMessagePopup() {
    return NavUserVerificationDirections.actionCloseDriverVerificationErrorMessagePopup();
  }

  @NonNull
  public static NavDirections goToChooseOccupationAtSignupPopup() {
    return NavUserVerificationDirections.goToChooseOccupationAtSignupPopup();
  }

  @NonNull
  public static NavDirections actionCloseChooseOccupationAtSignupPopup() {
    return NavUserVerificationDirections.actionCloseChooseOccupationAtSignupPopup();
  }

  @NonNull
  public static NavDirections goToChooseLicenceCountryAtSignupPopup() {
    return NavUserVerificationDirections.goToChooseLicenceCountryAtSignupPopup();
  }
}
