/*
 * Supplies the navigation actions for the Yoti account screen on the owner side, forwarding every
 * call to NavOwnerAccountSettingsNestedGraphDirections. Its methods match those of the reviews
 * screen, including the licence country popup pair, and it adds no actions of its own. Each method
 * is static, holds no state and returns a value for a NavController to navigate with.
 */
package uk.co.obrinor.ui.accountSection.ownerSide;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import uk.co.obrinor.NavOwnerAccountSettingsNestedGraphDirections;
import uk.co.obrinor.NavOwnerSideDirections;

public class YotiOwnerSideAccountFragmentDirections {
  /**
   * The private constructor keeps the class from being instantiated.
   */
  private YotiOwnerSideAccountFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCloseCarDailyPricePopup() {
    return NavOwnerAccountSettingsNestedGraphDirections.actionCloseCarDailyPricePopup();
  }

  /**
   * Pairs with goToChooseLicenceCountryAtOwnerAccountPopup below, and both are taken from the
   * nested graph, not the owner-side graph.
   */
  @NonNull
  public static NavDirections actionCloseChooseLicenceCountryAtOwnerAccountPopup() {
    return NavOwnerAccountSettingsNestedGraphDirections.actionCloseChooseLicenceCountryAtOwnerAccountPopup();
  }

  @NonNull
  public static NavDirections actionCloseEarnMoreMileageAllowancePopup() {
    return NavOwnerAccountSettingsNestedGraphDirections.actionCloseEarnMoreMileageAllowancePopup();
  }

  @NonNull
  public static NavDirections actionCloseEarnMoreSetupInstantBookFragment() {
    return NavOwnerAccountSettingsNestedGraphDirections.actionCloseEarnMoreSetupInstantBookFragment();
  }

  @NonNull
  public static NavDirections actionCloseEarnMoreSetupQuickstartFragment() {
    return NavOwnerAccountSettingsNestedGraphDirections.actionCloseEarnMoreSetupQuickstartFragment();
  }

  @NonNull
  public static NavDirections actionCloseOwnerActionSuccessfulPopup() {
    return NavOwnerAccountSettingsNestedGraphDirections.actionCloseOwnerActionSuccessfulPopup();
  }

  @NonNull
  public static NavDirections actionCloseOwnerSideChooseOccupationPopup() {
    return NavOwnerAccountSettingsNestedGraphDirections.actionCloseOwnerSideChooseOccupationPopup();
  }

  @NonNull
  public static NavDirections actionCloseOwnerSideErrorMessagePopup() {
    return NavOwnerAccountSettingsNestedGraphDirections.actionCloseOwnerSideErrorMessagePopup();
  }

  @NonNull
  public static NavDirections goToChooseLicenceCountryAtOwnerAccountPopup() {
    return NavOwnerAccountSettingsNestedGraphDirections.goToChooseLicenceCountryAtOwnerAccountPopup();
  }

  @NonNull
  public static NavOwnerSideDirections.GoToErrorMessagePopup goToErrorMessagePopup(@NonNull String errorMessage) {
    return NavOwnerAccountSettingsNestedGraphDirections.goToErrorMessagePopup(errorMessage);
  }

  /**
   * The three ints go through untouched and in order. The result's declared type is the owner-side
   * class even though the nested graph class supplies it.
   */
  @NonNull
  public static NavOwnerSideDirections.GoToOwnerActionSuccessfulPopup goToOwnerActionSuccessfulPopup(
      int title, int bodyText, int bodyImage) {
    return NavOwnerAccountSettingsNestedGraphDirections.goToOwnerActionSuccessfulPopup(title, bodyText, bodyImage);
  }

  @NonNull
  public static NavDirections goToOwnerSideChooseOccupationPopup() {
    return NavOwnerAccountSettingsNestedGraphDirections.goToOwnerSideChooseOccupationPopup();
  }
}
