/*
 * Supplies static navigation-action factories, each calling the same-named static method on
 * NavOwnerCarListingDirections with its arguments in the same order and returning that result
 * without wrapping or altering it. Factories without arguments are typed as plain NavDirections,
 * while those taking a message, listing id or int ids return the delegate's nested action classes.
 * No field or state exists, so the methods can be called in any order, and the returned object is
 * what a NavController is given to navigate.
 */
package uk.co.obrinor.ui.ownerHub.listing;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import uk.co.obrinor.NavOwnerCarListingDirections;

public class OwnerCarDeleteVehicleFragmentDirections {
  /**
   * Private constructor prevents instantiation, since the class only carries static forwarders.
   */
  private OwnerCarDeleteVehicleFragmentDirections() {
  }

  /**
   * Wrapper around {@link NavOwnerCarListingDirections#actionCloseDeleteCarPopup()}
   */
  @NonNull
  public static NavDirections actionCloseDeleteCarPopup() {
    // Close actions take no input and return whatever NavDirections the delegate builds, so which
    // destination is left is decided there, not here.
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
    // Unlike the other go-to factories, opening the current address popup needs no argument, so
    // its result is typed as plain NavDirections.
    return NavOwnerCarListingDirections.goToCurrentAddressPopup();
  }

  /**
   * Wrapper around {@link NavOwnerCarListingDirections#goToErrorMessagePopup(String)}
   */
  @NonNull
  public static NavOwnerCarListingDirections.GoToErrorMessagePopup goToErrorMessagePopup(
      @NonNull String errorMessagePopupData) {
    // The message string is forwarded unchanged; @NonNull is a lint hint only, and this method
    // performs no null check of its own.
    return NavOwnerCarListingDirections.goToErrorMessagePopup(errorMessagePopupData);
  }

  /**
   * Wrapper around {@link NavOwnerCarListingDirections#goToActionSuccessfulPopup(int, int, int)}
   */
  @NonNull
  public static NavOwnerCarListingDirections.GoToActionSuccessfulPopup goToActionSuccessfulPopup(
      int actionId, int titleText, int bodyText) {
    // actionId, titleText and bodyText are passed positionally; being all int, a swapped pair
    // would compile and reach the wrong parameter.
    return NavOwnerCarListingDirections.goToActionSuccessfulPopup(actionId, titleText, bodyText);
  }

  /**
   * Wrapper around {@link NavOwnerCarListingDirections#goToListingInformationPopup(String)}
   */
  @NonNull
  public static NavOwnerCarListingDirections.GoToListingInformationPopup goToListingInformationPopup(
      @NonNull String listingId) {
    // listingId goes straight through with no validation here, so any checks on it happen outside
    // this method.
    return NavOwnerCarListingDirections.goToListingInformationPopup(listingId);
  }

  /**
   * Fragment-closing actions, like the popup ones, take no arguments and return the delegate's
   * NavDirections directly.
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
