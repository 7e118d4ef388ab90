/*
 * Builds navigation directions for leaving the driver bookings list. One action carries three
 * arguments to a booking detail destination. Every other method hands straight off to
 * NavDriverSideDirections, so those actions and any arguments they take come from that shared
 * object. The argument-carrying action keeps its values in a map keyed by argument name. Only the
 * matching static factory calls its private constructor, which fills the map, and chained setters
 * can change it. getActionId and getArguments expose the result in the NavDirections form that
 * androidx navigation consumes.
 */
package uk.co.obrinor.ui.driverBookings.list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import uk.co.obrinor.NavDriverSideDirections;
import uk.co.obrinor.R;

/**
 * Holds static methods only; the private constructor means it is never instantiated.
 */
public class DriverBookingsListFragmentDirections {
  private DriverBookingsListFragmentDirections() {
  }

  /**
   * Entry point for the booking detail action. A null bookingRef makes the constructor throw
   * IllegalArgumentException, while the two flags are stored as given.
   */
  @NonNull
  public static ActionNavigationBookingsToDriverBookingFragment actionNavigationBookingsToDriverBookingFragment(
      @NonNull String bookingRef, boolean isCurrentActiveBooking, boolean refreshCurrentActiveBooking) {
    return new ActionNavigationBookingsToDriverBookingFragment(bookingRef, isCurrentActiveBooking, refreshCurrentActiveBooking);
  }

  /**
   * This and the following no-argument actions add nothing of their own: each returns whatever
   * NavDriverSideDirections builds under the same name, so their action ids are decided there.
   */
  @NonNull
  public static NavDirections actionBackToSearch() {
    return NavDriverSideDirections.actionBackToSearch();
  }

