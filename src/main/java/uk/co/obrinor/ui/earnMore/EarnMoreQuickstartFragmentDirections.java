/*
 * Supplies the navigation requests for the quickstart setup screen in the owner's earn-more flow.
 * Each method forwards to the matching factory in NavOwnerSideDirections and returns its result
 * unchanged. They include closing this setup screen and the other owner-side popups, and opening
 * the error, success and occupation popups. The class keeps no state.
 */
package uk.co.obrinor.ui.earnMore;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavOwnerSideDirections;

public class EarnMoreQuickstartFragmentDirections {
  /**
   * Private, so the class acts purely as a namespace for static factories.
   */
  private EarnMoreQuickstartFragmentDirections() {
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
   * The string becomes the popup's message, and no title accompanies it.
   */
  @NonNull
  public static NavOwnerSideDirections.GoToErrorMessagePopup goToErrorMessagePopup(
      @NonNull String errorMessage) {
    return NavOwnerSideDirections.goToErrorMessagePopup(errorMessage);
  }

  /**
   * Resource IDs for title, message and action text are forwarded in that order without
   * validation. Passing raw values that are not resource IDs would break lookup downstream.
   */
  @NonNull
  public static NavOwnerSideDirections.GoToOwnerActionSuccessfulPopup goToOwnerActionSuccessfulPopup(
      int popupTitleResourceId, int popupMessageResourceId, int actionTextResourceId) {
    return NavOwnerSideDirections.goToOwnerActionSuccessfulPopup(popupTitleResourceId, popupMessageResourceId, actionTextResourceId);
  }

  @NonNull
  public static NavDirections goToOwnerSideChooseOccupationPopup() {
    return NavOwnerSideDirections.goToOwnerSideChooseOccupationPopup();
  }
}
