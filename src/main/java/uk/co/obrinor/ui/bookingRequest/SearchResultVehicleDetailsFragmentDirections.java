/*
 * Static factories that build the navigation directions used from the vehicle details screen. The
 * methods up to actionFinishSelectAdditionalDriver only forward to the same-named methods of
 * NavBookingRequestNestedGraphDirections. Five methods build their own directions from action ids
 * in R. Four of them wrap a bare id in ActionOnlyNavDirections. The owner profile action instead
 * returns the nested class, which holds a long ownerId in a map and copies it into a Bundle when
 * getArguments is read. The class keeps no state of its own, and each call returns a new object.
 */
package uk.co.obrinor.ui.bookingRequest;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import uk.co.obrinor.NavBookingRequestNestedGraphDirections;
import uk.co.obrinor.NavDriverSideDirections;
import uk.co.obrinor.R;

public class SearchResultVehicleDetailsFragmentDirections {
  /**
   * Private and empty, so the class is never instantiated and callers use only its static
   * factories.
   */
  private SearchResultVehicleDetailsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionBackToSearch() {
    // From here to actionFinishSelectAdditionalDriver, each method returns the result of the
    // same-named method in NavBookingRequestNestedGraphDirections unchanged, so a change to those
    // destinations is made there, not here.
    return NavBookingRequestNestedGraphDirections.actionBackToSearch();
  }

  @NonNull
  public static NavDirections actionCloseDriverSideErrorMessagePopup() {
    return NavBookingRequestNestedGraphDirections.actionCloseDriverSideErrorMessagePopup();
  }

  @NonNull
  public static NavDriverSideDirections.GoToDriverSideErrorMessagePopup goToDriverSideErrorMessagePopup(@NonNull String title,
      @NonNull String message) {
    // Title and message pass through as given; the @NonNull marks are annotations only, and this
    // method does no null check of its own.
    return NavBookingRequestNestedGraphDirections.goToDriverSideErrorMessagePopup(title, message);
  }

  @NonNull
  public static NavDirections actionCloseDriverSideActionSuccessfulPopup() {
    return NavBookingRequestNestedGraphDirections.actionCloseDriverSideActionSuccessfulPopup();
  }

  @NonNull
  public static NavDriverSideDirections.GoToDriverSideActionSuccessfulPopup goToDriverSideActionSuccessfulPopup(@NonNull String title,
      @NonNull String message) {
    return NavBookingRequestNestedGraphDirections.goToDriverSideActionSuccessfulPopup(title, message);
  }

  @NonNull
  public static NavDirections actionFinishCheckout() {
    return NavBookingRequestNestedGraphDirections.actionFinishCheckout();
  }

  @NonNull
  public static NavDirections actionClosePaymentCardFragment() {
    return NavBookingRequestNestedGraphDirections.actionClosePaymentCardFragment();
  }

  @NonNull
  public static NavDirections goToChooseOccupationAtDriverAccountPopup() {
    return NavBookingRequestNestedGraphDirections.goToChooseOccupationAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections actionCloseChooseOccupationAtDriverAccountPopup() {
    return NavBookingRequestNestedGraphDirections.actionCloseChooseOccupationAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections goToChooseLicenceCountryAtDriverAccountPopup() {
    return NavBookingRequestNestedGraphDirections.goToChooseLicenceCountryAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections actionCloseChooseLicenceCountryAtDriverAccountPopup() {
    return NavBookingRequestNestedGraphDirections.actionCloseChooseLicenceCountryAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections actionGoBackToLicenceDetailsScreen() {
    return NavBookingRequestNestedGraphDirections.actionGoBackToLicenceDetailsScreen();
  }

  @NonNull
  public static NavDirections actionGoBackToDriverAccountMenuScreen() {
    return NavBookingRequestNestedGraphDirections.actionGoBackToDriverAccountMenuScreen();
  }

  @NonNull
  public static NavDirections actionGoBackToVerifyAccountMenuScreen() {
    return NavBookingRequestNestedGraphDirections.actionGoBackToVerifyAccountMenuScreen();
  }

  @NonNull
  public static NavDirections actionFinishSelectAdditionalDriver() {
    return NavBookingRequestNestedGraphDirections.actionFinishSelectAdditionalDriver();
  }

  @NonNull
  public static NavDirections actionSearchResultVehicleDetailsFragmentToCheckoutVehicleFragment() {
    // The destinations built locally without arguments wrap just the R action id in
    // ActionOnlyNavDirections, which supplies an empty argument Bundle.
    return new ActionOnlyNavDirections(R.id.action_searchResultVehicleDetailsFragment_to_checkoutVehicleFragment);
  }

  @NonNull
  public static NavDirections actionSearchResultVehicleDetailsFragmentToContactOwnerFragment() {
    return new ActionOnlyNavDirections(R.id.action_searchResultVehicleDetailsFragment_to_contactOwnerFragment);
  }

  @NonNull
  public static ActionSearchResultVehicleDetailsFragmentToOtherUserOwnerProfileFragment actionSearchResultVehicleDetailsFragmentToOtherUserOwnerProfileFragment(
      long ownerId) {
    // This is the only local destination that takes an argument, so it returns the concrete type
    // rather than NavDirections, and a caller can still replace ownerId before navigating.
    return new ActionSearchResultVehicleDetailsFragmentToOtherUserOwnerProfileFragment(ownerId);
  }

  @NonNull
  public static NavDirections actionSearchResultVehicleDetailsFragmentToRequestPriceBreakdownFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_searchResultVehicleDetailsFragment_to_requestPriceBreakdownFragment);
  }

  @NonNull
  public static NavDirections actionSearchResultVehicleDetailsFragmentToVehicleFeaturesListFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_searchResultVehicleDetailsFragment_to_vehicleFeaturesListFragment);
  }

