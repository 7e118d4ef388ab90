/*
 * Gathers the navigation directions for the owner's account menu. Shared popup actions forward to
 * NavOwnerSideDirections. The menu's own moves to the settings menu, payouts and share-and-earn
 * screens are built here from ids in R.id. For those three, NavController.navigate needs the
 * action to be reachable from the current destination, or it throws IllegalArgumentException.
 */
package uk.co.obrinor.ui.accountSection.ownerSide;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavOwnerSideDirections;
import uk.co.obrinor.R;

public class OwnerAccountMenuFragmentDirections {
  /**
   * Private, so the class is only a holder for static factories.
   */
  private OwnerAccountMenuFragmentDirections() {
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

  /**
   * The three resource ids go through in title, subtitle, button order.
   */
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

  @NonNull
  public static NavDirections actionNavigationAccountToOwnerAccountSettingsMenuFragment() {
    // ActionOnlyNavDirections carries only the action id, so the settings menu starts with an empty
    // argument bundle.
    return new ActionOnlyNavDirections(R.id.action_navigation_account_to_owner_account_settings_menu_fragment);
  }

  /**
   * Follows the same pattern as the settings-menu action: each call makes a fresh
   * ActionOnlyNavDirections holding only the payouts action id.
   */
  @NonNull
  public static NavDirections actionNavigationAccountToOwnerPayoutsFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_account_to_ownerPayoutsFragment);
  }

  /**
   * The subtitle is passed on as a non-null String.
   */
  @NonNull
  public static NavOwnerSideDirections.GoToErrorMessagePopup goToErrorMessagePopup(
      @NonNull String subtitle) {
    return NavOwnerSideDirections.goToErrorMessagePopup(subtitle);
  }

  /**
   * Built here from its R.id action rather than taken from the owner-side helper.
   */
  @NonNull
  public static NavDirections actionNavigationAccountToShareAndEarnFragmentOwner() {
    return new ActionOnlyNavDirections(R.id.action_navigation_account_to_shareAndEarnFragmentOwner);
  }

  @NonNull
  public static NavDirections goToOwnerSideChooseOccupationPopup() {
    return NavOwnerSideDirections.goToOwnerSideChooseOccupationPopup();
  }
}
