/*
 * Supplies the navigation actions for a quickstart setup fragment by forwarding every call to
 * NavOwnerVehicleInfoDirections, so this screen uses that graph's close and popup actions and
 * defines none of its own.
 */
package uk.co.obrinor.ui.ownerHub.quickstart;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import uk.co.obrinor.NavOwnerVehicleInfoDirections;

public class OwnerHubQuickstartSetupFragmentDirections {
  /**
   * Private and empty, so only the static factories are used.
   */
  private OwnerHubQuickstartSetupFragmentDirections() {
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
   * The three ints go straight through to the shared success popup action, with no validation
   * here.
   */
  @NonNull
  public static NavOwnerVehicleInfoDirections.GoToActionSuccessfulPopup goToActionSuccessfulPopup(
      int title, int message, int buttonText) {
    return NavOwnerVehicleInfoDirections.goToActionSuccessfulPopup(title, message, buttonText);
  }

  @NonNull
  public static NavOwnerVehicleInfoDirections.GoToErrorMessagePopup goToErrorMessagePopup(
      @NonNull String message) {
    return NavOwnerVehicleInfoDirections.goToErrorMessagePopup(message);
  }
}
