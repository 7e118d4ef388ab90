/*
 * Supplies the navigation actions available from the vehicle listing screen, each as a
 * NavDirections value that a NavController can navigate with. Close actions and popups shared
 * across the owner car listing graph are passed straight to NavOwnerCarListingDirections, so their
 * ids and arguments are defined there. Actions that open a particular editor from this screen are
 * built here with ActionOnlyNavDirections, which carries only an action id and an empty argument
 * Bundle. The outer save button action is the one local action that takes an argument, so it uses
 * the nested class below to carry it.
 */
package uk.co.obrinor.ui.ownerHub.listing;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import uk.co.obrinor.NavOwnerCarListingDirections;
import uk.co.obrinor.R;

/**
 * Has only static factory methods and no state; the private constructor stops anyone creating an
 * instance.
 */
@SuppressWarnings("unchecked")
public class OwnerVehicleListingFragmentDirections {
  private OwnerVehicleListingFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCloseCurrentAddressPopup() {
    return NavOwnerCarListingDirections.actionCloseCurrentAddressPopup();
  }

  @NonNull
  public static NavDirections actionCloseActionSuccessfulPopup() {
    return NavOwnerCarListingDirections.actionCloseActionSuccessfulPopup();
  }

  @NonNull
  public static NavDirections goToCurrentAddressPopup() {
    return NavOwnerCarListingDirections.goToCurrentAddressPopup();
  }

  /**
   * Nothing needs setting on the result before navigating, because the action has no arguments.
   */
  @NonNull
  public static NavDirections actionNavigationVehicleListingToOwnersCarMileageAllowance() {
    return new ActionOnlyNavDirections(R.id.action_navigation_vehicle_listing_to_ownersCarMileageAllowance);
  }

  /**
   * Returns the concrete type rather than plain NavDirections so callers can still change
   * innerScreen with setInnerScreen before navigating.
   */
  @NonNull
  public static ActionNavigationVehicleListingToOuterSaveButton actionNavigationVehicleListingToOuterSaveButton(
      int innerScreen) {
    return new ActionNavigationVehicleListingToOuterSaveButton(innerScreen);
  }

  @NonNull
  public static NavDirections actionNavigationVehicleListingToOwnersCarDailyPrice() {
    return new ActionOnlyNavDirections(R.id.action_navigation_vehicle_listing_to_ownersCarDailyPrice);
  }

  @NonNull
  public static NavDirections actionNavigationCarListingToLocationMenu() {
    return new ActionOnlyNavDirections(R.id.action_navigation_car_listing_to_locationMenu);
  }

  /**
   * pageNumbers is passed on unchanged; no checks are made here beyond the non-null annotation.
   */
  @NonNull
  public static NavOwnerCarListingDirections.GoToListingInformationPopup goToListingInformationPopup(
      @NonNull String pageNumbers) {
    return NavOwnerCarListingDirections.goToListingInformationPopup(pageNumbers);
  }

  @NonNull
  public static NavDirections actionCloseDailyPricePopup() {
    return NavOwnerCarListingDirections.actionCloseDailyPricePopup();
  }

  @NonNull
  public static NavDirections actionCloseDescriptionFragment() {
    return NavOwnerCarListingDirections.actionCloseDescriptionFragment();
  }

  @NonNull
  public static NavDirections actionCloseMileageAllowancePopup() {
    return NavOwnerCarListingDirections.actionCloseMileageAllowancePopup();
  }

  @NonNull
  public static NavDirections actionCloseGpsLocationPopup() {
    return NavOwnerCarListingDirections.actionCloseGpsLocationPopup();
  }

  @NonNull
  public static NavDirections actionNavigationVehicleListingToOwnersInstructions() {
    return new ActionOnlyNavDirections(R.id.action_navigation_vehicle_listing_to_ownersInstructions);
  }

  @NonNull
  public static NavDirections actionNavigationVehicleListingToOwnersDescription() {
    return new ActionOnlyNavDirections(R.id.action_navigation_vehicle_listing_to_ownersDescription);
  }

  @NonNull
  public static NavDirections actionNavigationVehicleListingToOwnersCarPhotos() {
    return new ActionOnlyNavDirections(R.id.action_navigation_vehicle_listing_to_ownersCarPhotos);
  }

