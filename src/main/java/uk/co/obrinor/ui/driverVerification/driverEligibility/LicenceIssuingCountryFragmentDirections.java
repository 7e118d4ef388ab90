/*
 * Supplies the navigation actions available from the licence issuing country step. An action with
 * no arguments moves on to the driving experience check, and a not-eligible action carries a
 * required "reason" string in its argument Bundle. The remaining factories forward unchanged to
 * NavUserVerificationDirections, so the popup actions match those offered by the other steps.
 */
package uk.co.obrinor.ui.driverVerification.driverEligibility;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import uk.co.obrinor.NavUserVerificationDirections;
import uk.co.obrinor.R;

public class LicenceIssuingCountryFragmentDirections {
  /**
   * Private and empty, so the class is never instantiated and is used only through its static
   * methods.
   */
  private LicenceIssuingCountryFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionLicenceIssuingCountryFragmentToDrivingExperienceCheckFragment(
      ) {
    // No arguments travel with this action; ActionOnlyNavDirections supplies an empty Bundle.
    return new ActionOnlyNavDirections(R.id.action_licenceIssuingCountryFragment_to_drivingExperienceCheckFragment);
  }

  @NonNull
  public static ActionLicenceIssuingCountryFragmentToDriverNotEligibleFragment actionLicenceIssuingCountryFragmentToDriverNotEligibleFragment(
      @NonNull String reason) {
    // Only this factory can reach the nested class's private constructor, and a null reason throws
    // IllegalArgumentException here.
    return new ActionLicenceIssuingCountryFragmentToDriverNotEligibleFragment(reason);
  }

  @NonNull
  public static NavUserVerificationDirections.GoToDriverVerificationErrorMessagePopup goToDriverVerificationErrorMessagePopup(
      @NonNull String title, @NonNull String message) {
    // The title and message are forwarded unchanged to the shared directions class.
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

  public static class ActionLicenceIssuingCountryFragmentToDriverNotEligibleFragment implements NavDirections {
    /**
     * Holds the arguments by name. Only "reason" is ever put here, always as a non-null String.
     */
    private final HashMap arguments = new HashMap();

    private ActionLicenceIssuingCountryFragmentToDriverNotEligibleFragment(@NonNull String reason) {
      if (reason == null) {
        throw new IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reason", reason);
    }

    /**
     * Mutates and returns this instance rather than a copy, so any reference to the same object
     * sees the new reason, and its hashCode shifts.
     */
    @NonNull
    public ActionLicenceIssuingCountryFragmentToDriverNotEligibleFragment setReason(
        @NonNull String reason) {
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
      // The Bundle is rebuilt on every call from the map; the key check always succeeds because
      // the constructor stored the reason.
      Bundle __result = new Bundle();
      if (arguments.containsKey("reason")) {
        String reason = (String) arguments.get("reason");
        __result.putString("reason", reason);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The action id is fixed per class and feeds both equals and hashCode.
      return R.id.action_licenceIssuingCountryFragment_to_driverNotEligibleFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getReason() {
      // The cast is to String, the only type ever stored under this key, and the value cannot be
      // null.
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
      ActionLicenceIssuingCountryFragmentToDriverNotEligibleFragment that = (ActionLicenceIssuingCountryFragmentToDriverNotEligibleFragment) object;
      // Both instances always hold the key, so this never returns false; the reason and id checks
      // below decide equality.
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
      int result = 1;
      // With reason "b" (hash 98), 31*1+98 = 129, so the final result is 31*129 = 3999 plus the
      // action id.
      result = 31 * result + (getReason() != null ? getReason().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLicenceIssuingCountryFragmentToDriverNotEligibleFragment(actionId=" + getActionId() + "){"
          + "reason=" + getReason()
          + "}";
    }
  }
}
