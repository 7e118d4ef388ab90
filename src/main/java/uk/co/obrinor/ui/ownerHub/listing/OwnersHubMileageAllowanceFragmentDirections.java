/*
 * Supplies the navigation actions available from the mileage allowance screen by passing every
 * call straight to NavOwnerCarListingDirections, so this screen uses the same close actions and
 * popups as the daily price screen and the rest of the owner car listing graph. No actions are
 * built here. The only destinations it can open are the current address, listing information,
 * error message and action successful popups; all other methods close a popup or fragment.
 */
package uk.co.obrinor.ui.ownerHub.listing;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavOwnerCarListingDirections;

/**
 * Has only static methods and no state; the private constructor stops anyone creating an instance.
 */
@SuppressWarnings("unchecked")
public class OwnersHubMileageAllowanceFragmentDirections {
  private OwnersHubMileageAllowanceFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCloseCurrentAddressPopup() {
    return NavOwnerCarListingDirections.actionCloseCurrentAddressPopup();
  }

  @NonNull
  public static NavDirections actionCloseActionSuccessfulPopup() {
    return NavOwnerCarListingDirections.actionCloseActionSuccessfulPopup();
  }

  @NonNull
  public static NavDirections goToCurrentAddressPopup() {
    return NavOwnerCarListingDirections.goToCurrentAddressPopup();
  }

  /**
   * pageNumbers is passed on unchanged; no checks are made here beyond the non-null annotation.
   */
  @NonNull
  public static NavOwnerCarListingDirections.GoToListingInformationPopup goToListingInformationPopup(
      @NonNull String pageNumbers) {
    return NavOwnerCarListingDirections.goToListingInformationPopup(pageNumbers);
  }

  @NonNull
  public static NavDirections actionCloseDailyPricePopup() {
    return NavOwnerCarListingDirections.actionCloseDailyPricePopup();
  }

  @NonNull
  public static NavDirections actionCloseDescriptionFragment() {
    return NavOwnerCarListingDirections.actionCloseDescriptionFragment();
  }

  @NonNull
  public static NavDirections actionCloseMileageAllowancePopup() {
    return NavOwnerCarListingDirections.actionCloseMileageAllowancePopup();
  }

  @NonNull
  public static NavDirections actionCloseGpsLocationPopup() {
    return NavOwnerCarListingDirections.actionCloseGpsLocationPopup();
  }

  @NonNull
  public static NavDirections actionCloseOuterSaveButtonFragment() {
    return NavOwnerCarListingDirections.actionCloseOuterSaveButtonFragment();
  }

  @NonNull
  public static NavDirections actionCloseErrorMessagePopup() {
    return NavOwnerCarListingDirections.actionCloseErrorMessagePopup();
  }

  @NonNull
  public static NavDirections actionCloseInstructionsFragment() {
    return NavOwnerCarListingDirections.actionCloseInstructionsFragment();
  }

  @NonNull
  public static NavDirections actionCloseDeleteCarPopup() {
    return NavOwnerCarListingDirections.actionCloseDeleteCarPopup();
  }

  /**
   * The message is passed on unchanged and must not be null, as the annotation requires.
   */
  @NonNull
  public static NavOwnerCarListingDirections.GoToErrorMessagePopup goToErrorMessagePopup(
      @NonNull String message) {
    return NavOwnerCarListingDirections.goToErrorMessagePopup(message);
  }

  /**
   * All three arguments are ints and are passed on in the same order, so swapping two of them at a
   * call site would still compile.
   */
  @NonNull
  public static NavOwnerCarListingDirections.GoToActionSuccessfulPopup goToActionSuccessfulPopup(
      int messageNumber, int showCreateListingButton, int showViewListingButton) {
    return NavOwnerCarListingDirections.goToActionSuccessfulPopup(messageNumber, showCreateListingButton, showViewListingButton);
  }

  @NonNull
  public static NavDirections actionCloseListingInformationPopup() {
    return NavOwnerCarListingDirections.actionCloseListingInformationPopup();
  }
}
