/*
 * Supplies the navigation requests available from the payment card screen in driver verification.
 * Each method forwards to the factory of the same name in NestedPaymentNavigationDirections and
 * returns its result. The popup requests therefore match those the payment screen gets, and this
 * class adds no moves of its own.
 */
package uk.co.obrinor.ui.driverVerification.payment;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavUserVerificationDirections;
import uk.co.obrinor.NestedPaymentNavigationDirections;

public class PaymentCardForVerificationFragmentDirections {
  /**
   * Private, so the class is reached only through its static methods.
   */
  private PaymentCardForVerificationFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCloseChooseLicenceCountryAtSignupPopup() {
    return NestedPaymentNavigationDirections.actionCloseChooseLicenceCountryAtSignupPopup();
  }

  @NonNull
  public static NavDirections actionCloseChooseOccupationAtSignupPopup() {
    return NestedPaymentNavigationDirections.actionCloseChooseOccupationAtSignupPopup();
  }

  @NonNull
  public static NavDirections actionCloseDriverVerificationErrorMessagePopup() {
    return NestedPaymentNavigationDirections.actionCloseDriverVerificationErrorMessagePopup();
  }

  @NonNull
  public static NavDirections actionClosePaymentCardFragmentAtDriverVerification() {
    return NestedPaymentNavigationDirections.actionClosePaymentCardFragmentAtDriverVerification();
  }

  @NonNull
  public static NavDirections goToChooseLicenceCountryAtSignupPopup() {
    return NestedPaymentNavigationDirections.goToChooseLicenceCountryAtSignupPopup();
  }

  @NonNull
  public static NavDirections goToChooseOccupationAtSignupPopup() {
    return NestedPaymentNavigationDirections.goToChooseOccupationAtSignupPopup();
  }

  /**
   * The title and the message are forwarded in the order the delegate takes them, with nothing
   * added or checked.
   */
  @NonNull
  public static NavUserVerificationDirections.GoToDriverVerificationErrorMessagePopup goToDriverVerificationErrorMessagePopup(
      @NonNull String errorTitle, @NonNull String errorMessage) {
    return NestedPaymentNavigationDirections.goToDriverVerificationErrorMessagePopup(errorTitle, errorMessage);
  }
}
