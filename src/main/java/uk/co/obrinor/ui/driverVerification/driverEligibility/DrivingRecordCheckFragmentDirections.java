/*
 * Gathers the navigation actions leaving the driving-record check. There are two no-argument
 * actions, one to the eligible-driver screen and one to a further verification screen. Another
 * action goes to the not-eligible screen and must carry a reason string, and the shared popup
 * actions come unchanged from NavUserVerificationDirections. The reason action stores its argument
 * in a private map and hands it over as a Bundle under "reason", matching what
 * DriverNotEligibleFragmentArgs.fromBundle expects.
 */
package uk.co.obrinor.ui.driverVerification.driverEligibility;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import uk.co.obrinor.NavUserVerificationDirections;
import uk.co.obrinor.R;

public class DrivingRecordCheckFragmentDirections {
  private DrivingRecordCheckFragmentDirections() {
  }

  /**
   * Building the action fails at once with IllegalArgumentException if reason is null, so a
   * missing reason is caught before navigating rather than on the receiving screen.
   */
  @NonNull
  public static ActionDrivingRecordCheckFragmentToDriverNotEligibleFragment actionDrivingRecordCheckFragmentToDriverNotEligibleFragment(
      @NonNull String reason) {
    return new ActionDrivingRecordCheckFragmentToDriverNotEligibleFragment(reason);
  }

  /**
   * ActionOnlyNavDirections carries only the id, so the eligible screen gets no arguments from
   * this route.
   */
  @NonNull
  public static NavDirections actionDrivingRecordCheckFragmentToDriverEligibleFragment() {
    return new ActionOnlyNavDirections(R.id.action_drivingRecordCheckFragment_to_driverEligibleFragment);
  }

  /**
   * Also argument-free; the caller decides which of these two routes is used.
   */
  @NonNull
  public static NavDirections actionDrivingRecordCheckFragmentToYotiVerificationFragment() {
    return new ActionOnlyNavDirections(R.id.action_drivingRecordCheckFragment_to_yotiVerificationFragment);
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
   * Reason-carrying action; because the action id is fixed, two instances compare equal when their
   * reasons are equal.
   */
  public static class ActionDrivingRecordCheckFragmentToDriverNotEligibleFragment implements NavDirections {
    /**
     * Holds one entry, "reason", set at construction and only ever replaced with another non-null
     * String.
     */
    private final HashMap arguments = new HashMap();

    private ActionDrivingRecordCheckFragmentToDriverNotEligibleFragment(@NonNull String reason) {
      if (reason == null) {
        throw new IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reason", reason);
    }

    @NonNull
    public ActionDrivingRecordCheckFragmentToDriverNotEligibleFragment setReason(
        @NonNull String reason) {
      // Null is rejected so getReason and getArguments never see it; the new reason replaces the
      // old one in place.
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
      // Built fresh on each call; the reason is copied with putString, so the destination reads it
      // with getString.
      Bundle __result = new Bundle();
      if (arguments.containsKey("reason")) {
        String reason = (String) arguments.get("reason");
        __result.putString("reason", reason);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_drivingRecordCheckFragment_to_driverNotEligibleFragment;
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
      ActionDrivingRecordCheckFragmentToDriverNotEligibleFragment that = (ActionDrivingRecordCheckFragmentToDriverNotEligibleFragment) object;
      // Compares presence of the key first, then the reason strings, then the action ids.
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
      // Seeded with 1 and combined with multiplier 31 per field, reason first then action id,
      // covering the same fields equals compares.
      result = 31 * result + (getReason() != null ? getReason().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDrivingRecordCheckFragmentToDriverNotEligibleFragment(actionId=" + getActionId() + "){"
          + "reason=" + getReason()
          + "}";
    }
  }
}
