/*
 * Exposes static factories for navigation actions, each of which calls the same-named static
 * method on NavOwnerVehicleInfoDirections with its arguments in the same order and returns that
 * object unaltered. No fields or state exist, so calls need no particular order, and each result
 * is a NavDirections or a nested action class of the delegate that a NavController can navigate
 * with.
 */
package uk.co.obrinor.ui.ownerHub.instantBook;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import uk.co.obrinor.NavOwnerVehicleInfoDirections;

public class InstantBookRequestedFragmentDirections {
  /**
   * Private so the class cannot be instantiated; it only carries static forwarders.
   */
  private InstantBookRequestedFragmentDirections() {
  }

  /**
   * Wrapper around {@link NavOwnerVehicleInfoDirections#actionCloseErrorMessagePopup()}
   */
  @NonNull
  public static NavDirections actionCloseErrorMessagePopup() {
    return NavOwnerVehicleInfoDirections.actionCloseErrorMessagePopup();
  }

  /**
   * Wrapper around {@link NavOwnerVehicleInfoDirections#actionCloseActionSuccessfulPopup()}
   */
  @NonNull
  public static NavDirections actionCloseActionSuccessfulPopup() {
    return NavOwnerVehicleInfoDirections.actionCloseActionSuccessfulPopup();
  }

  /**
   * Wrapper around {@link NavOwnerVehicleInfoDirections#goToErrorMessagePopup(String)}
   */
  @NonNull
  public static NavOwnerVehicleInfoDirections.GoToErrorMessagePopup goToErrorMessagePopup(
      @NonNull String errorMessagePopupData) {
    // The message string is handed on as is; @NonNull is only a lint annotation and this method
    // does no null check itself.
    return NavOwnerVehicleInfoDirections.goToErrorMessagePopup(errorMessagePopupData);
  }

  /**
   * Wrapper around {@link NavOwnerVehicleInfoDirections#goToActionSuccessfulPopup(int, int, int)}
   */
  @NonNull
  public static NavOwnerVehicleInfoDirections.GoToActionSuccessfulPopup goToActionSuccessfulPopup(
      int actionId, int titleText, int bodyText) {
    // The three ints travel positionally in the same order; since all share a type, swapping
    // titleText and bodyText would still compile.
    return NavOwnerVehicleInfoDirections.goToActionSuccessfulPopup(actionId, titleText, bodyText);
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
}
