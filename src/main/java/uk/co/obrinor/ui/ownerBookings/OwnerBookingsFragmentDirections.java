/*
 * Supplies static factories for navigation actions out of an owner bookings screen, each returning
 * a NavDirections. Four are local: three return an ActionOnlyNavDirections holding just an action
 * id and no arguments, and one returns an object carrying a driverId. The rest pass their
 * parameters unchanged to OwnerBookingNestedGraphDirections and return its result as is. The class
 * holds no state and cannot be instantiated.
 */
package uk.co.obrinor.ui.ownerBookings;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import uk.co.obrinor.NavOwnerSideDirections;
import uk.co.obrinor.OwnerBookingNestedGraphDirections;
import uk.co.obrinor.R;

public class OwnerBookingsFragmentDirections {
  private OwnerBookingsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionOwnerBookingFragmentToReviewFromOwner() {
    return new ActionOnlyNavDirections(R.id.action_ownerBookingFragment_to_reviewFromOwner);
  }

  @NonNull
  public static ActionOwnerBookingsFragmentToOtherUserDriverProfileFragment actionOwnerBookingsFragmentToOtherUserDriverProfileFragment(
      long driverId) {
    // Returns a new mutable action object on each call; the constructor stores driverId at once,
    // so getDriverId and getArguments never find it absent.
    return new ActionOwnerBookingsFragmentToOtherUserDriverProfileFragment(driverId);
  }

  @NonNull
  public static NavDirections actionOwnerBookingsFragmentToOwnerBookingConditionPhotosFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_ownerBookingsFragment_to_ownerBookingConditionPhotosFragment);
  }

  @NonNull
  public static NavDirections actionOwnerBookingsFragmentToDeclineBookingReasonFragment() {
    return new ActionOnlyNavDirections(R.id.action_ownerBookingsFragment_to_declineBookingReasonFragment);
  }

  @NonNull
  public static NavOwnerSideDirections.GoToErrorMessagePopup goToErrorMessagePopup(
      @NonNull String errorMessage) {
    // Nothing is checked here before delegating; any handling of errorMessage and the result both
    // come from OwnerBookingNestedGraphDirections.
    return OwnerBookingNestedGraphDirections.goToErrorMessagePopup(errorMessage);
  }

  @NonNull
  public static NavDirections actionCloseOwnerSideErrorMessagePopup() {
    return OwnerBookingNestedGraphDirections.actionCloseOwnerSideErrorMessagePopup();
  }

  @NonNull
  public static NavDirections goToOwnerSideChooseOccupationPopup() {
    return OwnerBookingNestedGraphDirections.goToOwnerSideChooseOccupationPopup();
  }

  @NonNull
  public static NavDirections actionCloseOwnerSideChooseOccupationPopup() {
    return OwnerBookingNestedGraphDirections.actionCloseOwnerSideChooseOccupationPopup();
  }

  @NonNull
  public static NavOwnerSideDirections.GoToOwnerActionSuccessfulPopup goToOwnerActionSuccessfulPopup(
      int title, int message, int icon) {
    // title, message and icon are forwarded in the same order; since all three are int, a swap
    // here would not be caught by the compiler.
    return OwnerBookingNestedGraphDirections.goToOwnerActionSuccessfulPopup(title, message, icon);
  }

  @NonNull
  public static NavDirections actionCloseOwnerActionSuccessfulPopup() {
    return OwnerBookingNestedGraphDirections.actionCloseOwnerActionSuccessfulPopup();
  }

  @NonNull
  public static NavDirections actionCloseCarDailyPricePopup() {
    return OwnerBookingNestedGraphDirections.actionCloseCarDailyPricePopup();
  }

  @NonNull
  public static NavDirections actionCloseEarnMoreSetupQuickstartFragment() {
    return OwnerBookingNestedGraphDirections.actionCloseEarnMoreSetupQuickstartFragment();
  }

  @NonNull
  public static NavDirections actionCloseEarnMoreSetupInstantBookFragment() {
    return OwnerBookingNestedGraphDirections.actionCloseEarnMoreSetupInstantBookFragment();
  }

  @NonNull
  public static NavDirections actionCloseEarnMoreMileageAllowancePopup() {
    return OwnerBookingNestedGraphDirections.actionCloseEarnMoreMileageAllowancePopup();
  }

  @SuppressWarnings("unchecked")
  public static class ActionOwnerBookingsFragmentToOtherUserDriverProfileFragment implements NavDirections {
    /**
     * Raw map holding driverId boxed as a Long; the constructor fills it and setDriverId
     * overwrites it.
     */
    private final HashMap arguments = new HashMap();

    private ActionOwnerBookingsFragmentToOtherUserDriverProfileFragment(long driverId) {
      this.arguments.put("driverId", driverId);
    }

    @NonNull
    public ActionOwnerBookingsFragmentToOtherUserDriverProfileFragment setDriverId(long driverId) {
      // Mutates and returns this same instance so calls can be chained; no copy is made.
      this.arguments.put("driverId", driverId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a fresh Bundle on each call and writes driverId with putLong, so edits to the
      // returned bundle do not change this object.
      Bundle __result = new Bundle();
      if (arguments.containsKey("driverId")) {
        long driverId = (long) arguments.get("driverId");
        __result.putLong("driverId", driverId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_ownerBookingsFragment_to_otherUserDriverProfileFragment;
    }

    @SuppressWarnings("unchecked")
    public long getDriverId() {
      // Unboxes the stored Long; the constructor always stores one, so this never meets a null.
      return (long) arguments.get("driverId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOwnerBookingsFragmentToOtherUserDriverProfileFragment that = (ActionOwnerBookingsFragmentToOtherUserDriverProfileFragment) object;
      // Equality needs the same class, the same driverId and the same action id.
      if (arguments.containsKey("driverId") != that.arguments.containsKey("driverId")) {
        return false;
      }
      if (getDriverId() != that.getDriverId()) {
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
      // Folds the 64-bit driverId into an int by XOR of its two halves. For driverId 5: 31 * 1 + 5
      // = 36, then 36 * 31 + actionId = 1116 + actionId.
      result = 31 * result + (int)(getDriverId() ^ (getDriverId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // For driverId 5 this gives the class name, then (actionId=...), then {driverId=5}.
      return "ActionOwnerBookingsFragmentToOtherUserDriverProfileFragment(actionId=" + getActionId() + "){"
          + "driverId=" + getDriverId()
          + "}";
    }
  }
}
