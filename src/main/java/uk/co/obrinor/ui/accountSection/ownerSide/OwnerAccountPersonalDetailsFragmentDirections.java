/*
 * Collects the navigation directions that the personal details screen may use, each a static
 * factory returning NavDirections. All of them forward to
 * NavOwnerAccountSettingsNestedGraphDirections, so the targets and any argument keys live there.
 * Nothing is kept between calls, and the order of calls does not matter.
 */
package uk.co.obrinor.ui.accountSection.ownerSide;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavOwnerAccountSettingsNestedGraphDirections;
import uk.co.obrinor.NavOwnerSideDirections;

public class OwnerAccountPersonalDetailsFragmentDirections {
  /**
   * Private constructor blocks instantiation of this static-only class.
   */
  private OwnerAccountPersonalDetailsFragmentDirections() {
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

  /**
   * Takes no parameters and opens the licence-country chooser inside the nested settings graph.
   */
  @NonNull
  public static NavDirections goToChooseLicenceCountryAtOwnerAccountPopup() {
    return NavOwnerAccountSettingsNestedGraphDirections.goToChooseLicenceCountryAtOwnerAccountPopup();
  }
}
