/*
 * Defines where the owner's account settings menu can navigate, as static factories returning
 * NavDirections. Popup actions shared across the nested settings graph forward to
 * NavOwnerAccountSettingsNestedGraphDirections. The menu's own entries (personal details,
 * notifications, address, licence update and my reviews) are built here as ActionOnlyNavDirections
 * from R.id action ids. These carry an empty argument bundle, so the target screens receive
 * nothing from this menu through navigation arguments. No state is held.
 */
package uk.co.obrinor.ui.accountSection.ownerSide;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavOwnerAccountSettingsNestedGraphDirections;
import uk.co.obrinor.NavOwnerSideDirections;
import uk.co.obrinor.R;

public class OwnerAccountSettingsMenuFragmentDirections {
  /**
   * Private so the class is only used through its static methods.
   */
  private OwnerAccountSettingsMenuFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCloseCarDailyPricePopup() {
    return NavOwnerAccountSettingsNestedGraphDirections.actionCloseCarDailyPricePopup();
  }

  @NonNull
  public static NavDirections actionCloseEarnMoreMileageAllowancePopup(
      ) {
    return NavOwnerAccountSettingsNestedGraphDirections.actionCloseEarnMoreMileageAllowancePopup();
  }

  @NonNull
  public static NavDirections actionCloseEarnMoreSetupInstantBookFragment(
      ) {
    return NavOwnerAccountSettingsNestedGraphDirections.actionCloseEarnMoreSetupInstantBookFragment();
  }

  @NonNull
  public static NavDirections actionCloseEarnMoreSetupQuickstartFragment(
      ) {
    return NavOwnerAccountSettingsNestedGraphDirections.actionCloseEarnMoreSetupQuickstartFragment();
  }

  @NonNull
  public static NavDirections actionCloseChooseLicenceCountryAtOwnerAccountPopup(
      ) {
    return NavOwnerAccountSettingsNestedGraphDirections.actionCloseChooseLicenceCountryAtOwnerAccountPopup();
  }

  @NonNull
  public static NavDirections actionCloseOwnerSideErrorMessagePopup() {
    return NavOwnerAccountSettingsNestedGraphDirections.actionCloseOwnerSideErrorMessagePopup();
  }

  @NonNull
  public static NavDirections actionCloseOwnerSideChooseOccupationPopup(
      ) {
    return NavOwnerAccountSettingsNestedGraphDirections.actionCloseOwnerSideChooseOccupationPopup();
  }

  /**
   * Title, subtitle and button string resource ids are forwarded in that order. The return type is
   * the owner-side one even though the nested graph helper builds it.
   */
  @NonNull
  public static NavOwnerSideDirections.GoToOwnerActionSuccessfulPopup goToOwnerActionSuccessfulPopup(
      @StringRes int titleStringId, @StringRes int subtitleStringId,
      @StringRes int buttonStringId) {
    return NavOwnerAccountSettingsNestedGraphDirections.goToOwnerActionSuccessfulPopup(titleStringId, subtitleStringId, buttonStringId);
  }

  @NonNull
  public static NavDirections actionCloseOwnerActionSuccessfulPopup() {
    return NavOwnerAccountSettingsNestedGraphDirections.actionCloseOwnerActionSuccessfulPopup();
  }

  @NonNull
  public static NavDirections goToOwnerSideChooseOccupationPopup() {
    return NavOwnerAccountSettingsNestedGraphDirections.goToOwnerSideChooseOccupationPopup();
  }

  /**
   * Creates a new ActionOnlyNavDirections on each call, holding only the personal-details action
   * id. navigate throws IllegalArgumentException if this id is not an action reachable from the
   * current destination.
   */
  @NonNull
  public static NavDirections actionAccountSettingsMenuFragmentOwnerToAccountPersonalDetailsFragmentOwner(
      ) {
    return new ActionOnlyNavDirections(R.id.action_account_settings_menu_fragment_owner_to_account_personal_details_fragment_owner);
  }

  @NonNull
  public static NavDirections actionAccountSettingsMenuFragmentOwnerToAccountProfileNotificationsFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_account_settings_menu_fragment_owner_to_accountProfileNotificationsFragment);
  }

  /**
   * The subtitle is a non-null String passed straight through.
   */
  @NonNull
  public static NavOwnerSideDirections.GoToErrorMessagePopup goToErrorMessagePopup(
      @NonNull String subtitle) {
    return NavOwnerAccountSettingsNestedGraphDirections.goToErrorMessagePopup(subtitle);
  }

  /**
   * Same shape as the personal-details action, pointing at the address screen's action id.
   */
  @NonNull
  public static NavDirections actionAccountSettingsMenuFragmentOwnerToAccountAddressFragmentOwner(
      ) {
    return new ActionOnlyNavDirections(R.id.action_account_settings_menu_fragment_owner_to_account_address_fragment_owner);
  }

  /**
   * The licence update move is a direct action from this menu. The licence-country popup further
   * down goes through the nested graph helper instead.
   */
  @NonNull
  public static NavDirections actionOwnerAccountSettingsMenuFragmentToUpdateLicenceAtOwnerAccountFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_owner_account_settings_menu_fragment_to_updateLicenceAtOwnerAccountFragment);
  }

  @NonNull
  public static NavDirections actionAccountSettingsMenuFragmentOwnerToAccountProfileMyReviewsFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_account_settings_menu_fragment_owner_to_accountProfileMyReviewsFragment);
  }

  /**
   * A popup action with no parameters, shared by the screens in the nested settings graph.
   */
  @NonNull
  public static NavDirections goToChooseLicenceCountryAtOwnerAccountPopup() {
    return NavOwnerAccountSettingsNestedGraphDirections.goToChooseLicenceCountryAtOwnerAccountPopup();
  }
}
