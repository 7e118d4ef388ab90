/*
 * Collects the navigation requests for the earn-more overview screen on the owner side. Shared
 * popup and close requests are forwarded to the factories of the same name in
 * NavOwnerSideDirections. The seven moves from this screen to its sub-screens are built here as
 * action-only requests. These lead to availability settings, daily price, instant book setup,
 * mileage allowance, quickstart setup, reviews and share-and-earn. Every returned request is a new
 * object with no shared state.
 */
package uk.co.obrinor.ui.earnMore;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavOwnerSideDirections;
import uk.co.obrinor.R;

public class EarnMoreFragmentDirections {
  /**
   * Private, so callers reach this class only through its static methods.
   */
  private EarnMoreFragmentDirections() {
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

  /**
   * Only the message text travels with this request, and no title is passed.
   */
  @NonNull
  public static NavOwnerSideDirections.GoToErrorMessagePopup goToErrorMessagePopup(
      @NonNull String errorMessage) {
    return NavOwnerSideDirections.goToErrorMessagePopup(errorMessage);
  }

  /**
   * Expects three resource IDs, for title, message and action text, in that order. The ints are
   * forwarded untouched, so an ID in the wrong slot shows the wrong string.
   */
  @NonNull
  public static NavOwnerSideDirections.GoToOwnerActionSuccessfulPopup goToOwnerActionSuccessfulPopup(
      int popupTitleResourceId, int popupMessageResourceId, int actionTextResourceId) {
    return NavOwnerSideDirections.goToOwnerActionSuccessfulPopup(popupTitleResourceId, popupMessageResourceId, actionTextResourceId);
  }

  @NonNull
  public static NavDirections goToOwnerSideChooseOccupationPopup() {
    return NavOwnerSideDirections.goToOwnerSideChooseOccupationPopup();
  }

  /**
   * Built locally from one action ID. ActionOnlyNavDirections carries no arguments, so the target
   * screen gets an empty Bundle. The same holds for each of the six methods that follow.
   */
  @NonNull
  public static NavDirections actionNavigationEarnMoreToAvailabilitySettings() {
    return new ActionOnlyNavDirections(R.id.action_navigation_earn_more_to_availability_settings);
  }

  @NonNull
  public static NavDirections actionNavigationEarnMoreToCarDailyPrice() {
    return new ActionOnlyNavDirections(R.id.action_navigation_earn_more_to_car_daily_price);
  }

  @NonNull
  public static NavDirections actionNavigationEarnMoreToInstantBookSetup() {
    return new ActionOnlyNavDirections(R.id.action_navigation_earn_more_to_instant_book_setup);
  }

  @NonNull
  public static NavDirections actionNavigationEarnMoreToMileageAllowance() {
    return new ActionOnlyNavDirections(R.id.action_navigation_earn_more_to_MileageAllowance);
  }

  @NonNull
  public static NavDirections actionNavigationEarnMoreToQuickstartSetup() {
    return new ActionOnlyNavDirections(R.id.action_navigation_earn_more_to_quickstart_setup);
  }

  /**
   * Unlike its neighbours, this move leads to a reviews screen under the account profile, not to
   * an earn-more setup step.
   */
  @NonNull
  public static NavDirections actionNavigationEarnMoreToAccountProfileMyReviewsFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_navigation_earn_more_to_accountProfile_myReviewsFragment);
  }

  @NonNull
  public static NavDirections actionNavigationEarnMoreToShareAndEarnFragmentOwner() {
    return new ActionOnlyNavDirections(R.id.action_navigation_earn_more_to_shareAndEarnFragmentOwner);
  }
}
