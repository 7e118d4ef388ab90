/*
 * Holds static factories that each return the result of the matching static method on
 * NavOwnerVehicleInfoDirections, forwarding arguments unchanged and adding no logic. Nothing is
 * stored, so there is no call order to respect; a caller obtains the action here and hands it to a
 * NavController, while the destination and arguments are set by the delegate.
 */
package uk.co.obrinor.ui.ownerHub.instantBook;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import uk.co.obrinor.NavOwnerVehicleInfoDirections;

public class OwnerHubInstantBookSetupFragmentDirections {
  /**
   * Private constructor, since the class is only a holder for static forwarders.
   */
  private OwnerHubInstantBookSetupFragmentDirections() {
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
    // The string goes through unchanged; @NonNull documents intent but adds no runtime check in
    // this method.
    return NavOwnerVehicleInfoDirections.goToErrorMessagePopup(errorMessagePopupData);
  }

  /**
   * Wrapper around {@link NavOwnerVehicleInfoDirections#goToActionSuccessfulPopup(int, int, int)}
   */
  @NonNull
  public static NavOwnerVehicleInfoDirections.GoToActionSuccessfulPopup goToActionSuccessfulPopup(
      int actionId, int titleText, int bodyText) {
    // Three ints are forwarded positionally; because they share a type, mixing up titleText and
    // bodyText would compile without complaint.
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
