/*
 * Exposes the navigation requests reachable from the availability settings screen in the owner's
 * earn-more flow. Each method forwards to the factory of the same name in NavOwnerSideDirections
 * and returns its result unchanged. They cover closing the owner-side popups and setup screens,
 * and opening the error, success and occupation popups. No move is built locally.
 */
package uk.co.obrinor.ui.earnMore;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavOwnerSideDirections;

public class EarnMoreAvailabilitySettingsFragmentDirections {
  /**
   * Private, so the class is used only through its static factories.
   */
  private EarnMoreAvailabilitySettingsFragmentDirections() {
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
   * Only the message text is passed, because this error request takes no separate title.
   */
  @NonNull
  public static NavOwnerSideDirections.GoToErrorMessagePopup goToErrorMessagePopup(
      @NonNull String errorMessage) {
    return NavOwnerSideDirections.goToErrorMessagePopup(errorMessage);
  }

  /**
   * All three values are Android resource IDs rather than literal text. They are forwarded in
   * title, message, action-text order, so swapping two of them would show the wrong strings.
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
