/*
 * Supplies static factories for the navigation actions reachable from one destination, each
 * returning directions a navigation controller can follow. Every method forwards to the method of
 * the same name on OwnerBookingNestedGraphDirections with the same arguments, so any change to
 * those actions there shows up here too.
 */
package uk.co.obrinor.ui.conditionPhotos;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import uk.co.obrinor.NavOwnerSideDirections;
import uk.co.obrinor.OwnerBookingNestedGraphDirections;

public class ConditionPhotoFragmentDirections {
  /**
   * The private constructor keeps this static-only class from being instantiated.
   */
  private ConditionPhotoFragmentDirections() {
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

  /**
   * The return type is declared in NavOwnerSideDirections, while the call itself goes through
   * OwnerBookingNestedGraphDirections with the message passed unchanged.
   */
  @NonNull
  public static NavOwnerSideDirections.GoToErrorMessagePopup goToErrorMessagePopup(
      @NonNull String message) {
    return OwnerBookingNestedGraphDirections.goToErrorMessagePopup(message);
  }

  /**
   * Passes the car id and both epoch-second bounds through in the same order. All three are int
   * values, and none of them is checked or converted here.
   */
  @NonNull
  public static NavOwnerSideDirections.GoToOwnerActionSuccessfulPopup goToOwnerActionSuccessfulPopup(
      int carId, int startDateEpochSeconds, int endDateEpochSeconds) {
    return OwnerBookingNestedGraphDirections.goToOwnerActionSuccessfulPopup(carId, startDateEpochSeconds, endDateEpochSeconds);
  }

  @NonNull
  public static NavDirections goToOwnerSideChooseOccupationPopup() {
    return OwnerBookingNestedGraphDirections.goToOwnerSideChooseOccupationPopup();
  }
}