  @NonNull
  public static NavDirections actionCloseChooseLicenceCountryAtDriverAccountPopup() {
    return NavDriverSideDirections.actionCloseChooseLicenceCountryAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections actionCloseChooseOccupationAtDriverAccountPopup() {
    return NavDriverSideDirections.actionCloseChooseOccupationAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections actionCloseDriverSideActionSuccessfulPopup() {
    return NavDriverSideDirections.actionCloseDriverSideActionSuccessfulPopup();
  }

  @NonNull
  public static NavDirections actionCloseDriverSideErrorMessagePopup() {
    return NavDriverSideDirections.actionCloseDriverSideErrorMessagePopup();
  }

  @NonNull
  public static NavDirections actionClosePaymentCardFragment() {
    return NavDriverSideDirections.actionClosePaymentCardFragment();
  }

  @NonNull
  public static NavDirections actionGoBackToDriverAccountMenuScreen() {
    return NavDriverSideDirections.actionGoBackToDriverAccountMenuScreen();
  }

  @NonNull
  public static NavDirections actionGoBackToLicenceDetailsScreen() {
    return NavDriverSideDirections.actionGoBackToLicenceDetailsScreen();
  }

  @NonNull
  public static NavDirections actionGoBackToVerifyAccountMenuScreen() {
    return NavDriverSideDirections.actionGoBackToVerifyAccountMenuScreen();
  }

  @NonNull
  public static NavDirections goToChooseLicenceCountryAtDriverAccountPopup() {
    return NavDriverSideDirections.goToChooseLicenceCountryAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections goToChooseOccupationAtDriverAccountPopup() {
    return NavDriverSideDirections.goToChooseOccupationAtDriverAccountPopup();
  }

  /**
   * Passes both texts through unchanged; the returned type is declared by NavDriverSideDirections,
   * so the handling of these arguments belongs to that class.
   */
  @NonNull
  public static NavDriverSideDirections.GoToDriverSideActionSuccessfulPopup goToDriverSideActionSuccessfulPopup(@NonNull
      String titleText, @NonNull String messageText) {
    return NavDriverSideDirections.goToDriverSideActionSuccessfulPopup(titleText, messageText);
  }

  @NonNull
  public static NavDriverSideDirections.GoToDriverSideErrorMessagePopup goToDriverSideErrorMessagePopup(@NonNull
      String titleText, @NonNull String messageText) {
    return NavDriverSideDirections.goToDriverSideErrorMessagePopup(titleText, messageText);
  }

  /**
   * Directions object for the booking detail action, holding bookingRef, isCurrentActiveBooking
   * and refreshCurrentActiveBooking.
   */
  public static class ActionNavigationBookingsToDriverBookingFragment implements NavDirections {
    /**
     * Raw map from argument name to boxed value. The constructor writes all three keys, so for
     * instances made here every getter finds its key and every containsKey check below is true.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      // Copies each present entry into a fresh Bundle under the same key, using putString for the
      // reference and putBoolean for the flags. A new Bundle is built on every call, so changing
      // the returned one does not touch this object.
      Bundle __result = new Bundle();
      if (arguments.containsKey("bookingRef")) {
        String bookingRef = (String) arguments.get("bookingRef");
        __result.putString("bookingRef", bookingRef);
      }
      if (arguments.containsKey("isCurrentActiveBooking")) {
        // The cast unboxes the stored Boolean. The setters take primitive booleans, so the boxed
        // value here is never null.
        boolean isCurrentActiveBooking = (boolean) arguments.get("isCurrentActiveBooking");
        __result.putBoolean("isCurrentActiveBooking", isCurrentActiveBooking);
      }
      if (arguments.containsKey("refreshCurrentActiveBooking")) {
        boolean refreshCurrentActiveBooking = (boolean) arguments.get("refreshCurrentActiveBooking");
        __result.putBoolean("refreshCurrentActiveBooking", refreshCurrentActiveBooking);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Navigation graph resource id for this action; it also takes part in equals and hashCode.
      return R.id.action_navigation_bookings_to_driverBookingFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getBookingRef() {
      return (String) arguments.get("bookingRef");
    }

    public boolean getIsCurrentActiveBooking() {
      return (boolean) arguments.get("isCurrentActiveBooking");
    }

    public boolean getRefreshCurrentActiveBooking() {
      return (boolean) arguments.get("refreshCurrentActiveBooking");
    }

    @Override
    public boolean equals(Object object) {
      // Equal only when each key is present on both or on neither, bookingRef matches by
      // String.equals, both flags match by value and the action ids agree. For example, the same
      // ref with isCurrentActiveBooking true on one side and false on the other is unequal.
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionNavigationBookingsToDriverBookingFragment that = (ActionNavigationBookingsToDriverBookingFragment) object;
      if (arguments.containsKey("bookingRef") != that.arguments.containsKey("bookingRef")) {
        return false;
      }
      if (getBookingRef() != null ? !getBookingRef().equals(that.getBookingRef()) : that.getBookingRef() != null) {
        return false;
      }
      if (arguments.containsKey("isCurrentActiveBooking") != that.arguments.containsKey("isCurrentActiveBooking")) {
        return false;
      }
      if (getIsCurrentActiveBooking() != that.getIsCurrentActiveBooking()) {
        return false;
      }
      if (arguments.containsKey("refreshCurrentActiveBooking") != that.arguments.containsKey("refreshCurrentActiveBooking")) {
        return false;
      }
      if (getRefreshCurrentActiveBooking() != that.getRefreshCurrentActiveBooking()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds the fields in order with multiplier 31, starting from 1. For a bookingRef hash h,
      // flags true and false, and action id a, the result is 31*(31*(31*(31+h)+1)+0)+a, and int
      // overflow wraps silently. Because the same fields feed equals, objects that are equal get
      // equal hashes.
      int result = 1;
      result = 31 * result + (getBookingRef() != null ? getBookingRef().hashCode() : 0);
      result = 31 * result + (getIsCurrentActiveBooking() ? 1 : 0);
      result = 31 * result + (getRefreshCurrentActiveBooking() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Debug text listing the action id and all three arguments, with the flags printed as true
      // or false.
      return "ActionNavigationBookingsToDriverBookingFragment(actionId=" + getActionId() + "){"
          + "bookingRef=" + getBookingRef()
          + ", isCurrentActiveBooking=" + getIsCurrentActiveBooking()
          + ", refreshCurrentActiveBooking=" + getRefreshCurrentActiveBooking()
          + "}";
    }

    /**
     * Replaces bookingRef and returns this so calls can be chained. Null is rejected explicitly
     * because the NonNull annotation is not enforced at runtime.
     */
    @NonNull
    public ActionNavigationBookingsToDriverBookingFragment setBookingRef(@NonNull String bookingRef) {
        if (bookingRef == null) {
          throw new IllegalArgumentException("Argument \"bookingRef\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("bookingRef", bookingRef);
      return this;
    }

    /**
     * The flag setters overwrite the stored value without checks and also return this for
     * chaining.
     */
    @NonNull
    public ActionNavigationBookingsToDriverBookingFragment setIsCurrentActiveBooking(boolean isCurrentActiveBooking) {
        this.arguments.put("isCurrentActiveBooking", isCurrentActiveBooking);
      return this;
    }

    @NonNull
    public ActionNavigationBookingsToDriverBookingFragment setRefreshCurrentActiveBooking(boolean refreshCurrentActiveBooking) {
        this.arguments.put("refreshCurrentActiveBooking", refreshCurrentActiveBooking);
      return this;
    }

    /**
     * Private, so instances only come from the static factory. Writing all three keys here is what
     * lets the getters unbox without meeting a missing key.
     */
    private ActionNavigationBookingsToDriverBookingFragment(@NonNull String bookingRef,
        boolean isCurrentActiveBooking, boolean refreshCurrentActiveBooking) {
        if (bookingRef == null) {
          throw new IllegalArgumentException("Argument \"bookingRef\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("bookingRef", bookingRef);
        this.arguments.put("isCurrentActiveBooking", isCurrentActiveBooking);
        this.arguments.put("refreshCurrentActiveBooking", refreshCurrentActiveBooking);
    }

  }
}
