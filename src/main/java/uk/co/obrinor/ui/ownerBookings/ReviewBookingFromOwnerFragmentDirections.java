/*
 * Provides static navigation factories for an owner-side booking review screen. Each one delegates
 * to OwnerBookingNestedGraphDirections with its parameters unchanged and returns that result,
 * adding no action of its own.
 */
package uk.co.obrinor.ui.ownerBookings;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavOwnerSideDirections;
import uk.co.obrinor.OwnerBookingNestedGraphDirections;

/**
 * Holds no state; the private constructor blocks instances, so only the static methods are used.
 */
public class ReviewBookingFromOwnerFragmentDirections {
  private ReviewBookingFromOwnerFragmentDirections() {
  }

  @NonNull
  public static NavOwnerSideDirections.GoToErrorMessagePopup goToErrorMessagePopup(
      @NonNull String errorMessage) {
    // The return type comes from NavOwnerSideDirections while the call goes to
    // OwnerBookingNestedGraphDirections, so the delegate's result must stay assignable to that
    // type for this to compile.
    return OwnerBookingNestedGraphDirections.goToErrorMessagePopup(errorMessage);
  }

  @NonNull
  public static NavDirections actionCloseOwnerSideErrorMessagePopup() {
    return OwnerBookingNestedGraphDirections.actionCloseOwnerSideErrorMessagePopup();
  }

  @NonNull
  public static NavDirections goToOwnerSideChooseOccupationPopup() {
    return OwnerBookingNestedGraphDirections.goToOwnerSideChooseOccupationPopup();
  }

  @NonNull
  public static NavDirections actionCloseOwnerSideChooseOccupationPopup() {
    return OwnerBookingNestedGraphDirections.actionCloseOwnerSideChooseOccupationPopup();
  }

  @NonNull
  public static NavOwnerSideDirections.GoToOwnerActionSuccessfulPopup goToOwnerActionSuccessfulPopup(
      int title, int message, int icon) {
    // The three int parameters are forwarded in the same order: title, message, icon. Swapping
    // them here would not be caught by the compiler.
    return OwnerBookingNestedGraphDirections.goToOwnerActionSuccessfulPopup(title, message, icon);
  }

  @NonNull
  public static NavDirections actionCloseOwnerActionSuccessfulPopup() {
    return OwnerBookingNestedGraphDirections.actionCloseOwnerActionSuccessfulPopup();
  }

  @NonNull
  public static NavDirections actionCloseCarDailyPricePopup() {
    return OwnerBookingNestedGraphDirections.actionCloseCarDailyPricePopup();
  }

  @NonNull
  public static NavDirections actionCloseEarnMoreSetupQuickstartFragment() {
    return OwnerBookingNestedGraphDirections.actionCloseEarnMoreSetupQuickstartFragment();
  }

  @NonNull
  public static NavDirections actionCloseEarnMoreSetupInstantBookFragment() {
    return OwnerBookingNestedGraphDirections.actionCloseEarnMoreSetupInstantBookFragment();
  }

  @NonNull
  public static NavDirections actionCloseEarnMoreMileageAllowancePopup() {
    return OwnerBookingNestedGraphDirections.actionCloseEarnMoreMileageAllowancePopup();
  }
}
