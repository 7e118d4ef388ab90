/*
 * Creates the navigation actions that leave the residency step. One goes on to the credit history
 * check with no arguments, and one leads to the not-eligible destination with a mandatory "reason"
 * put into its Bundle under that key. The shared popup open and close actions are forwarded to
 * NavUserVerificationDirections unchanged.
 */
package uk.co.obrinor.ui.driverVerification.driverEligibility;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import uk.co.obrinor.NavUserVerificationDirections;
import uk.co.obrinor.R;

public class ResidencyCheckFragmentDirections {
  /**
   * Blocks instantiation; the class only exposes static factories.
   */
  private ResidencyCheckFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionResidencyFragmentToCreditHistoryCheckFragment() {
    // The destination receives no arguments, just this action id.
    return new ActionOnlyNavDirections(R.id.action_residencyFragment_to_creditHistoryCheckFragment);
  }

  @NonNull
  public static ActionResidencyFragmentToDriverNotEligibleFragment actionResidencyFragmentToDriverNotEligibleFragment(
      @NonNull String reason) {
    // A null reason is rejected here with IllegalArgumentException, before any navigation happens.
    return new ActionResidencyFragmentToDriverNotEligibleFragment(reason);
  }

  @NonNull
  public static NavUserVerificationDirections.GoToDriverVerificationErrorMessagePopup goToDriverVerificationErrorMessagePopup(
      @NonNull String title, @NonNull String message) {
    return NavUserVerificationDirections.goToDriverVerificationErrorMessagePopup(title, message);
  }

  @NonNull
  public static NavDirections goToChooseOccupationAtSignupPopup() {
    return NavUserVerificationDirections.goToChooseOccupationAtSignupPopup();
  }

  @NonNull
  public static NavDirections actionCloseDriverVerificationErrorMessagePopup() {
    return NavUserVerificationDirections.actionCloseDriverVerificationErrorMessagePopup();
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

  public static class ActionResidencyFragmentToDriverNotEligibleFragment implements NavDirections {
    /**
     * A name-to-value map with the single key "reason", written only by the constructor and
     * setReason.
     */
    private final HashMap arguments = new HashMap();

    private ActionResidencyFragmentToDriverNotEligibleFragment(@NonNull String reason) {
      if (reason == null) {
        throw new IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reason", reason);
    }

    /**
     * The same null guard as the constructor keeps the reason non-null. The instance itself is
     * changed and returned, so its equality and hash follow the new value.
     */
    @NonNull
    public ActionResidencyFragmentToDriverNotEligibleFragment setReason(@NonNull String reason) {
      if (reason == null) {
        throw new IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reason", reason);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is made for each call, and the reason is copied into it as a String under
      // "reason".
      Bundle __result = new Bundle();
      if (arguments.containsKey("reason")) {
        String reason = (String) arguments.get("reason");
        __result.putString("reason", reason);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_residencyFragment_to_driverNotEligibleFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getReason() {
      // Never null, since both paths that store the value reject null.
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
      ActionResidencyFragmentToDriverNotEligibleFragment that = (ActionResidencyFragmentToDriverNotEligibleFragment) object;
      if (arguments.containsKey("reason") != that.arguments.containsKey("reason")) {
        return false;
      }
      // Because the reason is never null, this branch always takes the String equals comparison.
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
      int result = 1;
      // For reason "A" (hash 65), 31*1+65 = 96, so the result is 2976 plus the action id.
      result = 31 * result + (getReason() != null ? getReason().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionResidencyFragmentToDriverNotEligibleFragment(actionId=" + getActionId() + "){"
          + "reason=" + getReason()
          + "}";
    }
  }
}
