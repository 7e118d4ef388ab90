/*
 * Gathers the navigation actions offered on the decline-booking-reason screen. Ten methods forward
 * unchanged to OwnerBookingNestedGraphDirections for the shared owner-side popups. The last method
 * builds this screen's own step forward, to the booking-declined screen, from its action id alone.
 * Together with BookingDeclinedFragmentDirections, this gives a chain of actions from reason to
 * declined to contact driver.
 */
package uk.co.obrinor.ui.ownerBookings;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavOwnerSideDirections;
import uk.co.obrinor.OwnerBookingNestedGraphDirections;
import uk.co.obrinor.R;

public class DeclineBookingReasonFragmentDirections {
  /**
   * Private constructor, so the class stays a holder of static methods only.
   */
  private DeclineBookingReasonFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCloseCarDailyPricePopup() {
    return OwnerBookingNestedGraphDirections.actionCloseCarDailyPricePopup();
  }

  @NonNull
  public static NavDirections actionCloseEarnMoreMileageAllowancePopup() {
    return OwnerBookingNestedGraphDirections.actionCloseEarnMoreMileageAllowancePopup();
  }

  @NonNull
  public static NavDirections actionCloseEarnMoreSetupInstantBookFragment() {
    return OwnerBookingNestedGraphDirections.actionCloseEarnMoreSetupInstantBookFragment();
  }

  @NonNull
  public static NavDirections actionCloseEarnMoreSetupQuickstartFragment() {
    return OwnerBookingNestedGraphDirections.actionCloseEarnMoreSetupQuickstartFragment();
  }

  @NonNull
  public static NavDirections actionCloseOwnerActionSuccessfulPopup() {
    return OwnerBookingNestedGraphDirections.actionCloseOwnerActionSuccessfulPopup();
  }

  @NonNull
  public static NavDirections actionCloseOwnerSideChooseOccupationPopup() {
    return OwnerBookingNestedGraphDirections.actionCloseOwnerSideChooseOccupationPopup();
  }

  @NonNull
  public static NavDirections actionCloseOwnerSideErrorMessagePopup() {
    return OwnerBookingNestedGraphDirections.actionCloseOwnerSideErrorMessagePopup();
  }

  @NonNull
  public static NavDirections goToOwnerSideChooseOccupationPopup() {
    return OwnerBookingNestedGraphDirections.goToOwnerSideChooseOccupationPopup();
  }

  /**
   * Returns the owner-side action type with its three int arguments set by the nested graph
   * method, in the order given.
   */
  @NonNull
  public static NavOwnerSideDirections.GoToOwnerActionSuccessfulPopup goToOwnerActionSuccessfulPopup(
      int bookingTitle, int descriptionId, int iconId) {
    return OwnerBookingNestedGraphDirections.goToOwnerActionSuccessfulPopup(bookingTitle, descriptionId, iconId);
  }

  @NonNull
  public static NavOwnerSideDirections.GoToErrorMessagePopup goToErrorMessagePopup(
      @NonNull String message) {
    return OwnerBookingNestedGraphDirections.goToErrorMessagePopup(message);
  }

  /**
   * Takes no arguments, because ActionOnlyNavDirections yields an empty argument bundle. The
   * booking-declined screen therefore receives no required argument from this route.
   */
  @NonNull
  public static NavDirections actionDeclineBookingReasonFragmentToBookingDeclinedFragment() {
    return new ActionOnlyNavDirections(R.id.action_DeclineBookingReasonFragment_to_BookingDeclinedFragment);
  }
}
