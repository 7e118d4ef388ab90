/*
 * Supplies the navigation actions available from the booking-declined screen. One action, to the
 * contact-driver-decline screen, is built here as an argument-free ActionOnlyNavDirections from
 * its action id. Every other method forwards unchanged to OwnerBookingNestedGraphDirections, so
 * the shared popup open and close actions come from the enclosing nested graph and return whatever
 * that class builds.
 */
package uk.co.obrinor.ui.ownerBookings;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavOwnerSideDirections;
import uk.co.obrinor.OwnerBookingNestedGraphDirections;
import uk.co.obrinor.R;

public class BookingDeclinedFragmentDirections {
  /**
   * Private constructor, so the class serves only as a holder of static factory methods.
   */
  private BookingDeclinedFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionBookingDeclinedFragmentToContactDriverDeclineFragment() {
    // Carries only the action id, so the destination receives an empty argument bundle.
    return new ActionOnlyNavDirections(R.id.action_BookingDeclinedFragment_to_ContactDriverDeclineFragment);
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
   * The three ints are passed through in the same order. The return type is declared on
   * NavOwnerSideDirections, so the nested graph call hands back that owner-side type.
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
}
