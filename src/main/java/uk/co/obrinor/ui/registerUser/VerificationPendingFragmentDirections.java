/*
 * Provides the two navigation actions that leave the verification pending screen. One goes to the
 * verification failed screen with a required reason string; the other goes to the driver
 * registration complete screen with no arguments. The failure action stores reason in a HashMap
 * and rejects null both at construction and in setReason. getArguments copies the reason into a
 * Bundle under the key that VerificationFailedFragmentArgs reads back, where a missing or null
 * value would throw.
 */
package uk.co.obrinor.ui.registerUser;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.R;

public class VerificationPendingFragmentDirections {
  private VerificationPendingFragmentDirections() {
  }

  @NonNull
  public static ActionDriverVerificationPendingFragmentToVerificationFailedFragment actionDriverVerificationPendingFragmentToVerificationFailedFragment(
      @NonNull String reason) {
    // Validation happens in the constructor, so a null reason throws here before any navigation.
    return new ActionDriverVerificationPendingFragmentToVerificationFailedFragment(reason);
  }

  @NonNull
  public static NavDirections actionDriverVerificationPendingFragmentToDriverRegistrationCompleteFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_driverVerificationPendingFragment_to_driverRegistrationCompleteFragment);
  }

  /**
   * The private constructor leaves the static factory as the only way to create this action.
   */
  public static class ActionDriverVerificationPendingFragmentToVerificationFailedFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionDriverVerificationPendingFragmentToVerificationFailedFragment(
        @NonNull String reason) {
      if (reason == null) {
        throw new IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reason", reason);
    }

    @NonNull
    public ActionDriverVerificationPendingFragmentToVerificationFailedFragment setReason(
        @NonNull String reason) {
      if (reason == null) {
        throw new IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reason", reason);
      // Returns this so that the setter chains directly after the factory call.
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key is always set by the constructor, so the Bundle carries the reason on every
      // navigation.
      if (arguments.containsKey("reason")) {
        String reason = (String) arguments.get("reason");
        __result.putString("reason", reason);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resolves to the navigation action that leads to the verification failed screen.
      return R.id.action_driverVerificationPendingFragment_to_verificationFailedFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getReason() {
      return (String) arguments.get("reason");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionDriverVerificationPendingFragmentToVerificationFailedFragment that = (ActionDriverVerificationPendingFragmentToVerificationFailedFragment) object;
      if (arguments.containsKey("reason") != that.arguments.containsKey("reason")) {
        return false;
      }
      // Null-aware: equal when both reasons are null; otherwise String.equals decides.
      if (getReason() != null ? !getReason().equals(that.getReason()) : that.getReason() != null) {
        return false;
      }
      // The action id is compared as well, though it is the same constant for every instance of
      // this class.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getReason() != null ? getReason().hashCode() : 0);
      // Folds in the reason's hash and then the action id. For reason "a" the result is 31 * (31 +
      // 97) + actionId, which is 3968 plus the id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDriverVerificationPendingFragmentToVerificationFailedFragment(actionId=" + getActionId() + "){"
          + "reason=" + getReason()
          + "}";
    }
  }
}
