/*
 * Supplies the navigation directions used from the owner bookings list screen. One method builds
 * the action that opens a booking's nested graph and carries a booking reference. All the others
 * forward unchanged to NavOwnerSideDirections, so this screen shares the owner-side popup and
 * close actions. The nested class keeps its single argument in a raw HashMap and copies it into a
 * Bundle when the navigation component asks for arguments. Its equality, hash code and text form
 * are all derived from that argument plus the fixed action id.
 */
package uk.co.obrinor.ui.ownerBookings.list;

import android.os.Bundle;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import uk.co.obrinor.NavOwnerSideDirections;
import uk.co.obrinor.R;

public class OwnerBookingsListFragmentDirections {
  /**
   * The private constructor allows no instances, so callers use only the static methods.
   */
  private OwnerBookingsListFragmentDirections() {
  }

  @NonNull
  public static ActionNavigationBookingsToOwnerBookingNestedGraph actionNavigationBookingsToOwnerBookingNestedGraph(
      @NonNull String bookingRef) {
    return new ActionNavigationBookingsToOwnerBookingNestedGraph(bookingRef);
  }

  @NonNull
  public static NavDirections actionCloseOwnerSideChooseOccupationPopup() {
    return NavOwnerSideDirections.actionCloseOwnerSideChooseOccupationPopup();
  }

  @NonNull
  public static NavDirections goToOwnerSideChooseOccupationPopup() {
    return NavOwnerSideDirections.goToOwnerSideChooseOccupationPopup();
  }

  @NonNull
  public static NavDirections actionCloseEarnMoreSetupInstantBookFragment() {
    return NavOwnerSideDirections.actionCloseEarnMoreSetupInstantBookFragment();
  }

  @NonNull
  public static NavOwnerSideDirections.GoToErrorMessagePopup goToErrorMessagePopup(@NonNull String errorMessage) {
    return NavOwnerSideDirections.goToErrorMessagePopup(errorMessage);
  }

  @NonNull
  public static NavDirections actionCloseOwnerSideErrorMessagePopup() {
    return NavOwnerSideDirections.actionCloseOwnerSideErrorMessagePopup();
  }

  @NonNull
  public static NavDirections actionCloseEarnMoreSetupQuickstartFragment() {
    return NavOwnerSideDirections.actionCloseEarnMoreSetupQuickstartFragment();
  }

  @NonNull
  public static NavDirections actionCloseCarDailyPricePopup() {
    return NavOwnerSideDirections.actionCloseCarDailyPricePopup();
  }

  @NonNull
  public static NavOwnerSideDirections.GoToOwnerActionSuccessfulPopup goToOwnerActionSuccessfulPopup(
      int titleRes, int messageRes, int btnTextRes) {
    return NavOwnerSideDirections.goToOwnerActionSuccessfulPopup(titleRes, messageRes, btnTextRes);
  }

  @NonNull
  public static NavDirections actionCloseOwnerActionSuccessfulPopup() {
    return NavOwnerSideDirections.actionCloseOwnerActionSuccessfulPopup();
  }

  @NonNull
  public static NavDirections actionCloseEarnMoreMileageAllowancePopup() {
    return NavOwnerSideDirections.actionCloseEarnMoreMileageAllowancePopup();
  }

  /**
   * Carries the booking reference into the owner booking nested graph. The constructor sets it,
   * and setBookingRef can replace it later while returning the same instance.
   */
  public static class ActionNavigationBookingsToOwnerBookingNestedGraph implements NavDirections {
    /**
     * A raw map keyed by argument name. The unchecked suppressions below cover the casts back to
     * String when reading from it.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavigationBookingsToOwnerBookingNestedGraph(@NonNull String bookingRef) {
      if (bookingRef == null) {
        throw new IllegalArgumentException("Argument \"bookingRef\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bookingRef", bookingRef);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor and the setter both store the key and nothing removes it, so the bundle
      // always ends up holding bookingRef as a string.
      if (arguments.containsKey("bookingRef")) {
        String bookingRef = (String) arguments.get("bookingRef");
        __result.putString("bookingRef", bookingRef);
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.action_navigation_bookings_to_owner_booking_nested_graph;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getBookingRef() {
      return (String) arguments.get("bookingRef");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavigationBookingsToOwnerBookingNestedGraph that = (ActionNavigationBookingsToOwnerBookingNestedGraph) object;
      // Checks key presence first, then the reference values with null allowed on either side,
      // then the action id. For example, two instances that both hold "ABC1" compare equal.
      if (arguments.containsKey("bookingRef") != that.arguments.containsKey("bookingRef")) {
        return false;
      }
      if (getBookingRef() != null ? !getBookingRef().equals(that.getBookingRef()) : that.getBookingRef() != null) {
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
      // Starting from 1, the result works out to 31 * (31 + referenceHash) + actionId. It uses the
      // same two values that equals compares, so equal objects hash alike.
      result = 31 * result + (getBookingRef() != null ? getBookingRef().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Gives the form
      // ActionNavigationBookingsToOwnerBookingNestedGraph(actionId=N){bookingRef=value}, which is
      // useful when reading logs.
      return "ActionNavigationBookingsToOwnerBookingNestedGraph(actionId=" + getActionId() + "){"
          + "bookingRef=" + getBookingRef()
          + "}";
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNavigationBookingsToOwnerBookingNestedGraph setBookingRef(@NonNull String bookingRef) {
      if (bookingRef == null) {
        throw new IllegalArgumentException("Argument \"bookingRef\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bookingRef", bookingRef);
      return this;
    }
  }
}
