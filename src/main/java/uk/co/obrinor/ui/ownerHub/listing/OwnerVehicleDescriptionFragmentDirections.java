/*
 * Gathers static factories that return navigation actions by calling the same-named static methods
 * on NavOwnerCarListingDirections, passing arguments through in order and returning the result
 * untouched. Parameterless actions are typed as NavDirections; actions with a message, listing id
 * or int ids are returned as the delegate's nested classes. There is no state and no instance, so
 * any method may be called at any time, and its result is meant for a NavController's navigate
 * call.
 */
package uk.co.obrinor.ui.ownerHub.listing;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import uk.co.obrinor.NavOwnerCarListingDirections;

public class OwnerVehicleDescriptionFragmentDirections {
  /**
   * Private constructor; the class exists only as a set of static forwarders.
   */
  private OwnerVehicleDescriptionFragmentDirections() {
  }

  /**
   * Wrapper around {@link NavOwnerCarListingDirections#actionCloseDeleteCarPopup()}
   */
  @NonNull
  public static NavDirections actionCloseDeleteCarPopup() {
    // Popup-closing factories take nothing and return the delegate's NavDirections, leaving the
    // choice of target entirely to it.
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
    // No argument is needed to open the current address popup, so the return type stays plain
    // NavDirections, unlike the other go-to methods.
    return NavOwnerCarListingDirections.goToCurrentAddressPopup();
  }

  /**
   * Wrapper around {@link NavOwnerCarListingDirections#goToErrorMessagePopup(String)}
   */
  @NonNull
  public static NavOwnerCarListingDirections.GoToErrorMessagePopup goToErrorMessagePopup(
      @NonNull String errorMessagePopupData) {
    // The string is passed on unchanged; @NonNull is an annotation for tooling, and no null check
    // happens in this method.
    return NavOwnerCarListingDirections.goToErrorMessagePopup(errorMessagePopupData);
  }

  /**
   * Wrapper around {@link NavOwnerCarListingDirections#goToActionSuccessfulPopup(int, int, int)}
   */
  @NonNull
  public static NavOwnerCarListingDirections.GoToActionSuccessfulPopup goToActionSuccessfulPopup(
      int actionId, int titleText, int bodyText) {
    // actionId, titleText and bodyText are forwarded in this exact order; since all are int, a
    // reordering at the call site would still compile.
    return NavOwnerCarListingDirections.goToActionSuccessfulPopup(actionId, titleText, bodyText);
  }

  /**
   * Wrapper around {@link NavOwnerCarListingDirections#goToListingInformationPopup(String)}
   */
  @NonNull
  public static NavOwnerCarListingDirections.GoToListingInformationPopup goToListingInformationPopup(
      @NonNull String listingId) {
    // No validation of listingId happens here; the value reaches the delegate exactly as given.
    return NavOwnerCarListingDirections.goToListingInformationPopup(listingId);
  }

  /**
   * Fragment-closing actions are argument-free and return the delegate's NavDirections directly.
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
