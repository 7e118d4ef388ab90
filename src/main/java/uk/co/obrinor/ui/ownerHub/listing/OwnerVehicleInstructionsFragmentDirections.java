/*
 * Provides static factories for navigation actions, each delegating to the same-named static
 * method of NavOwnerCarListingDirections with identical arguments in identical order and returning
 * its object unaltered. Actions without data are exposed as NavDirections, and those carrying a
 * message, listing id or int ids as the delegate's nested action types. Nothing is stored and the
 * class is never instantiated, so there is no required call order; a caller takes the returned
 * action to a NavController.
 */
package uk.co.obrinor.ui.ownerHub.listing;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import uk.co.obrinor.NavOwnerCarListingDirections;

public class OwnerVehicleInstructionsFragmentDirections {
  /**
   * Private to stop instantiation, since only static forwarding methods are defined.
   */
  private OwnerVehicleInstructionsFragmentDirections() {
  }

  /**
   * Wrapper around {@link NavOwnerCarListingDirections#actionCloseDeleteCarPopup()}
   */
  @NonNull
  public static NavDirections actionCloseDeleteCarPopup() {
    // Takes no arguments and returns the delegate's NavDirections as is, so what closing does is
    // defined entirely in the delegate.
    return NavOwnerCarListingDirections.actionCloseDeleteCarPopup();
  }

  /**
   * Wrapper around {@link NavOwnerCarListingDirections#actionCloseGpsLocationPopup()}
   */
  @NonNull
  public static NavDirections actionCloseGpsLocationPopup() {
    return NavOwnerCarListingDirections.actionCloseGpsLocationPopup();
  }

  /**
   * Wrapper around {@link NavOwnerCarListingDirections#actionCloseDailyPricePopup()}
   */
  @NonNull
  public static NavDirections actionCloseDailyPricePopup() {
    return NavOwnerCarListingDirections.actionCloseDailyPricePopup();
  }

  /**
   * Wrapper around {@link NavOwnerCarListingDirections#actionCloseMileageAllowancePopup()}
   */
  @NonNull
  public static NavDirections actionCloseMileageAllowancePopup() {
    return NavOwnerCarListingDirections.actionCloseMileageAllowancePopup();
  }

  /**
   * Wrapper around {@link NavOwnerCarListingDirections#actionCloseListingInformationPopup()}
   */
  @NonNull
  public static NavDirections actionCloseListingInformationPopup() {
    return NavOwnerCarListingDirections.actionCloseListingInformationPopup();
  }

  /**
   * Wrapper around {@link NavOwnerCarListingDirections#actionCloseCurrentAddressPopup()}
   */
  @NonNull
  public static NavDirections actionCloseCurrentAddressPopup() {
    return NavOwnerCarListingDirections.actionCloseCurrentAddressPopup();
  }

  /**
   * Wrapper around {@link NavOwnerCarListingDirections#actionCloseErrorMessagePopup()}
   */
  @NonNull
  public static NavDirections actionCloseErrorMessagePopup() {
    return NavOwnerCarListingDirections.actionCloseErrorMessagePopup();
  }

  /**
   * Wrapper around {@link NavOwnerCarListingDirections#actionCloseActionSuccessfulPopup()}
   */
  @NonNull
  public static NavDirections actionCloseActionSuccessfulPopup() {
    return NavOwnerCarListingDirections.actionCloseActionSuccessfulPopup();
  }

  /**
   * Wrapper around {@link NavOwnerCarListingDirections#goToCurrentAddressPopup()}
   */
  @NonNull
  public static NavDirections goToCurrentAddressPopup() {
    // The only go-to factory here without parameters, hence typed as NavDirections rather than a
    // nested action class.
    return NavOwnerCarListingDirections.goToCurrentAddressPopup();
  }

  /**
   * Wrapper around {@link NavOwnerCarListingDirections#goToErrorMessagePopup(String)}
   */
  @NonNull
  public static NavOwnerCarListingDirections.GoToErrorMessagePopup goToErrorMessagePopup(
      @NonNull String errorMessagePopupData) {
    // Forwards errorMessagePopupData without change; @NonNull is advisory and this method performs
    // no null check.
    return NavOwnerCarListingDirections.goToErrorMessagePopup(errorMessagePopupData);
  }

  /**
   * Wrapper around {@link NavOwnerCarListingDirections#goToActionSuccessfulPopup(int, int, int)}
   */
  @NonNull
  public static NavOwnerCarListingDirections.GoToActionSuccessfulPopup goToActionSuccessfulPopup(
      int actionId, int titleText, int bodyText) {
    // The ints are handed over positionally; a swap of titleText and bodyText would compile
    // because all three are int.
    return NavOwnerCarListingDirections.goToActionSuccessfulPopup(actionId, titleText, bodyText);
  }

  /**
   * Wrapper around {@link NavOwnerCarListingDirections#goToListingInformationPopup(String)}
   */
  @NonNull
  public static NavOwnerCarListingDirections.GoToListingInformationPopup goToListingInformationPopup(
      @NonNull String listingId) {
    // listingId passes through unchecked, so this method accepts whatever string it is given.
    return NavOwnerCarListingDirections.goToListingInformationPopup(listingId);
  }

  /**
   * Returns the delegate's fragment-closing action directly, adding no arguments.
   */
  @NonNull
  public static NavDirections actionCloseDescriptionFragment() {
    return NavOwnerCarListingDirections.actionCloseDescriptionFragment();
  }

  @NonNull
  public static NavDirections actionCloseInstructionsFragment() {
    return NavOwnerCarListingDirections.actionCloseInstructionsFragment();
  }

  @NonNull
  public static NavDirections actionCloseOuterSaveButtonFragment() {
    return NavOwnerCarListingDirections.actionCloseOuterSaveButtonFragment();
  }
}
