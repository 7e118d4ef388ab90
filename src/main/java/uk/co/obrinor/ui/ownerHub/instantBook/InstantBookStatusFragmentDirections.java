/*
 * Provides static navigation-action factories that forward, one to one and with unchanged
 * arguments, to the static methods of NavOwnerVehicleInfoDirections, returning the delegate's
 * object as the result. The class holds nothing and can't be instantiated, so callers may use any
 * method at any time and pass the returned NavDirections, or the delegate's nested action type, to
 * a NavController.
 */
package uk.co.obrinor.ui.ownerHub.instantBook;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import uk.co.obrinor.NavOwnerVehicleInfoDirections;

public class InstantBookStatusFragmentDirections {
  /**
   * Blocks instantiation; every member is static and nothing is stored.
   */
  private InstantBookStatusFragmentDirections() {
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
    // errorMessagePopupData is passed through untouched; the @NonNull mark is a lint hint and
    // nothing here rejects null.
    return NavOwnerVehicleInfoDirections.goToErrorMessagePopup(errorMessagePopupData);
  }

  /**
   * Wrapper around {@link NavOwnerVehicleInfoDirections#goToActionSuccessfulPopup(int, int, int)}
   */
  @NonNull
  public static NavOwnerVehicleInfoDirections.GoToActionSuccessfulPopup goToActionSuccessfulPopup(
      int actionId, int titleText, int bodyText) {
    // Arguments keep their positions, so actionId, titleText and bodyText must be given in that
    // order; all being int, a swap is not caught at compile time.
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
