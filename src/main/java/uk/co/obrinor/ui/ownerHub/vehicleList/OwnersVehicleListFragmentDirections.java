/*
 * Provides the navigation actions for an owner vehicle-list fragment. Each factory returns the
 * result of the same-named or matching call on NavOwnerSideDirections, so the close actions, error
 * popup, success popup and occupation popup are all defined by that graph. Two factories take
 * arguments, and the rest return plain NavDirections.
 */
package uk.co.obrinor.ui.ownerHub.vehicleList;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import uk.co.obrinor.NavOwnerSideDirections;

public class OwnersVehicleListFragmentDirections {
  /**
   * Private with no body, so the class exists only for its static methods.
   */
  private OwnersVehicleListFragmentDirections() {
  }

  /**
   * The close actions here use the owner-side names, for example
   * actionCloseOwnerSideErrorMessagePopup, rather than the listing graph's names.
   */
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
   * Forwards message unchanged; the non-null annotation is the only constraint applied here.
   */
  @NonNull
  public static NavOwnerSideDirections.GoToErrorMessagePopup goToErrorMessagePopup(
      @NonNull String message) {
    return NavOwnerSideDirections.goToErrorMessagePopup(message);
  }

  /**
   * The owner-side success popup takes the same three ints, title, message and button text, and
   * passes them on unchanged.
   */
  @NonNull
  public static NavOwnerSideDirections.GoToOwnerActionSuccessfulPopup goToOwnerActionSuccessfulPopup(
      int title, int message, int buttonText) {
    return NavOwnerSideDirections.goToOwnerActionSuccessfulPopup(title, message, buttonText);
  }

  /**
   * Opens the occupation popup without arguments; actionCloseOwnerSideChooseOccupationPopup above
   * is the matching close action.
   */
  @NonNull
  public static NavDirections goToOwnerSideChooseOccupationPopup() {
    return NavOwnerSideDirections.goToOwnerSideChooseOccupationPopup();
  }
}
