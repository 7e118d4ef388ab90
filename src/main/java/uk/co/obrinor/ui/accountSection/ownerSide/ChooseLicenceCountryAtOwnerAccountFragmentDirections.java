/*
 * Supplies the navigation directions the licence-country chooser can follow, each as a static
 * factory returning a NavDirections for NavController.navigate. Every method forwards unchanged to
 * NavOwnerAccountSettingsNestedGraphDirections, so the destinations and argument bundles are
 * defined there and this class only scopes them to this screen. Factories that take arguments pass
 * them straight through, and the rest take none. The class holds no state, so its methods may be
 * called in any order.
 */
package uk.co.obrinor.ui.accountSection.ownerSide;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavOwnerAccountSettingsNestedGraphDirections;
import uk.co.obrinor.NavOwnerSideDirections;

public class ChooseLicenceCountryAtOwnerAccountFragmentDirections {
  /**
   * Private constructor keeps the class a static-only holder, with nothing to instantiate.
   */
  private ChooseLicenceCountryAtOwnerAccountFragmentDirections() {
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

  @NonNull
  public static NavDirections goToChooseLicenceCountryAtOwnerAccountPopup() {
    return NavOwnerAccountSettingsNestedGraphDirections.goToChooseLicenceCountryAtOwnerAccountPopup();
  }
}
