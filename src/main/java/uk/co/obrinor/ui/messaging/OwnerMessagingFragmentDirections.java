/*
 * Exposes the owner-side navigation actions to the owner messaging screen, with each static method
 * forwarding its call and arguments unchanged to NavOwnerSideDirections. The error popup takes a
 * message string, the success popup takes three ints named as text ids for title, message and
 * button, and every close action takes no arguments.
 */
package uk.co.obrinor.ui.messaging;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavOwnerSideDirections;

public class OwnerMessagingFragmentDirections {
  /**
   * The private constructor leaves only the static methods usable.
   */
  private OwnerMessagingFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCloseEarnMoreSetupInstantBookFragment() {
    return NavOwnerSideDirections.actionCloseEarnMoreSetupInstantBookFragment();
  }

  @NonNull
  public static NavOwnerSideDirections.GoToErrorMessagePopup goToErrorMessagePopup(
      @NonNull String message) {
    return NavOwnerSideDirections.goToErrorMessagePopup(message);
  }

  /**
   * The three ints are passed through in order, title, message, button; since all share one type,
   * swapping them compiles without error.
   */
  @NonNull
  public static NavOwnerSideDirections.GoToOwnerActionSuccessfulPopup goToOwnerActionSuccessfulPopup(
      int titleTextId, int messageTextId, int buttonTextId) {
    return NavOwnerSideDirections.goToOwnerActionSuccessfulPopup(titleTextId, messageTextId, buttonTextId);
  }

  @NonNull
  public static NavDirections goToOwnerSideChooseOccupationPopup() {
    return NavOwnerSideDirections.goToOwnerSideChooseOccupationPopup();
  }

  @NonNull
  public static NavDirections actionCloseOwnerActionSuccessfulPopup() {
    return NavOwnerSideDirections.actionCloseOwnerActionSuccessfulPopup();
  }

  @NonNull
  public static NavDirections actionCloseOwnerSideErrorMessagePopup() {
    return NavOwnerSideDirections.actionCloseOwnerSideErrorMessagePopup();
  }

  @NonNull
  public static NavDirections actionCloseOwnerSideChooseOccupationPopup() {
    return NavOwnerSideDirections.actionCloseOwnerSideChooseOccupationPopup();
  }

  @NonNull
  public static NavDirections actionCloseCarDailyPricePopup() {
    return NavOwnerSideDirections.actionCloseCarDailyPricePopup();
  }

  @NonNull
  public static NavDirections actionCloseEarnMoreSetupQuickstartFragment() {
    return NavOwnerSideDirections.actionCloseEarnMoreSetupQuickstartFragment();
  }

  @NonNull
  public static NavDirections actionCloseEarnMoreMileageAllowancePopup() {
    return NavOwnerSideDirections.actionCloseEarnMoreMileageAllowancePopup();
  }
}
