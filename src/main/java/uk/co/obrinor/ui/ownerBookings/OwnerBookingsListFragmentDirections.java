/*
 * Gives the owner bookings list its navigation actions. Most methods pass straight through to the
 * owner-side graph's directions, to close or open popups. The one action local to this screen
 * opens the owner booking nested graph and is a NavDirections class that carries a required
 * booking reference. Navigation reads that object's action id and argument bundle.
 */
package uk.co.obrinor.ui.ownerBookings;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import androidx.navigation.NavDirections;

import uk.co.obrinor.NavOwnerSideDirections;
import uk.co.obrinor.R;

public class OwnerBookingsListFragmentDirections {
  private OwnerBookingsListFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCloseCarDailyPricePopup() {
    return NavOwnerSideDirections.actionCloseCarDailyPricePopup();
  }

  @NonNull
  public static NavDirections actionCloseEarnMoreMileageAllowancePopup() {
    return NavOwnerSideDirections.actionCloseEarnMoreMileageAllowancePopup();
  }

  @NonNull
  public static NavDirections actionCloseEarnMoreSetupInstantBookFragment() {
    return NavOwnerSideDirections.actionCloseEarnMoreSetupInstantBookFragment();
  }

  @NonNull
  public static NavDirections actionCloseEarnMoreSetupQuickstartFragment() {
    return NavOwnerSideDirections.actionCloseEarnMoreSetupQuickstartFragment();
  }

  @NonNull
  public static NavDirections actionCloseOwnerActionSuccessfulPopup() {
    return NavOwnerSideDirections.actionCloseOwnerActionSuccessfulPopup();
  }

  @NonNull
  public static NavDirections actionCloseOwnerSideErrorMessagePopup() {
    return NavOwnerSideDirections.actionCloseOwnerSideErrorMessagePopup();
  }

  /**
   * The constructor rejects a null bookingRef with an IllegalArgumentException.
   */
  @NonNull
  public static ActionNavigationBookingsToOwnerBookingNestedGraph actionNavigationBookingsToOwnerBookingNestedGraph(
      @NonNull String bookingRef) {
    return new ActionNavigationBookingsToOwnerBookingNestedGraph(bookingRef);
  }

  @NonNull
  public static NavOwnerSideDirections.GoToErrorMessagePopup goToErrorMessagePopup(
      @NonNull String errorMessage) {
    return NavOwnerSideDirections.goToErrorMessagePopup(errorMessage);
  }

  /**
   * The three ints are passed through unchanged.
   */
  @NonNull
  public static NavOwnerSideDirections.GoToOwnerActionSuccessfulPopup goToOwnerActionSuccessfulPopup(
      int actionNameInt, int actionStatusInt, int actionIconInt) {
    return NavOwnerSideDirections.goToOwnerActionSuccessfulPopup(actionNameInt, actionStatusInt, actionIconInt);
  }

  public static class ActionNavigationBookingsToOwnerBookingNestedGraph implements NavDirections {
    /**
     * Maps argument names to values. Both the constructor and the setter reject null, so
     * "bookingRef" is always present with a non-null String.
     */
    private final HashMap arguments = new HashMap();

    private ActionNavigationBookingsToOwnerBookingNestedGraph(@NonNull String bookingRef) {
      // The @NonNull annotation is not enforced at runtime, so null is checked by hand.
      if (bookingRef == null) {
        throw new IllegalArgumentException("Argument \"bookingRef\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bookingRef", bookingRef);
    }

    @NonNull
    public ActionNavigationBookingsToOwnerBookingNestedGraph setBookingRef(@NonNull String bookingRef) {
      if (bookingRef == null) {
        throw new IllegalArgumentException("Argument \"bookingRef\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bookingRef", bookingRef);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on each call and copies the reference in as a String under the key
      // "bookingRef", which the destination reads.
      Bundle __result = new Bundle();
      if (arguments.containsKey("bookingRef")) {
        String bookingRef = (String) arguments.get("bookingRef");
        __result.putString("bookingRef", bookingRef);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_bookings_to_owner_booking_nested_graph;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getBookingRef() {
      return (String) arguments.get("bookingRef");
    }

    /**
     * Two actions are equal when they share a class, a booking reference and an action id. For
     * example, two actions built with "ABC" are equal, while "ABC" and "ABD" are not.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavigationBookingsToOwnerBookingNestedGraph that = (ActionNavigationBookingsToOwnerBookingNestedGraph) object;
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
      // Combines the same fields as equals, so equal actions hash alike. With reference hash h and
      // action id a, the result is 31 * (31 + h) + a.
      int result = 1;
      result = 31 * result + (getBookingRef() != null ? getBookingRef().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // With reference "ABC", the result reads
      // ActionNavigationBookingsToOwnerBookingNestedGraph(actionId=<id>){bookingRef=ABC}.
      return "ActionNavigationBookingsToOwnerBookingNestedGraph(actionId=" + getActionId() + "){"
          + "bookingRef=" + getBookingRef()
          + "}";
    }
  }
}
