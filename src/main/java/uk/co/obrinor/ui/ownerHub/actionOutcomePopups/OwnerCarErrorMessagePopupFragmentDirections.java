package uk.co.obrinor.ui.ownerHub.actionOutcomePopups;

import androidx.annotation.NonNull;

import k4.w_2;

import uk.co.obrinor.NavOwnerCarListingDirections;

/**
 * Navigation actions reachable from the owner-car error popup. Every method delegates to
 * NavOwnerCarListingDirections, so the destinations and their arguments are decided there. This
 * class only exposes them under this screen's name.
 */
public class OwnerCarErrorMessagePopupFragmentDirections {
  private OwnerCarErrorMessagePopupFragmentDirections() {
  }

  @NonNull
  public static w_2 actionCloseActionSuccessfulPopup() {
    return NavOwnerCarListingDirections.actionCloseActionSuccessfulPopup();
  }

  @NonNull
  public static w_2 actionCloseCurrentAddressPopup() {
    return NavOwnerCarListingDirections.actionCloseCurrentAddressPopup();
  }

  @NonNull
  public static w_2 actionCloseDailyPricePopup() {
    return NavOwnerCarListingDirections.actionCloseDailyPricePopup();
  }

  @NonNull
  public static w_2 actionCloseDeleteCarPopup() {
    return NavOwnerCarListingDirections.actionCloseDeleteCarPopup();
  }

  @NonNull
  public static w_2 actionCloseDescriptionFragment() {
    return NavOwnerCarListingDirections.actionCloseDescriptionFragment();
  }

  @NonNull
  public static w_2 actionCloseErrorMessagePopup() {
    return NavOwnerCarListingDirections.actionCloseErrorMessagePopup();
  }

  @NonNull
  public static w_2 actionCloseGpsLocationPopup() {
    return NavOwnerCarListingDirections.actionCloseGpsLocationPopup();
  }

  @NonNull
  public static w_2 actionCloseInstructionsFragment() {
    return NavOwnerCarListingDirections.actionCloseInstructionsFragment();
  }

  @NonNull
  public static w_2 actionCloseListingInformationPopup() {
    return NavOwnerCarListingDirections.actionCloseListingInformationPopup();
  }

  @NonNull
  public static w_2 actionCloseMileageAllowancePopup() {
    return NavOwnerCarListingDirections.actionCloseMileageAllowancePopup();
  }

  @NonNull
  public static w_2 actionCloseOuterSaveButtonFragment() {
    return NavOwnerCarListingDirections.actionCloseOuterSaveButtonFragment();
  }

  /**
   * The three ints are passed straight through in the same order. No check is made on them here,
   * so 0 or any other value is forwarded as given.
   */
  @NonNull
  public static NavOwnerCarListingDirections.GoToActionSuccessfulPopup goToActionSuccessfulPopup(int headingStringResId,
      int messageStringResId, int navAction) {
    return NavOwnerCarListingDirections.goToActionSuccessfulPopup(headingStringResId, messageStringResId, navAction);
  }

  @NonNull
  public static w_2 goToCurrentAddressPopup() {
    return NavOwnerCarListingDirections.goToCurrentAddressPopup();
  }

  @NonNull
  public static NavOwnerCarListingDirections.GoToErrorMessagePopup goToErrorMessagePopup(@NonNull String messageString) {
    return NavOwnerCarListingDirections.goToErrorMessagePopup(messageString);
  }

  @NonNull
  public static NavOwnerCarListingDirections.GoToListingInformationPopup goToListingInformationPopup(
      @NonNull String messageString) {
    return NavOwnerCarListingDirections.goToListingInformationPopup(messageString);
  }
}
