/*
 * Supplies, for the error-message popup, the same set of navigation directions as the
 * action-successful popup's directions class. Each method passes its arguments unchanged to the
 * same-named static method on NavOwnerSideDirections and returns that result. The private
 * constructor prevents instances.
 */
package uk.co.obrinor.ui.ownerSide.actionOutcomePopups;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import uk.co.obrinor.NavOwnerSideDirections;

public class OwnerSideErrorMessagePopupFragmentDirections {
  private OwnerSideErrorMessagePopupFragmentDirections() {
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
   * messageString is not checked here; OwnerSideErrorMessagePopupFragmentArgs rejects null only
   * when args are built or read from a Bundle or SavedStateHandle.
   */
  @NonNull
  public static NavOwnerSideDirections.GoToErrorMessagePopup goToErrorMessagePopup(
      @NonNull String messageString) {
    return NavOwnerSideDirections.goToErrorMessagePopup(messageString);
  }

  /**
   * Returns the typed directions class so callers can reach more than NavDirections offers; the
   * three ints follow the order of the action-successful args Builder constructor.
   */
  @NonNull
  public static NavOwnerSideDirections.GoToOwnerActionSuccessfulPopup goToOwnerActionSuccessfulPopup(
      int headingStringResId, int messageStringResId, int navAction) {
    return NavOwnerSideDirections.goToOwnerActionSuccessfulPopup(headingStringResId, messageStringResId, navAction);
  }

  @NonNull
  public static NavDirections goToOwnerSideChooseOccupationPopup() {
    return NavOwnerSideDirections.goToOwnerSideChooseOccupationPopup();
  }
}
