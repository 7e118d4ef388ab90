/*
 * Exposes static factories for navigation actions that each call the matching static method on
 * NavOwnerVehicleInfoDirections, forwarding any arguments in order and returning the result
 * unaltered. There are no fields, so the methods are independent and order-free, and the returned
 * NavDirections or nested delegate action type is what a NavController is asked to navigate with.
 */
package uk.co.obrinor.ui.ownerHub.listing;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import uk.co.obrinor.NavOwnerVehicleInfoDirections;

public class OwnerVehicleListingContainerFragmentDirections {
  /**
   * Private constructor; the class is a holder for static forwarders only.
   */
  private OwnerVehicleListingContainerFragmentDirections() {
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
    // errorMessagePopupData reaches the delegate unchanged; @NonNull is only a lint annotation and
    // is not checked here.
    return NavOwnerVehicleInfoDirections.goToErrorMessagePopup(errorMessagePopupData);
  }

  /**
   * Wrapper around {@link NavOwnerVehicleInfoDirections#goToActionSuccessfulPopup(int, int, int)}
   */
  @NonNull
  public static NavOwnerVehicleInfoDirections.GoToActionSuccessfulPopup goToActionSuccessfulPopup(
      int actionId, int titleText, int bodyText) {
    // Parameters keep their positions; since all three are int, a misordered call compiles without
    // any warning.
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
