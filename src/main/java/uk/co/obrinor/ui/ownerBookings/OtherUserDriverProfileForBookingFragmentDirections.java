/*
 * Exposes the navigation actions reachable from the driver-profile-for-booking screen. No action
 * here is specific to this screen. Each method forwards its arguments unchanged to
 * OwnerBookingNestedGraphDirections and returns whatever that class builds for the shared
 * owner-side popups, such as the error message and occupation choice.
 */
package uk.co.obrinor.ui.ownerBookings;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import uk.co.obrinor.NavOwnerSideDirections;
import uk.co.obrinor.OwnerBookingNestedGraphDirections;

public class OtherUserDriverProfileForBookingFragmentDirections {
  /**
   * Private constructor, so only the static methods are used.
   */
  private OtherUserDriverProfileForBookingFragmentDirections() {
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
   * The three ints are forwarded in order. Because they share a type, a mix-up of bookingTitle,
   * descriptionId and iconId at a call site compiles without complaint.
   */
  @NonNull
  public static NavOwnerSideDirections.GoToOwnerActionSuccessfulPopup goToOwnerActionSuccessfulPopup(
      int bookingTitle, int descriptionId, int iconId) {
    return OwnerBookingNestedGraphDirections.goToOwnerActionSuccessfulPopup(bookingTitle, descriptionId, iconId);
  }

  /**
   * Returns the owner-side error popup action built from message. The NonNull annotation is the
   * only guard on message at this level.
   */
  @NonNull
  public static NavOwnerSideDirections.GoToErrorMessagePopup goToErrorMessagePopup(
      @NonNull String message) {
    return OwnerBookingNestedGraphDirections.goToErrorMessagePopup(message);
  }
}
