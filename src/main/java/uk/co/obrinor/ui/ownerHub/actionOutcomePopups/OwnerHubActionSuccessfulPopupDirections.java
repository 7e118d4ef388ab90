/*
 * Supplies the popup screen with navigation actions by passing each call straight to the matching
 * NavOwnerVehicleInfoDirections method. This screen therefore offers the same closing actions, the
 * return to owner vehicle info, and the two popup routes as the shared directions. The methods
 * hold no state of their own.
 */
package uk.co.obrinor.ui.ownerHub.actionOutcomePopups;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import uk.co.obrinor.NavOwnerVehicleInfoDirections;

public class OwnerHubActionSuccessfulPopupDirections {
  /**
   * Private, so the class serves only as a holder for static methods.
   */
  private OwnerHubActionSuccessfulPopupDirections() {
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
   * Passes the three integers through unchanged; the returned directions object carries them to
   * the success popup.
   */
  @NonNull
  public static NavOwnerVehicleInfoDirections.GoToActionSuccessfulPopup goToActionSuccessfulPopup(int headingStringResId,
      int messageStringResId, int navAction) {
    return NavOwnerVehicleInfoDirections.goToActionSuccessfulPopup(headingStringResId,
        messageStringResId, navAction);
  }

  /**
   * Forwards the non-null message text unchanged to the error popup directions.
   */
  @NonNull
  public static NavOwnerVehicleInfoDirections.GoToErrorMessagePopup goToErrorMessagePopup(@NonNull String errorMessage) {
    return NavOwnerVehicleInfoDirections.goToErrorMessagePopup(errorMessage);
  }
}
