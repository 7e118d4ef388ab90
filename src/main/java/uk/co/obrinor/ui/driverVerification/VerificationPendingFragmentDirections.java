/*
 * Lists the navigation actions of the verification-pending screen. Six popup open and close
 * actions forward to NavUserVerificationDirections. The move to the registration-complete screen
 * is an argument-free action. The move to the failure screen uses the nested typed action class,
 * which requires a non-null reason, returns it in a Bundle from getArguments and compares both
 * reason and action id in equals and hashCode.
 */
package uk.co.obrinor.ui.driverVerification;

import android.os.Bundle;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import uk.co.obrinor.NavUserVerificationDirections;
import uk.co.obrinor.R;

public class VerificationPendingFragmentDirections {
  private VerificationPendingFragmentDirections() {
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

  @NonNull
  public static NavDirections actionCloseChooseLicenceCountryAtSignupPopup() {
    return NavUserVerificationDirections.actionCloseChooseLicenceCountryAtSignupPopup();
  }

  @NonNull
  public static NavDirections actionDriverVerificationPendingFragmentToDriverRegistrationCompleteFragment(
      ) {
    // No arguments are attached for this move.
    return new ActionOnlyNavDirections(R.id.action_driverVerificationPendingFragment_to_driverRegistrationCompleteFragment);
  }

  @NonNull
  public static ActionDriverVerificationPendingFragmentToVerificationFailedFragment actionDriverVerificationPendingFragmentToVerificationFailedFragment(
      @NonNull String reason) {
    // A null reason throws IllegalArgumentException from the action's constructor.
    return new ActionDriverVerificationPendingFragmentToVerificationFailedFragment(reason);
  }

  public static class ActionDriverVerificationPendingFragmentToVerificationFailedFragment implements NavDirections {
    /**
     * Holds the action's arguments by name; getArguments turns the map into a new Bundle each
     * time.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from the static factory method above, and the null check
     * always runs.
     */
    private ActionDriverVerificationPendingFragmentToVerificationFailedFragment(
        @NonNull String reason) {
      if (reason == null) {
        throw new IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reason", reason);
    }

    /**
     * Returns this, so a caller can replace the reason in a chain before navigating; the null
     * check repeats the constructor's rule.
     */
    @NonNull
    public ActionDriverVerificationPendingFragmentToVerificationFailedFragment setReason(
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
      // The key reason is the one VerificationFailedFragmentArgs.fromBundle reads, so that class
      // can rebuild its arguments from this Bundle.
      Bundle __result = new Bundle();
      if (arguments.containsKey("reason")) {
        String reason = (String) arguments.get("reason");
        __result.putString("reason", reason);
      }      return __result;
    }

    @Override
    public int getActionId() {
      // Fixed for this class; the navigation graph's action with this id decides where the move
      // leads.
      return R.id.action_driverVerificationPendingFragment_to_verification_failed_fragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getReason() {
      return (String) arguments.get("reason");
    }

    @Override
    @SuppressWarnings("unchecked")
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
      if (getReason() != null ? !getReason().equals(that.getReason()) : that.getReason() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getReason() != null ? getReason().hashCode() : 0);
      // Worked example: reason "x" gives 31 + 120 = 151, then 31*151 = 4681 plus the action id
      // resource value.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "ActionDriverVerificationPendingFragmentToVerificationFailedFragment(actionId=" + getActionId() + "){"
          + "reason=" + getReason()
          + "}";
    }
  }
}
