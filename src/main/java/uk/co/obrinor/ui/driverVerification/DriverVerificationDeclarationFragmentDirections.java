/*
 * Lists the navigation actions of the driver-verification declaration screen. The popup open and
 * close actions forward to NestedPaymentNavigationDirections rather than
 * NavUserVerificationDirections, so they come from the nested payment graph. An extra action
 * closes the payment card screen. The forward move to the verification screen is built here as an
 * argument-free action.
 */
package uk.co.obrinor.ui.driverVerification;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavUserVerificationDirections;
import uk.co.obrinor.NestedPaymentNavigationDirections;
import uk.co.obrinor.R;

public class DriverVerificationDeclarationFragmentDirections {
  /**
   * Never instantiated; all members are static.
   */
  private DriverVerificationDeclarationFragmentDirections() {
  }

  @NonNull
  public static NavUserVerificationDirections.GoToDriverVerificationErrorMessagePopup goToDriverVerificationErrorMessagePopup(
      @NonNull String title, @NonNull String message) {
    // The declared return type is NavUserVerificationDirections' typed popup action, but the value
    // comes from NestedPaymentNavigationDirections.
    return NestedPaymentNavigationDirections.goToDriverVerificationErrorMessagePopup(title, message);
  }

  @NonNull
  public static NavDirections actionCloseDriverVerificationErrorMessagePopup() {
    return NestedPaymentNavigationDirections.actionCloseDriverVerificationErrorMessagePopup();
  }

  @NonNull
  public static NavDirections goToChooseOccupationAtSignupPopup() {
    return NestedPaymentNavigationDirections.goToChooseOccupationAtSignupPopup();
  }

  @NonNull
  public static NavDirections actionCloseChooseOccupationAtSignupPopup() {
    return NestedPaymentNavigationDirections.actionCloseChooseOccupationAtSignupPopup();
  }

  @NonNull
  public static NavDirections goToChooseLicenceCountryAtSignupPopup() {
    return NestedPaymentNavigationDirections.goToChooseLicenceCountryAtSignupPopup();
  }

  @NonNull
  public static NavDirections actionCloseChooseLicenceCountryAtSignupPopup() {
    return NestedPaymentNavigationDirections.actionCloseChooseLicenceCountryAtSignupPopup();
  }

  @NonNull
  public static NavDirections actionClosePaymentCardFragmentAtDriverVerification() {
    // Closes the payment card screen; like the popup actions, it comes from the nested payment
    // graph.
    return NestedPaymentNavigationDirections.actionClosePaymentCardFragmentAtDriverVerification();
  }

  @NonNull
  public static NavDirections actionDriverVerificationDeclarationFragmentToYotiVerificationFragment(
      ) {
    // Carries only the action id, so the verification screen receives an empty arguments Bundle.
    return new ActionOnlyNavDirections(R.id.action_driverVerificationDeclarationFragment_to_yotiVerificationFragment);
  }
}