  @NonNull
  public static NavDirections actionCloseOuterSaveButtonFragment() {
    return NavOwnerCarListingDirections.actionCloseOuterSaveButtonFragment();
  }

  @NonNull
  public static NavDirections actionNavigationCarListingToDeleteCar() {
    return new ActionOnlyNavDirections(R.id.action_navigation_car_listing_to_deleteCar);
  }

  @NonNull
  public static NavDirections actionCloseErrorMessagePopup() {
    return NavOwnerCarListingDirections.actionCloseErrorMessagePopup();
  }

  @NonNull
  public static NavDirections actionCloseDeleteCarPopup() {
    return NavOwnerCarListingDirections.actionCloseDeleteCarPopup();
  }

  @NonNull
  public static NavDirections actionCloseInstructionsFragment() {
    return NavOwnerCarListingDirections.actionCloseInstructionsFragment();
  }

  @NonNull
  public static NavOwnerCarListingDirections.GoToErrorMessagePopup goToErrorMessagePopup(
      @NonNull String message) {
    return NavOwnerCarListingDirections.goToErrorMessagePopup(message);
  }

  /**
   * All three arguments are ints and are passed on in the same order, so swapping two of them at a
   * call site would still compile.
   */
  @NonNull
  public static NavOwnerCarListingDirections.GoToActionSuccessfulPopup goToActionSuccessfulPopup(
      int messageNumber, int showCreateListingButton, int showViewListingButton) {
    return NavOwnerCarListingDirections.goToActionSuccessfulPopup(messageNumber, showCreateListingButton, showViewListingButton);
  }

  @NonNull
  public static NavDirections actionCloseListingInformationPopup() {
    return NavOwnerCarListingDirections.actionCloseListingInformationPopup();
  }

  /**
   * Carries the innerScreen argument for the outer save button action and turns it into a Bundle
   * when navigation asks for arguments.
   */
  public static class ActionNavigationVehicleListingToOuterSaveButton implements NavDirections {
    /**
     * A raw map keyed by argument name; innerScreen is stored as a boxed Integer and cast back
     * when read, which is why unchecked warnings are suppressed.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from the factory method, which means the innerScreen key is
     * present from the moment an object is built.
     */
    private ActionNavigationVehicleListingToOuterSaveButton(int innerScreen) {
      this.arguments.put("innerScreen", innerScreen);
    }

    @NonNull
    public ActionNavigationVehicleListingToOuterSaveButton setInnerScreen(int innerScreen) {
      // Overwrites the value under the same key and returns this, so calls can be chained.
      this.arguments.put("innerScreen", innerScreen);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      // A new Bundle is built on every call, so changes to the returned Bundle never reach the
      // stored map.
      Bundle __result = new Bundle();
      // The constructor always stores the key, so this check passes and the value is copied under
      // the same name, innerScreen.
      if (arguments.containsKey("innerScreen")) {
        int innerScreen = (int) arguments.get("innerScreen");
        __result.putInt("innerScreen", innerScreen);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_vehicle_listing_to_outerSaveButton;
    }

    @SuppressWarnings("unchecked")
    public int getInnerScreen() {
      // Unboxes the stored Integer; this depends on the key having been set in the constructor.
      return (int) arguments.get("innerScreen");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavigationVehicleListingToOuterSaveButton that = (ActionNavigationVehicleListingToOuterSaveButton) object;
      // Compares whether the key is present, then the innerScreen values, then the action ids. Two
      // instances are equal only when they describe the same action with the same innerScreen.
      if (arguments.containsKey("innerScreen") != that.arguments.containsKey("innerScreen")) {
        return false;
      }
      if (getInnerScreen() != that.getInnerScreen()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Combines the values with multiplier 31. For example, with innerScreen 2 the first step
      // gives 31*1+2 = 33, and the second gives 33*31 = 1023 plus the action id.
      int result = 1;
      result = 31 * result + getInnerScreen();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationVehicleListingToOuterSaveButton(actionId=" + getActionId() + "){"
          + "innerScreen=" + getInnerScreen()
          + "}";
    }
  }
}
