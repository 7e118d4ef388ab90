/*
 * Offers static factories for navigation actions: every method invokes the static method of the
 * same name on NavOwnerCarListingDirections, forwarding arguments in order, and returns the
 * delegate's object as is. Argument-free actions come back as NavDirections, whereas those
 * carrying a message, a listing id or three int ids keep the delegate's nested types. The class
 * stores nothing and cannot be instantiated, so calls are independent of each other, and the
 * caller passes the result to a NavController.
 */
package uk.co.obrinor.ui.ownerHub.listing;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import uk.co.obrinor.NavOwnerCarListingDirections;

public class OwnerCarPhotosFragmentDirections {
  /**
   * Private so no instance can be made; all behaviour is in static methods.
   */
  private OwnerCarPhotosFragmentDirections() {
  }

  /**
   * Wrapper around {@link NavOwnerCarListingDirections#actionCloseDeleteCarPopup()}
   */
  @NonNull
  public static NavDirections actionCloseDeleteCarPopup() {
    // No arguments are involved; the destination and any defaults come entirely from the
    // delegate's NavDirections.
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
    // This go-to factory, unlike its siblings, carries no data, which is why it returns
    // NavDirections rather than a nested action class.
    return NavOwnerCarListingDirections.goToCurrentAddressPopup();
  }

  /**
   * Wrapper around {@link NavOwnerCarListingDirections#goToErrorMessagePopup(String)}
   */
  @NonNull
  public static NavOwnerCarListingDirections.GoToErrorMessagePopup goToErrorMessagePopup(
      @NonNull String errorMessagePopupData) {
    // errorMessagePopupData is forwarded untouched; the @NonNull marker is advisory for lint and
    // is not enforced in this method.
    return NavOwnerCarListingDirections.goToErrorMessagePopup(errorMessagePopupData);
  }

  /**
   * Wrapper around {@link NavOwnerCarListingDirections#goToActionSuccessfulPopup(int, int, int)}
   */
  @NonNull
  public static NavOwnerCarListingDirections.GoToActionSuccessfulPopup goToActionSuccessfulPopup(
      int actionId, int titleText, int bodyText) {
    // The three int parameters keep their order on the way to the delegate; the compiler cannot
    // catch a mix-up between them since all are int.
    return NavOwnerCarListingDirections.goToActionSuccessfulPopup(actionId, titleText, bodyText);
  }

  /**
   * Wrapper around {@link NavOwnerCarListingDirections#goToListingInformationPopup(String)}
   */
  @NonNull
  public static NavOwnerCarListingDirections.GoToListingInformationPopup goToListingInformationPopup(
      @NonNull String listingId) {
    // listingId is neither checked nor transformed here; whatever value arrives is what the
    // delegate receives.
    return NavOwnerCarListingDirections.goToListingInformationPopup(listingId);
  }

  /**
   * Returns the delegate's closing action as is; the method adds no arguments of its own.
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
