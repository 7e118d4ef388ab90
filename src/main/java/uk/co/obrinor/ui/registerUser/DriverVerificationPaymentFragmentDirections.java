/*
 * Offers two navigation actions out of the verification payment screen. One goes to the driver
 * verification declaration screen and carries the isCheckoutSuccessful flag; the other goes to the
 * payment card screen and carries nothing. The flagged action keeps the flag in a HashMap,
 * getArguments turns it into a Bundle under the key that DriverVerificationDeclarationFragmentArgs
 * reads, and getActionId names the action. Callers get it from the static factory and may adjust
 * it with the chaining setter before handing it to navigation.
 */
package uk.co.obrinor.ui.registerUser;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.R;

public class DriverVerificationPaymentFragmentDirections {
  private DriverVerificationPaymentFragmentDirections() {
  }

  @NonNull
  public static ActionVerificationPaymentFragmentToDriverVerificationDeclarationFragment actionVerificationPaymentFragmentToDriverVerificationDeclarationFragment(
      boolean isCheckoutSuccessful) {
    // The flag is required up front, so the returned action always carries it in its map.
    return new ActionVerificationPaymentFragmentToDriverVerificationDeclarationFragment(isCheckoutSuccessful);
  }

  @NonNull
  public static NavDirections actionVerificationPaymentFragmentToPaymentCardForVerificationFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_verificationPaymentFragment_to_paymentCardForVerificationFragment);
  }

  /**
   * The private constructor makes the factory method the only way to obtain one of these.
   */
  public static class ActionVerificationPaymentFragmentToDriverVerificationDeclarationFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionVerificationPaymentFragmentToDriverVerificationDeclarationFragment(
        boolean isCheckoutSuccessful) {
      this.arguments.put("isCheckoutSuccessful", isCheckoutSuccessful);
    }

    @NonNull
    public ActionVerificationPaymentFragmentToDriverVerificationDeclarationFragment setIsCheckoutSuccessful(
        boolean isCheckoutSuccessful) {
      this.arguments.put("isCheckoutSuccessful", isCheckoutSuccessful);
      // Returns this so that the call can chain after the factory. For example, calling the
      // factory with false and then setIsCheckoutSuccessful(true) yields a Bundle holding true.
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Writes the flag under the same key that the declaration screen's args class requires;
      // without it, that screen's fromBundle would throw.
      if (arguments.containsKey("isCheckoutSuccessful")) {
        boolean isCheckoutSuccessful = (boolean) arguments.get("isCheckoutSuccessful");
        __result.putBoolean("isCheckoutSuccessful", isCheckoutSuccessful);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_verificationPaymentFragment_to_driverVerificationDeclarationFragment;
    }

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
      if (arguments.containsKey("isCheckoutSuccessful") != that.arguments.containsKey("isCheckoutSuccessful")) {
        return false;
      }
      if (getIsCheckoutSuccessful() != that.getIsCheckoutSuccessful()) {
        return false;
      }
      // The action id also takes part in equality, although within this class it is the same
      // constant for every instance.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getIsCheckoutSuccessful() ? 1 : 0);
      // Folds in the flag and then the action id. For true the result is 31 * 32 + actionId, which
      // is 992 plus the id.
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
