/*
 * Lists the navigation actions reachable from the contact-driver-decline screen. It defines no
 * action specific to this screen. Each method forwards its arguments unchanged to
 * OwnerBookingNestedGraphDirections, so changing a shared popup action there changes what these
 * methods return.
 */
package uk.co.obrinor.ui.ownerBookings;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import uk.co.obrinor.NavOwnerSideDirections;
import uk.co.obrinor.OwnerBookingNestedGraphDirections;

public class ContactDriverDeclineFragmentDirections {
  /**
   * Private constructor, so callers use only the static methods.
   */
  private ContactDriverDeclineFragmentDirections() {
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
   * Passes bookingTitle, descriptionId and iconId straight through in that order. Because all
   * three are plain ints, swapping them at a call site still compiles and is not caught here.
   */
  @NonNull
  public static NavOwnerSideDirections.GoToOwnerActionSuccessfulPopup goToOwnerActionSuccessfulPopup(
      int bookingTitle, int descriptionId, int iconId) {
    return OwnerBookingNestedGraphDirections.goToOwnerActionSuccessfulPopup(bookingTitle, descriptionId, iconId);
  }

  /**
   * The NonNull annotation is the only guard on message here. This method adds no null check of
   * its own before forwarding.
   */
  @NonNull
  public static NavOwnerSideDirections.GoToErrorMessagePopup goToErrorMessagePopup(
      @NonNull String message) {
    return OwnerBookingNestedGraphDirections.goToErrorMessagePopup(message);
  }
}
