/*
 * Builds NavDirections objects for the actions leaving the employment check step. There is an
 * argument-free action toward the licence issuing country step, a not-eligible action carrying one
 * "reason" string, and six pass-throughs to NavUserVerificationDirections for the shared error and
 * chooser popups. A caller gives the returned object to navigation, which reads getActionId and
 * getArguments from it.
 */
package uk.co.obrinor.ui.driverVerification.driverEligibility;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import uk.co.obrinor.NavUserVerificationDirections;
import uk.co.obrinor.R;

public class EmploymentCheckFragmentDirections {
  /**
   * The constructor is private, so the class only serves as a holder of static factories.
   */
  private EmploymentCheckFragmentDirections() {
  }

  /**
   * Passes the reason to the nested class's private constructor, so a null reason fails here with
   * IllegalArgumentException and never reaches navigation.
   */
  @NonNull
  public static ActionEmploymentCheckFragmentToDriverNotEligibleFragment actionEmploymentCheckFragmentToDriverNotEligibleFragment(
      @NonNull String reason) {
    return new ActionEmploymentCheckFragmentToDriverNotEligibleFragment(reason);
  }

  @NonNull
  public static NavDirections actionEmploymentCheckFragmentToLicenceIssuingCountryFragment() {
    // ActionOnlyNavDirections carries just the action id and an empty argument Bundle.
    return new ActionOnlyNavDirections(R.id.action_employmentCheckFragment_to_licenceIssuingCountryFragment);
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

  public static class ActionEmploymentCheckFragmentToDriverNotEligibleFragment implements NavDirections {
    /**
     * A raw map keyed by argument name. "reason" is the only key ever stored, and only the
     * constructor and setReason write it.
     */
    private final HashMap arguments = new HashMap();

    private ActionEmploymentCheckFragmentToDriverNotEligibleFragment(@NonNull String reason) {
      if (reason == null) {
        throw new IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reason", reason);
    }

    /**
     * Replaces the reason on this same instance and returns it for chaining. Because equals and
     * hashCode change with it, don't call it on an instance held in a hash-based collection.
     */
    @NonNull
    public ActionEmploymentCheckFragmentToDriverNotEligibleFragment setReason(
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
      // Each call builds a fresh Bundle, so editing the result leaves the stored reason untouched.
      Bundle __result = new Bundle();
      if (arguments.containsKey("reason")) {
        String reason = (String) arguments.get("reason");
        __result.putString("reason", reason);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_employmentCheckFragment_to_driverNotEligibleFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getReason() {
      // Never null, because both writers of the map reject null.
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
      ActionEmploymentCheckFragmentToDriverNotEligibleFragment that = (ActionEmploymentCheckFragmentToDriverNotEligibleFragment) object;
      // The constructor always stores "reason", so this check passes for any two instances, and
      // the outcome rests on the reason and action id comparisons.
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
      // For reason "a" (hash 97) the first step gives 31*1+97 = 128, so the result is 3968 plus
      // the action id.
      result = 31 * result + (getReason() != null ? getReason().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEmploymentCheckFragmentToDriverNotEligibleFragment(actionId=" + getActionId() + "){"
          + "reason=" + getReason()
          + "}";
    }
  }
}
