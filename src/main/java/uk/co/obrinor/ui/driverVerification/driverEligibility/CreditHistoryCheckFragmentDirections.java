/*
 * Builds the navigation actions that lead away from the credit-history check. Moving on to the
 * employment check needs no arguments, while the action to the not-eligible screen carries one
 * required reason string. The popup actions shared across verification are delegated to
 * NavUserVerificationDirections. The reason action keeps its argument in a private map and copies
 * it into a Bundle under the key "reason" when asked, the same key
 * DriverNotEligibleFragmentArgs.fromBundle requires.
 */
package uk.co.obrinor.ui.driverVerification.driverEligibility;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import uk.co.obrinor.NavUserVerificationDirections;
import uk.co.obrinor.R;

public class CreditHistoryCheckFragmentDirections {
  private CreditHistoryCheckFragmentDirections() {
  }

  /**
   * The reason is checked for null in the constructor, so the returned action always holds one; it
   * can still be replaced through setReason before navigating.
   */
  @NonNull
  public static ActionCreditHistoryCheckFragmentToDriverNotEligibleFragment actionCreditHistoryCheckFragmentToDriverNotEligibleFragment(
      @NonNull String reason) {
    return new ActionCreditHistoryCheckFragmentToDriverNotEligibleFragment(reason);
  }

  /**
   * ActionOnlyNavDirections carries just this action id, so the destination receives an empty
   * arguments bundle.
   */
  @NonNull
  public static NavDirections actionCreditHistoryCheckFragmentToEmploymentCheckFragment() {
    return new ActionOnlyNavDirections(R.id.action_creditHistoryCheckFragment_to_employmentCheckFragment);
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
   * Action to the not-eligible screen that carries the reason argument; for equals and hashCode
   * its value is the reason plus a fixed action id.
   */
  public static class ActionCreditHistoryCheckFragmentToDriverNotEligibleFragment implements NavDirections {
    /**
     * Raw map from argument name to value; from construction on it holds exactly one non-null
     * entry, "reason".
     */
    private final HashMap arguments = new HashMap();

    private ActionCreditHistoryCheckFragmentToDriverNotEligibleFragment(@NonNull String reason) {
      if (reason == null) {
        throw new IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reason", reason);
    }

    @NonNull
    public ActionCreditHistoryCheckFragmentToDriverNotEligibleFragment setReason(
        @NonNull String reason) {
      // Repeats the constructor's null check so the map never holds null; a later call overwrites
      // the earlier value, so setReason("a").setReason("b") leaves "b".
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
      // A new Bundle is built on each call, so changing the returned Bundle does not change this
      // action.
      Bundle __result = new Bundle();
      if (arguments.containsKey("reason")) {
        String reason = (String) arguments.get("reason");
        __result.putString("reason", reason);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_creditHistoryCheckFragment_to_driverNotEligibleFragment;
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
      ActionCreditHistoryCheckFragmentToDriverNotEligibleFragment that = (ActionCreditHistoryCheckFragmentToDriverNotEligibleFragment) object;
      // Equality needs matching presence of the key, equal reasons by String.equals and equal
      // action ids; the id is the same constant for every instance, so in practice two actions are
      // equal exactly when their reasons are.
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
      // Starts from 1 and folds in the reason hash, then the action id, with multiplier 31, so
      // equal actions get equal hashes as equals requires.
      result = 31 * result + (getReason() != null ? getReason().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCreditHistoryCheckFragmentToDriverNotEligibleFragment(actionId=" + getActionId() + "){"
          + "reason=" + getReason()
          + "}";
    }
  }
}
