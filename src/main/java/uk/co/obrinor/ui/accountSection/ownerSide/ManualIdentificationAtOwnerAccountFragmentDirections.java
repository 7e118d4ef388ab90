/*
 * Gives the manual identification screen its set of navigation directions as static factories
 * returning NavDirections. Each one forwards to NavOwnerAccountSettingsNestedGraphDirections, so
 * the screen offers the same actions as the other account-settings screens, licence-country popup
 * included, and a target changed there changes here too. Nothing is stored between calls.
 */
package uk.co.obrinor.ui.accountSection.ownerSide;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavOwnerAccountSettingsNestedGraphDirections;
import uk.co.obrinor.NavOwnerSideDirections;

public class ManualIdentificationAtOwnerAccountFragmentDirections {
  /**
   * Private constructor, so callers use the static methods only.
   */
  private ManualIdentificationAtOwnerAccountFragmentDirections() {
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

  /**
   * Takes no parameters, so this call hands no caller-supplied values to the licence-country
   * popup.
   */
  @NonNull
  public static NavDirections goToChooseLicenceCountryAtOwnerAccountPopup() {
    return NavOwnerAccountSettingsNestedGraphDirections.goToChooseLicenceCountryAtOwnerAccountPopup();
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
   * The returned object is typed as NavOwnerSideDirections.GoToOwnerActionSuccessfulPopup even
   * though it comes from the nested graph helper, so code using it looks the same whichever graph
   * the screen sits in. The three ints are string resource ids for title, subtitle and button.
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

  @NonNull
  public static NavOwnerSideDirections.GoToErrorMessagePopup goToErrorMessagePopup(
      @NonNull String subtitle) {
    return NavOwnerAccountSettingsNestedGraphDirections.goToErrorMessagePopup(subtitle);
  }
}
