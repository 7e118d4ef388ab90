/*
 * Static factory of navigation actions reachable from the outer save button fragment. Each method
 * forwards to the method of the same name on NavOwnerCarListingDirections without changing its
 * arguments. This fragment's class therefore offers the same set of listing actions as the
 * information popup's directions. The three opening actions that need values pass a string or
 * three ints. The other methods take no arguments and return plain NavDirections.
 */
package uk.co.obrinor.ui.ownerHub;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavOwnerCarListingDirections;

@SuppressWarnings("ALL")
public class OuterSaveButtonFragmentDirections {
  /**
   * No instances are created; every member is static.
   */
  private OuterSaveButtonFragmentDirections() {
  }

  @NonNull
  public static NavOwnerCarListingDirections.GoToListingInformationPopup goToListingInformationPopup(
      @NonNull String informationString) {
    // The string is forwarded as given, with no null check of its own.
    return NavOwnerCarListingDirections.goToListingInformationPopup(informationString);
  }

  @NonNull
  public static NavDirections actionCloseListingInformationPopup() {
    return NavOwnerCarListingDirections.actionCloseListingInformationPopup();
  }

  @NonNull
  public static NavOwnerCarListingDirections.GoToActionSuccessfulPopup goToActionSuccessfulPopup(
      int imageId, int descriptionText, int buttonText) {
    // The three ints are forwarded in the order received.
    return NavOwnerCarListingDirections.goToActionSuccessfulPopup(imageId, descriptionText, buttonText);
  }

  @NonNull
  public static NavDirections actionCloseActionSuccessfulPopup() {
    return NavOwnerCarListingDirections.actionCloseActionSuccessfulPopup();
  }

  @NonNull
  public static NavOwnerCarListingDirections.GoToErrorMessagePopup goToErrorMessagePopup(
      @NonNull String messageString) {
    return NavOwnerCarListingDirections.goToErrorMessagePopup(messageString);
  }

  @NonNull
  public static NavDirections actionCloseErrorMessagePopup() {
    return NavOwnerCarListingDirections.actionCloseErrorMessagePopup();
  }

  @NonNull
  public static NavDirections goToCurrentAddressPopup() {
    return NavOwnerCarListingDirections.goToCurrentAddressPopup();
  }

  @NonNull
  public static NavDirections actionCloseCurrentAddressPopup() {
    return NavOwnerCarListingDirections.actionCloseCurrentAddressPopup();
  }

  @NonNull
  public static NavDirections actionCloseDeleteCarPopup() {
    return NavOwnerCarListingDirections.actionCloseDeleteCarPopup();
  }

  @NonNull
  public static NavDirections actionCloseDailyPricePopup() {
    return NavOwnerCarListingDirections.actionCloseDailyPricePopup();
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
  public static NavDirections actionCloseMileageAllowancePopup() {
    return NavOwnerCarListingDirections.actionCloseMileageAllowancePopup();
  }

  @NonNull
  public static NavDirections actionCloseDescriptionFragment() {
    return NavOwnerCarListingDirections.actionCloseDescriptionFragment();
  }

  @NonNull
  public static NavDirections actionCloseOuterSaveButtonFragment() {
    return NavOwnerCarListingDirections.actionCloseOuterSaveButtonFragment();
  }
}
