/*
 * Static entry points for the owner booking graph's navigation actions. Every method forwards
 * unchanged to the method of the same name on NavOwnerSideDirections, so action ids, argument
 * names and the returned argument-carrying types are all defined there. The class stores nothing
 * and only groups these calls under this graph's name.
 */
package uk.co.obrinor;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

public class OwnerBookingNestedGraphDirections {
  /**
   * Private constructor; the class is used only through its static methods.
   */
  private OwnerBookingNestedGraphDirections() {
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

  @NonNull
  public static NavOwnerSideDirections.GoToErrorMessagePopup goToErrorMessagePopup(
      @NonNull final String message) {
    // The message is forwarded untouched, so the popup receives exactly this string.
    return NavOwnerSideDirections.goToErrorMessagePopup( message);
  }

  @NonNull
  public static NavOwnerSideDirections.GoToOwnerActionSuccessfulPopup goToOwnerActionSuccessfulPopup(
      int title, int line1, int line2) {
    // The three ints are forwarded in the order title, line1, line2. Since all three share one
    // type, reordering them at a call site compiles silently and shows the popup's text out of
    // place.
    return NavOwnerSideDirections.goToOwnerActionSuccessfulPopup(title, line1, line2);
  }

  @NonNull
  public static NavDirections goToOwnerSideChooseOccupationPopup() {
    return NavOwnerSideDirections.goToOwnerSideChooseOccupationPopup();
  }
}
