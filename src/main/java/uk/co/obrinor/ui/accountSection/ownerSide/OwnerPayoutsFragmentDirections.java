/*
 * Supplies the navigation actions for the payouts screen by forwarding every call to
 * NavOwnerSideDirections, so these actions match the ones shared across the owner-side graph. Each
 * static method returns a NavDirections value that a NavController can navigate with, and nothing
 * is stored between calls.
 */
package uk.co.obrinor.ui.accountSection.ownerSide;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import uk.co.obrinor.NavOwnerSideDirections;

public class OwnerPayoutsFragmentDirections {
  /**
   * The private constructor keeps the class a holder of static methods only.
   */
  private OwnerPayoutsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCloseCarDailyPricePopup() {
    return NavOwnerSideDirections.actionCloseCarDailyPricePopup();
  }

  @NonNull
  public static NavDirections actionCloseEarnMoreMileageAllowancePopup() {
    return NavOwnerSideDirections.actionCloseEarnMoreMileageAllowancePopup();
  }

  @NonNull
  public static NavDirections actionCloseEarnMoreSetupInstantBookFragment() {
    return NavOwnerSideDirections.actionCloseEarnMoreSetupInstantBookFragment();
  }

  @NonNull
  public static NavDirections actionCloseEarnMoreSetupQuickstartFragment() {
    return NavOwnerSideDirections.actionCloseEarnMoreSetupQuickstartFragment();
  }

  @NonNull
  public static NavDirections actionCloseOwnerActionSuccessfulPopup() {
    return NavOwnerSideDirections.actionCloseOwnerActionSuccessfulPopup();
  }

  @NonNull
  public static NavDirections actionCloseOwnerSideChooseOccupationPopup() {
    return NavOwnerSideDirections.actionCloseOwnerSideChooseOccupationPopup();
  }

  @NonNull
  public static NavDirections actionCloseOwnerSideErrorMessagePopup() {
    return NavOwnerSideDirections.actionCloseOwnerSideErrorMessagePopup();
  }

  /**
   * The message is handed unchanged to NavOwnerSideDirections, which builds the returned object.
   * The NonNull annotation puts null outside the contract.
   */
  @NonNull
  public static NavOwnerSideDirections.GoToErrorMessagePopup goToErrorMessagePopup(@NonNull String errorMessage) {
    return NavOwnerSideDirections.goToErrorMessagePopup(errorMessage);
  }

  /**
   * The three int values are forwarded in the order given: title, bodyText, bodyImage. Swapping
   * arguments at the call site changes which value lands in which slot, because nothing here
   * checks them.
   */
  @NonNull
  public static NavOwnerSideDirections.GoToOwnerActionSuccessfulPopup goToOwnerActionSuccessfulPopup(
      int title, int bodyText, int bodyImage) {
    return NavOwnerSideDirections.goToOwnerActionSuccessfulPopup(title, bodyText, bodyImage);
  }

  @NonNull
  public static NavDirections goToOwnerSideChooseOccupationPopup() {
    return NavOwnerSideDirections.goToOwnerSideChooseOccupationPopup();
  }
}
