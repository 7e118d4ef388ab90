/*
 * Gives the availability container screen its navigation actions by passing each call to the
 * matching NavOwnerVehicleInfoDirections method. It matches the popup screen's set: the closing
 * actions, the return to owner vehicle info, and routes to the success and error popups. The
 * methods hold no state and add no arguments of their own.
 */
package uk.co.obrinor.ui.ownerHub.availability;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import uk.co.obrinor.NavOwnerVehicleInfoDirections;

public class AvailabilityOuterContainerFragmentDirections {
  /**
   * Private, so the class serves only as a holder for static methods.
   */
  private AvailabilityOuterContainerFragmentDirections() {
  }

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
   * Passes heading, message and navigation action IDs through unchanged to the shared directions.
   */
  @NonNull
  public static NavOwnerVehicleInfoDirections.GoToActionSuccessfulPopup goToActionSuccessfulPopup(int headingStringResId,
      int messageStringResId, int navAction) {
    return NavOwnerVehicleInfoDirections.goToActionSuccessfulPopup(headingStringResId,
        messageStringResId, navAction);
  }

  /**
   * Forwards the non-null error text unchanged.
   */
  @NonNull
  public static NavOwnerVehicleInfoDirections.GoToErrorMessagePopup goToErrorMessagePopup(@NonNull String errorMessage) {
    return NavOwnerVehicleInfoDirections.goToErrorMessagePopup(errorMessage);
  }
}
