/*
 * Exposes the navigation directions available from the owner car error popup as static methods.
 * Each method forwards its arguments unchanged to the same-named method of
 * NavOwnerCarListingDirections and returns that result. Nothing is computed or checked here, so
 * behaviour, including how the string arguments handle null, is whatever the delegate does.
 */
package uk.co.obrinor.ui.ownerHub.actionOutcomePopups;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import uk.co.obrinor.NavOwnerCarListingDirections;

public class OwnerCarErrorMessagePopupFragmentDirections {
  /**
   * Private, so the class is used only through its static methods.
   */
  private OwnerCarErrorMessagePopupFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCloseActionSuccessfulPopup() {
    return NavOwnerCarListingDirections.actionCloseActionSuccessfulPopup();
  }

  @NonNull
  public static NavDirections actionCloseCurrentAddressPopup() {
    return NavOwnerCarListingDirections.actionCloseCurrentAddressPopup();
  }

  @NonNull
  public static NavDirections actionCloseDailyPricePopup() {
    return NavOwnerCarListingDirections.actionCloseDailyPricePopup();
  }

  @NonNull
  public static NavDirections actionCloseDeleteCarPopup() {
    return NavOwnerCarListingDirections.actionCloseDeleteCarPopup();
  }

  @NonNull
  public static NavDirections actionCloseDescriptionFragment() {
    return NavOwnerCarListingDirections.actionCloseDescriptionFragment();
  }

  @NonNull
  public static NavDirections actionCloseErrorMessagePopup() {
    return NavOwnerCarListingDirections.actionCloseErrorMessagePopup();
  }

  @NonNull
  public static NavDirections actionCloseGpsLocationPopup() {
    return NavOwnerCarListingDirections.actionCloseGpsLocationPopup();
  }

  @NonNull
  public static NavDirections actionCloseInstructionsFragment() {
    return NavOwnerCarListingDirections.actionCloseInstructionsFragment();
  }

  @NonNull
  public static NavDirections actionCloseListingInformationPopup() {
    return NavOwnerCarListingDirections.actionCloseListingInformationPopup();
  }

  @NonNull
  public static NavDirections actionCloseMileageAllowancePopup() {
    return NavOwnerCarListingDirections.actionCloseMileageAllowancePopup();
  }

  @NonNull
  public static NavDirections actionCloseOuterSaveButtonFragment() {
    return NavOwnerCarListingDirections.actionCloseOuterSaveButtonFragment();
  }

  /**
   * Takes the three ints in the same order as the
   * OwnerHubActionSuccessfulPopupFragmentArgs.Builder constructor: heading resource id, message
   * resource id, then navAction. Swapping them still compiles but passes the wrong values.
   */
  @NonNull
  public static NavOwnerCarListingDirections.GoToActionSuccessfulPopup goToActionSuccessfulPopup(int headingStringResId,
      int messageStringResId, int navAction) {
    return NavOwnerCarListingDirections.goToActionSuccessfulPopup(headingStringResId, messageStringResId, navAction);
  }

  @NonNull
  public static NavDirections goToCurrentAddressPopup() {
    return NavOwnerCarListingDirections.goToCurrentAddressPopup();
  }

  @NonNull
  public static NavOwnerCarListingDirections.GoToErrorMessagePopup goToErrorMessagePopup(@NonNull String messageString) {
    return NavOwnerCarListingDirections.goToErrorMessagePopup(messageString);
  }

  /**
   * Has the same single-string shape as goToErrorMessagePopup but returns the listing-information
   * type from the delegate.
   */
  @NonNull
  public static NavOwnerCarListingDirections.GoToListingInformationPopup goToListingInformationPopup(
      @NonNull String messageString) {
    return NavOwnerCarListingDirections.goToListingInformationPopup(messageString);
  }
}
