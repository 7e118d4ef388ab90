/*
 * Provides the navigation actions from the booking condition photos screen. Ten methods forward
 * unchanged to OwnerBookingNestedGraphDirections for the shared owner-side popups. The last method
 * builds this screen's own action to a single condition photo, carried by the nested action class.
 * That class stores a required non-null photoUrl in a raw HashMap and writes it to a Bundle under
 * the same key when arguments are requested. It pairs the URL with a fixed action id, and equals
 * and hashCode compare both, so two actions match only when URL and id match.
 */
package uk.co.obrinor.ui.ownerBookings;

import android.os.Bundle;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import uk.co.obrinor.NavOwnerSideDirections;
import uk.co.obrinor.OwnerBookingNestedGraphDirections;
import uk.co.obrinor.R;

public class OwnerBookingConditionPhotosFragmentDirections {
  /**
   * Private constructor, so the outer class holds static methods only.
   */
  private OwnerBookingConditionPhotosFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCloseCarDailyPricePopup() {
    return OwnerBookingNestedGraphDirections.actionCloseCarDailyPricePopup();
  }

  @NonNull
  public static NavDirections actionCloseEarnMoreMileageAllowancePopup() {
    return OwnerBookingNestedGraphDirections.actionCloseEarnMoreMileageAllowancePopup();
  }

  @NonNull
  public static NavDirections actionCloseEarnMoreSetupInstantBookFragment() {
    return OwnerBookingNestedGraphDirections.actionCloseEarnMoreSetupInstantBookFragment();
  }

  @NonNull
  public static NavDirections actionCloseEarnMoreSetupQuickstartFragment() {
    return OwnerBookingNestedGraphDirections.actionCloseEarnMoreSetupQuickstartFragment();
  }

  @NonNull
  public static NavDirections actionCloseOwnerActionSuccessfulPopup() {
    return OwnerBookingNestedGraphDirections.actionCloseOwnerActionSuccessfulPopup();
  }

  @NonNull
  public static NavDirections actionCloseOwnerSideChooseOccupationPopup() {
    return OwnerBookingNestedGraphDirections.actionCloseOwnerSideChooseOccupationPopup();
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
  public static NavOwnerSideDirections.GoToOwnerActionSuccessfulPopup goToOwnerActionSuccessfulPopup(
      int bookingTitle, int descriptionId, int iconId) {
    return OwnerBookingNestedGraphDirections.goToOwnerActionSuccessfulPopup(bookingTitle, descriptionId, iconId);
  }

  @NonNull
  public static NavOwnerSideDirections.GoToErrorMessagePopup goToErrorMessagePopup(
      @NonNull String message) {
    return OwnerBookingNestedGraphDirections.goToErrorMessagePopup(message);
  }

  /**
   * Entry point for the photo action. The action's constructor is private, so callers obtain
   * instances only through this method.
   */
  @NonNull
  public static ActionOwnerBookingConditionPhotosFragmentToConditionPhotoFragment actionOwnerBookingConditionPhotosFragmentToConditionPhotoFragment(
      @NonNull String photoUrl) {
    return new ActionOwnerBookingConditionPhotosFragmentToConditionPhotoFragment(photoUrl);
  }

  public static class ActionOwnerBookingConditionPhotosFragmentToConditionPhotoFragment implements NavDirections {
    /**
     * Holds photoUrl under the key "photoUrl", the same key getArguments writes into the Bundle.
     * The key names in both places must stay in step.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionOwnerBookingConditionPhotosFragmentToConditionPhotoFragment(
        @NonNull String photoUrl) {
      // Rejects null at runtime, because Java does not enforce the NonNull annotation by itself.
      // An empty string still passes.
      if (photoUrl == null) {
        throw new IllegalArgumentException("Argument \"photoUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("photoUrl", photoUrl);
    }

    /**
     * Replaces the stored URL with the same null check and returns this, so calls can be chained
     * on one action object before navigating.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOwnerBookingConditionPhotosFragmentToConditionPhotoFragment setPhotoUrl(
        @NonNull String photoUrl) {
      if (photoUrl == null) {
        throw new IllegalArgumentException("Argument \"photoUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("photoUrl", photoUrl);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor sets the key and setPhotoUrl only overwrites it, so this guard always
      // passes and the Bundle always holds a string.
      if (arguments.containsKey("photoUrl")) {
        String photoUrl = (String) arguments.get("photoUrl");
        __result.putString("photoUrl", photoUrl);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The id is fixed for the class, so every instance reports the same value; it still takes
      // part in equals and hashCode.
      return R.id.action_OwnerBookingConditionPhotosFragment_to_ConditionPhotoFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPhotoUrl() {
      return (String) arguments.get("photoUrl");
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
      ActionOwnerBookingConditionPhotosFragmentToConditionPhotoFragment that = (ActionOwnerBookingConditionPhotosFragmentToConditionPhotoFragment) object;
      if (arguments.containsKey("photoUrl") != that.arguments.containsKey("photoUrl")) {
        return false;
      }
      // A null-safe string comparison, although photoUrl cannot be null given the constructor and
      // setter checks.
      if (getPhotoUrl() != null ? !getPhotoUrl().equals(that.getPhotoUrl()) : that.getPhotoUrl() != null) {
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
      // Uses a 31-multiplier fold. For example, a URL with hash h and action id a gives 31 * (31 *
      // 1 + h) + a, which is 961 + 31h + a with int overflow wrapping.
      result = 31 * result + (getPhotoUrl() != null ? getPhotoUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOwnerBookingConditionPhotosFragmentToConditionPhotoFragment(actionId=" + getActionId() + "){"
          + "photoUrl=" + getPhotoUrl()
          + "}";
    }
  }
}
