/*
 * Builds the navigation requests that the driver verification payment screen hands to the
 * Navigation component. Requests that open or close popups go unchanged to
 * NestedPaymentNavigationDirections. Two moves out of this screen are built here instead: one to
 * the declaration screen that carries an isCheckoutSuccessful flag, and one to the payment card
 * screen that carries only an action ID.
 */
package uk.co.obrinor.ui.driverVerification.payment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import uk.co.obrinor.NavUserVerificationDirections;
import uk.co.obrinor.NestedPaymentNavigationDirections;
import uk.co.obrinor.R;

public class DriverVerificationPaymentFragmentDirections {
  /**
   * Private and empty, so the class is only a holder for static factories and is never
   * instantiated.
   */
  private DriverVerificationPaymentFragmentDirections() {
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
   * Both strings are passed through in title-then-message order, and the returned type comes from
   * NavUserVerificationDirections.
   */
  @NonNull
  public static NavUserVerificationDirections.GoToDriverVerificationErrorMessagePopup goToDriverVerificationErrorMessagePopup(
      @NonNull String errorTitle, @NonNull String errorMessage) {
    return NestedPaymentNavigationDirections.goToDriverVerificationErrorMessagePopup(errorTitle, errorMessage);
  }

  /**
   * Each call returns a new instance, so a flag set here or changed later through the setter
   * belongs to that request alone.
   */
  @NonNull
  public static ActionVerificationPaymentFragmentToDriverVerificationDeclarationFragment actionVerificationPaymentFragmentToDriverVerificationDeclarationFragment(
      boolean isCheckoutSuccessful) {
    return new ActionVerificationPaymentFragmentToDriverVerificationDeclarationFragment(isCheckoutSuccessful);
  }

  /**
   * ActionOnlyNavDirections holds just the action ID, so the payment card screen receives an empty
   * argument Bundle from this move.
   */
  @NonNull
  public static NavDirections actionVerificationPaymentFragmentToPaymentCardForVerificationFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_verification_payment_fragment_to_payment_card_for_verification_fragment);
  }

  public static class ActionVerificationPaymentFragmentToDriverVerificationDeclarationFragment implements NavDirections {
    /**
     * Raw map keyed by argument name. The boolean is boxed when stored and unboxed by the casts
     * below. Both the private constructor and the setter put the key, so it is present on every
     * instance.
     */
    private final HashMap arguments = new HashMap();

    private ActionVerificationPaymentFragmentToDriverVerificationDeclarationFragment(
        boolean isCheckoutSuccessful) {
      arguments.put("isCheckoutSuccessful", isCheckoutSuccessful);
    }

    /**
     * Overwrites the stored flag and returns this same object, so the call can be chained before
     * navigating.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionVerificationPaymentFragmentToDriverVerificationDeclarationFragment setIsCheckoutSuccessful(
        boolean isCheckoutSuccessful) {
      this.arguments.put("isCheckoutSuccessful", isCheckoutSuccessful);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Each call builds a fresh Bundle, so a caller that edits the result does not change the
      // stored flag.
      Bundle __result = new Bundle();
      if (arguments.containsKey("isCheckoutSuccessful")) {
        boolean isCheckoutSuccessful = (boolean) arguments.get("isCheckoutSuccessful");
        __result.putBoolean("isCheckoutSuccessful", isCheckoutSuccessful);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_verification_payment_fragment_to_driver_verification_declaration_fragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsCheckoutSuccessful() {
      return (boolean) arguments.get("isCheckoutSuccessful");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionVerificationPaymentFragmentToDriverVerificationDeclarationFragment that = (ActionVerificationPaymentFragmentToDriverVerificationDeclarationFragment) object;
      // Every instance holds the key, so this test passes and equality rests on the flag and the
      // action ID.
      if (arguments.containsKey("isCheckoutSuccessful") != that.arguments.containsKey("isCheckoutSuccessful")) {
        return false;
      }
      if (getIsCheckoutSuccessful() != that.getIsCheckoutSuccessful()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Worked value: a true flag gives 31 * 1 + 1 = 32, then 31 * 32 + actionId = 992 + actionId.
      // A false flag gives 961 + actionId. This hashes the same two fields that equals compares.
      result = 31 * result + (getIsCheckoutSuccessful() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionVerificationPaymentFragmentToDriverVerificationDeclarationFragment(actionId=" + getActionId() + "){"
          + "isCheckoutSuccessful=" + getIsCheckoutSuccessful()
          + "}";
    }
  }
}
