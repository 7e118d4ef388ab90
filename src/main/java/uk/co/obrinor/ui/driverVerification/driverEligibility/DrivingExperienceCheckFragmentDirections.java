/*
 * Supplies the navigation actions out of the driving-experience check. One action goes to the
 * driving-record check with no arguments, and another goes to the not-eligible screen with a
 * required reason string. That reason is held in a private map and written into the action's
 * Bundle under "reason", the key DriverNotEligibleFragmentArgs.fromBundle reads back. The
 * remaining methods hand back the verification-wide popup actions from
 * NavUserVerificationDirections.
 */
package uk.co.obrinor.ui.driverVerification.driverEligibility;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import uk.co.obrinor.NavUserVerificationDirections;
import uk.co.obrinor.R;

public class DrivingExperienceCheckFragmentDirections {
  private DrivingExperienceCheckFragmentDirections() {
  }

  /**
   * A null reason throws IllegalArgumentException here, before any navigation starts.
   */
  @NonNull
  public static ActionDrivingExperienceCheckFragmentToDriverNotEligibleFragment actionDrivingExperienceCheckFragmentToDriverNotEligibleFragment(
      @NonNull String reason) {
    return new ActionDrivingExperienceCheckFragmentToDriverNotEligibleFragment(reason);
  }

  /**
   * No arguments travel with this action; its Bundle is empty.
   */
  @NonNull
  public static NavDirections actionDrivingExperienceCheckFragmentToDrivingRecordCheckFragment() {
    return new ActionOnlyNavDirections(R.id.action_drivingExperienceCheckFragment_to_drivingRecordCheckFragment);
  }

  @NonNull
  public static NavDirections actionCloseChooseLicenceCountryAtSignupPopup() {
    return NavUserVerificationDirections.actionCloseChooseLicenceCountryAtSignupPopup();
  }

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

  /**
   * Not-eligible action carrying the reason; equals and hashCode treat it as the reason plus its
   * constant action id.
   */
  public static class ActionDrivingExperienceCheckFragmentToDriverNotEligibleFragment implements NavDirections {
    /**
     * Holds only the "reason" entry, never null; the constructor puts it there and setReason
     * replaces it.
     */
    private final HashMap arguments = new HashMap();

    private ActionDrivingExperienceCheckFragmentToDriverNotEligibleFragment(@NonNull String reason) {
      if (reason == null) {
        throw new IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reason", reason);
    }

    @NonNull
    public ActionDrivingExperienceCheckFragmentToDriverNotEligibleFragment setReason(
        @NonNull String reason) {
      // Guards against null the same way as the constructor, then returns this so calls can be
      // chained, e.g. action.setReason(r) passed straight to navigate.
      if (reason == null) {
        throw new IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reason", reason);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      // Each call copies the current reason into a new Bundle, so a setReason made after this call
      // shows up only in later Bundles.
      Bundle __result = new Bundle();
      if (arguments.containsKey("reason")) {
        String reason = (String) arguments.get("reason");
        __result.putString("reason", reason);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_drivingExperienceCheckFragment_to_driverNotEligibleFragment;
    }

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
      ActionDrivingExperienceCheckFragmentToDriverNotEligibleFragment that = (ActionDrivingExperienceCheckFragmentToDriverNotEligibleFragment) object;
      // Checked in turn: key presence, reason text, then action id; any mismatch returns false.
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
      // Gives 31 * (31 + reasonHash) + actionId, consistent with equals.
      result = 31 * result + (getReason() != null ? getReason().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the action id and the reason, e.g. with reason "x" the text ends in "){reason=x}".
      return "ActionDrivingExperienceCheckFragmentToDriverNotEligibleFragment(actionId=" + getActionId() + "){"
          + "reason=" + getReason()
          + "}";
    }
  }
}
