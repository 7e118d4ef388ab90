/*
 * Lists the navigation directions available from the owner-side occupation chooser, each a static
 * factory that forwards to NavOwnerSideDirections and returns its NavDirections unchanged. Unlike
 * the account-settings screens beside it, it draws on the owner-side graph's actions and offers no
 * licence-country entries. The class keeps no state.
 */
package uk.co.obrinor.ui.accountSection.ownerSide;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavOwnerSideDirections;

public class ChooseOccupationOwnerSideFragmentDirections {
  /**
   * Private so the class serves only as a namespace for its static factories.
   */
  private ChooseOccupationOwnerSideFragmentDirections() {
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
  public static NavDirections actionCloseEarnMoreSetupInstantBookFragment(
      ) {
    return NavOwnerSideDirections.actionCloseEarnMoreSetupInstantBookFragment();
  }

  @NonNull
  public static NavDirections actionCloseEarnMoreSetupQuickstartFragment(
      ) {
    return NavOwnerSideDirections.actionCloseEarnMoreSetupQuickstartFragment();
  }

  @NonNull
  public static NavDirections actionCloseOwnerSideChooseOccupationPopup(
      ) {
    return NavOwnerSideDirections.actionCloseOwnerSideChooseOccupationPopup();
  }

  @NonNull
  public static NavDirections actionCloseOwnerSideErrorMessagePopup() {
    return NavOwnerSideDirections.actionCloseOwnerSideErrorMessagePopup();
  }

  @NonNull
  public static NavOwnerSideDirections.GoToOwnerActionSuccessfulPopup goToOwnerActionSuccessfulPopup(
      @StringRes int titleStringId, @StringRes int subtitleStringId,
      @StringRes int buttonStringId) {
    return NavOwnerSideDirections.goToOwnerActionSuccessfulPopup(titleStringId, subtitleStringId, buttonStringId);
  }

  @NonNull
  public static NavDirections actionCloseOwnerActionSuccessfulPopup() {
    return NavOwnerSideDirections.actionCloseOwnerActionSuccessfulPopup();
  }

  /**
   * The subtitle String goes through untouched, and callers must not pass null.
   */
  @NonNull
  public static NavOwnerSideDirections.GoToErrorMessagePopup goToErrorMessagePopup(
      @NonNull String subtitle) {
    return NavOwnerSideDirections.goToErrorMessagePopup(subtitle);
  }

  @NonNull
  public static NavDirections goToOwnerSideChooseOccupationPopup() {
    return NavOwnerSideDirections.goToOwnerSideChooseOccupationPopup();
  }
}
