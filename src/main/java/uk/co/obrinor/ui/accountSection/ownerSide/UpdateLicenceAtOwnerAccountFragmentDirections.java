/*
 * Supplies the navigation actions for the licence update screen. Most methods forward to
 * NavOwnerAccountSettingsNestedGraphDirections, which gives the same close and open actions as the
 * other account-settings screens, including the licence country popup pair. Two actions belong to
 * this screen alone and are built here: one leads to the manual identification screen and one to
 * the Yoti account screen. Every method is static and stateless, and each result is meant for a
 * NavController navigate call.
 */
package uk.co.obrinor.ui.accountSection.ownerSide;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavOwnerAccountSettingsNestedGraphDirections;
import uk.co.obrinor.NavOwnerSideDirections;
import uk.co.obrinor.R;

public class UpdateLicenceAtOwnerAccountFragmentDirections {
  /**
   * Private so that no instance is created; callers use the static methods.
   */
  private UpdateLicenceAtOwnerAccountFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCloseCarDailyPricePopup() {
    return NavOwnerAccountSettingsNestedGraphDirections.actionCloseCarDailyPricePopup();
  }

  /**
   * Its opening counterpart is goToChooseLicenceCountryAtOwnerAccountPopup further down, and both
   * come from the nested graph.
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

  /**
   * Built directly from the action id in R rather than delegated. ActionOnlyNavDirections carries
   * only that id and an empty argument bundle, so the target screen receives no arguments.
   */
  @NonNull
  public static NavDirections actionUpdateLicenceAtOwnerAccountFragmentToManualIdentificationAtOwnerAccountFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_updateLicenceAtOwnerAccountFragment_to_manualIdentificationAtOwnerAccountFragment);
  }

  /**
   * Follows the same pattern as the manual identification action: a fixed action id in R with no
   * arguments. Renaming that action id breaks this reference at compile time.
   */
  @NonNull
  public static NavDirections actionUpdateLicenceAtOwnerAccountFragmentToYotiOwnerSideAccountFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_updateLicenceAtOwnerAccountFragment_to_yotiOwnerSideAccountFragment);
  }

  @NonNull
  public static NavDirections goToChooseLicenceCountryAtOwnerAccountPopup() {
    return NavOwnerAccountSettingsNestedGraphDirections.goToChooseLicenceCountryAtOwnerAccountPopup();
  }

  @NonNull
  public static NavOwnerSideDirections.GoToErrorMessagePopup goToErrorMessagePopup(@NonNull String errorMessage) {
    return NavOwnerAccountSettingsNestedGraphDirections.goToErrorMessagePopup(errorMessage);
  }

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
