/*
 * Static factories for the navigation actions from the registered-address screen. Besides the
 * shared popup actions, which forward to NavUserVerificationDirections, it offers an argument-free
 * move to the pending-verification screen and a move to the verification-failed screen that must
 * carry a non-null reason string. That reason travels in the nested action object, which stores it
 * in a map, lets setReason replace it, and turns it into a Bundle when the navigation framework
 * asks for its arguments.
 */
package uk.co.obrinor.ui.driverVerification.address;

import android.os.Bundle;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import uk.co.obrinor.NavUserVerificationDirections;
import uk.co.obrinor.R;

public class RegisteredAddressFragmentDirections {
  private RegisteredAddressFragmentDirections() {
  }

  @NonNull
  public static NavUserVerificationDirections.GoToDriverVerificationErrorMessagePopup goToDriverVerificationErrorMessagePopup(
      @NonNull String messageString, @NonNull String titleString) {
    return NavUserVerificationDirections.goToDriverVerificationErrorMessagePopup(messageString, titleString);
  }

  @NonNull
  public static NavDirections actionCloseDriverVerificationErrorMessagePopup() {
    return NavUserVerificationDirections.actionCloseDriverVerificationErrorMessagePopup();
  }

  /**
   * Argument-free move; ActionOnlyNavDirections supplies the action id and an empty bundle.
   */
  @NonNull
  public static NavDirections actionRegisteredAddressFragmentToDriverVerificationPendingFragment() {
    return new ActionOnlyNavDirections(R.id.actionRegisteredAddressFragmentToDriverVerificationPendingFragment);
  }

  /**
   * Returns a new, mutable action on each call; the constructor rejects a null reason.
   */
  @NonNull
  public static ActionRegisteredAddressFragmentToVerificationFailedFragment actionRegisteredAddressFragmentToVerificationFailedFragment(
      @NonNull String reason) {
    return new ActionRegisteredAddressFragmentToVerificationFailedFragment(reason);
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

  @NonNull
  public static NavDirections actionCloseChooseLicenceCountryAtSignupPopup() {
    return NavUserVerificationDirections.actionCloseChooseLicenceCountryAtSignupPopup();
  }

  public static class ActionRegisteredAddressFragmentToVerificationFailedFragment implements NavDirections {
    /**
     * Holds only the "reason" entry, which is always present once construction succeeds.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionRegisteredAddressFragmentToVerificationFailedFragment(@NonNull String reason) {
      // Rejecting null here means getReason never returns null for a constructed action.
      if (reason == null) {
        throw new IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reason", reason);
    }

    /**
     * Replaces the reason in place and returns the same object, so the action can be adjusted
     * before it is handed to navigation.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionRegisteredAddressFragmentToVerificationFailedFragment setReason(
        @NonNull String reason) {
      if (reason == null) {
        throw new IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reason", reason);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // Builds a fresh Bundle on every call. Example: reason "Address mismatch" gives a bundle
      // with one string entry under the key "reason".
      Bundle __result = new Bundle();
      if (arguments.containsKey("reason")) {
        String reason = (String) arguments.get("reason");
        __result.putString("reason", reason);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Fixed for this class and ties the action to its entry in the navigation resources.
      return R.id.actionRegisteredAddressFragmentToVerificationFailedFragment;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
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
      ActionRegisteredAddressFragmentToVerificationFailedFragment that = (ActionRegisteredAddressFragmentToVerificationFailedFragment) object;
      // Compares key presence, then the reason, then the action id; the id is the same for every
      // instance of this class, so two instances are equal exactly when their reasons are equal.
      if (arguments.containsKey("reason") != that.arguments.containsKey("reason")) {
        return false;
      }
      if (getReason() != null ? !getReason().equals(that.getReason()) : that.getReason() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Combines the reason hash r with the action id: 31*(31*1+r)+id, that is 961+31r+id.
      int __result = 1;
      __result = 31 * __result + (getReason() != null ? getReason().hashCode() : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      // Shows the action id alongside the reason, in the form
      // ActionRegisteredAddressFragmentToVerificationFailedFragment(actionId=...){reason=...}.
      return "ActionRegisteredAddressFragmentToVerificationFailedFragment(actionId=" + getActionId() + "){"
          + "reason=" + getReason()
          + "}";
    }
  }
}