  @NonNull
  public static NavDirections actionSearchResultVehicleDetailsFragmentToVehicleReviewsFragment() {
    return new ActionOnlyNavDirections(R.id.action_searchResultVehicleDetailsFragment_to_vehicleReviewsFragment);
  }

  /**
   * Carries one long argument, stored in a map under the key "ownerId" and copied into a fresh
   * Bundle whenever getArguments is called.
   */
  public static class ActionSearchResultVehicleDetailsFragmentToOtherUserOwnerProfileFragment implements NavDirections {
    /**
     * Raw map from argument name to boxed value; the only constructor fills ownerId, so every
     * lookup of that key finds a value.
     */
    private final HashMap arguments = new HashMap();

    private ActionSearchResultVehicleDetailsFragmentToOtherUserOwnerProfileFragment(long ownerId) {
      // The long is boxed to a Long here; the casts in getArguments and getOwnerId unbox it again.
      this.arguments.put("ownerId", ownerId);
    }

    @NonNull
    public ActionSearchResultVehicleDetailsFragmentToOtherUserOwnerProfileFragment setOwnerId(
        long ownerId) {
      // Overwrites the stored value and returns this so calls can chain, e.g. the factory called
      // with 7 then setOwnerId(9) carries ownerId 9.
      this.arguments.put("ownerId", ownerId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so a caller changing it does not alter this object's
      // stored ownerId.
      Bundle __result = new Bundle();
      // Always true here because the constructor puts ownerId; the check still guards the unboxing
      // cast below, which would fail on an absent entry.
      if (arguments.containsKey("ownerId")) {
        long ownerId = (long) arguments.get("ownerId");
        __result.putLong("ownerId", ownerId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // One fixed id for the class, so two instances can differ only in ownerId.
      return R.id.action_searchResultVehicleDetailsFragment_to_otherUserOwnerProfileFragment;
    }

    @SuppressWarnings("unchecked")
    public long getOwnerId() {
      return (long) arguments.get("ownerId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSearchResultVehicleDetailsFragmentToOtherUserOwnerProfileFragment that = (ActionSearchResultVehicleDetailsFragmentToOtherUserOwnerProfileFragment) object;
      // Both sides always hold the key, so in practice the equality test falls through to the
      // value comparison.
      if (arguments.containsKey("ownerId") != that.arguments.containsKey("ownerId")) {
        return false;
      }
      // Compares unboxed primitives, so ownerId 5 on both sides is equal even when the two Long
      // objects are distinct.
      if (getOwnerId() != that.getOwnerId()) {
        return false;
      }
      // Always equal for two objects of this class, since getActionId returns one constant.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int __result = 1;
      // Folds the 64-bit id into an int by XOR of its high and low halves: ownerId 5 gives 5 ^ 0 =
      // 5, so the value is 31 * 1 + 5 = 36 before the action id is added as 31 * 36 + actionId.
      __result = 31 * __result + (int)(getOwnerId() ^ (getOwnerId() >>> 32));
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      // Text for logging only, e.g. ownerId 42 ends with {ownerId=42} after the action id.
      return "ActionSearchResultVehicleDetailsFragmentToOtherUserOwnerProfileFragment(actionId=" + getActionId() + "){"
          + "ownerId=" + getOwnerId()
          + "}";
    }
  }
}
