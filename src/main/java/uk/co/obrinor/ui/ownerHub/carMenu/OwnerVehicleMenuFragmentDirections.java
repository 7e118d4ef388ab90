/*
 * Supplies the car menu screen with navigation actions. Seven methods build argument-free
 * directions from R.id action IDs, leading to the car listing, availability menu, instant book
 * setup, instant book requested, instant book status, quickstart container and owner key screens.
 * The remaining methods pass straight to NavOwnerVehicleInfoDirections for the closing actions,
 * the return to owner vehicle info, and the success and error popups. No method keeps state, so
 * calls may come in any order.
 */
package uk.co.obrinor.ui.ownerHub.carMenu;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavOwnerVehicleInfoDirections;
import uk.co.obrinor.R;

public class OwnerVehicleMenuFragmentDirections {
  /**
   * Private, so the class serves only as a holder for static methods.
   */
  private OwnerVehicleMenuFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavigationCarMenuToCarListing() {
    return new ActionOnlyNavDirections(R.id.action_navigation_car_menu_to_car_listing);
  }

  @NonNull
  public static NavDirections actionNavigationCarMenuToAvailabilityMenu() {
    return new ActionOnlyNavDirections(R.id.action_navigation_car_menu_to_availabilityMenu);
  }

  @NonNull
  public static NavDirections actionNavigationCarMenuToInstantBookSetupFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_car_menu_to_instantBookSetupFragment);
  }

  @NonNull
  public static NavDirections actionNavigationCarMenuToFragmentQuickstartContainer() {
    return new ActionOnlyNavDirections(R.id.action_navigation_car_menu_to_fragmentQuickstartContainer);
  }

  @NonNull
  public static NavDirections actionNavigationCarMenuToFragmentInstantBookRequested(
      ) {
    return new ActionOnlyNavDirections(R.id.action_navigation_car_menu_to_fragmentInstantBookRequested);
  }

  @NonNull
  public static NavDirections actionNavigationCarMenuToFragmentInstantBookStatus() {
    return new ActionOnlyNavDirections(R.id.action_navigation_car_menu_to_fragmentInstantBookStatus);
  }

  @NonNull
  public static NavDirections actionNavigationCarMenuToOwnerKeyFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_car_menu_to_ownerKeyFragment);
  }

  /**
   * From here on, each method returns exactly what the shared owner vehicle info directions
   * return.
   */
  @NonNull
  public static NavDirections actionCloseActionSuccessfulPopup() {
    return NavOwnerVehicleInfoDirections.actionCloseActionSuccessfulPopup();
  }

  @NonNull
  public static NavDirections actionBackToOwnerVehicleInfo() {
    return NavOwnerVehicleInfoDirections.actionBackToOwnerVehicleInfo();
  }

  @NonNull
  public static NavDirections actionCloseInstantBookSetupFlow() {
    return NavOwnerVehicleInfoDirections.actionCloseInstantBookSetupFlow();
  }

  @NonNull
  public static NavDirections actionCloseQuickstartFlow() {
    return NavOwnerVehicleInfoDirections.actionCloseQuickstartFlow();
  }

  @NonNull
  public static NavDirections actionCloseErrorMessagePopup() {
    return NavOwnerVehicleInfoDirections.actionCloseErrorMessagePopup();
  }

  /**
   * The three integers go through unchanged; the popup reads them back as heading, message and
   * navigation action.
   */
  @NonNull
  public static NavOwnerVehicleInfoDirections.GoToActionSuccessfulPopup goToActionSuccessfulPopup(int headingStringResId,
      int messageStringResId, int navAction) {
    return NavOwnerVehicleInfoDirections.goToActionSuccessfulPopup(headingStringResId,
        messageStringResId, navAction);
  }

  /**
   * Forwards the non-null error text unchanged to the shared error popup directions.
   */
  @NonNull
  public static NavOwnerVehicleInfoDirections.GoToErrorMessagePopup goToErrorMessagePopup(@NonNull String errorMessage) {
    return NavOwnerVehicleInfoDirections.goToErrorMessagePopup(errorMessage);
  }
}
