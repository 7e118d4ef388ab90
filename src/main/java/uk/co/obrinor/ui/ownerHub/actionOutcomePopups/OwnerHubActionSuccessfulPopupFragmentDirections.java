/*
 * Lists the navigation directions available from the owner hub success popup. Each of its seven
 * static methods forwards to the same-named method of NavOwnerVehicleInfoDirections and returns
 * that result unchanged.
 */
package uk.co.obrinor.ui.ownerHub.actionOutcomePopups;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import uk.co.obrinor.NavOwnerVehicleInfoDirections;

public class OwnerHubActionSuccessfulPopupFragmentDirections {
  /**
   * Private constructor, so the class is used only through its static forwarding methods.
   */
  private OwnerHubActionSuccessfulPopupFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionBackToOwnerVehicleInfo() {
    return NavOwnerVehicleInfoDirections.actionBackToOwnerVehicleInfo();
  }

  @NonNull
  public static NavDirections actionCloseActionSuccessfulPopup() {
    return NavOwnerVehicleInfoDirections.actionCloseActionSuccessfulPopup();
  }

  @NonNull
  public static NavDirections actionCloseErrorMessagePopup() {
    return NavOwnerVehicleInfoDirections.actionCloseErrorMessagePopup();
  }

  @NonNull
  public static NavDirections actionCloseInstantBookSetupFlow() {
    return NavOwnerVehicleInfoDirections.actionCloseInstantBookSetupFlow();
  }

  @NonNull
  public static NavDirections actionCloseQuickstartFlow() {
    return NavOwnerVehicleInfoDirections.actionCloseQuickstartFlow();
  }

  /**
   * The argument order is heading resource id, message resource id, then navAction, the same order
   * in which OwnerHubActionSuccessfulPopupFragmentArgs reads and hashes them.
   */
  @NonNull
  public static NavOwnerVehicleInfoDirections.GoToActionSuccessfulPopup goToActionSuccessfulPopup(int headingStringResId,
      int messageStringResId, int navAction) {
    return NavOwnerVehicleInfoDirections.goToActionSuccessfulPopup(headingStringResId, messageStringResId, navAction);
  }

  @NonNull
  public static NavOwnerVehicleInfoDirections.GoToErrorMessagePopup goToErrorMessagePopup(@NonNull String messageString) {
    return NavOwnerVehicleInfoDirections.goToErrorMessagePopup(messageString);
  }
}
