/*
 * Lists each place the booking screen can navigate to as a stateless static factory method, so
 * calls may come in any order. Eleven methods use action ids named after this fragment. The others
 * mirror, one for one, the shared list in the other directions classes of this package, with all
 * methods kept in alphabetical order. Only the two popup methods take arguments: a title and a
 * message that go to the nested graph unchanged.
 */
package uk.co.obrinor.ui.driverBookings.bookingScreen;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavDriverBookingNestedGraphDirections;
import uk.co.obrinor.NavDriverSideDirections;
import uk.co.obrinor.R;

/**
 * Navigation targets from the driver booking screen. Shared actions forward to
 * NavDriverBookingNestedGraphDirections. The actions specific to this screen are wrapped as
 * ActionOnlyNavDirections around an R.id action.
 */
public class DriverBookingFragmentDirections {
  /**
   * Private, so the class is only a set of static methods.
   */
  private DriverBookingFragmentDirections() {
  }

  /**
   * Shared actions return whatever the nested graph class returns. A new shared action there does
   * not appear here until a matching method is added.
   */
  @NonNull
  public static NavDirections actionBackToSearch() {
    return NavDriverBookingNestedGraphDirections.actionBackToSearch();
  }

  @NonNull
  public static NavDirections actionCloseChooseLicenceCountryAtDriverAccountPopup() {
    return NavDriverBookingNestedGraphDirections.actionCloseChooseLicenceCountryAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections actionCloseChooseOccupationAtDriverAccountPopup() {
    return NavDriverBookingNestedGraphDirections.actionCloseChooseOccupationAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections actionCloseDriverSideActionSuccessfulPopup() {
    return NavDriverBookingNestedGraphDirections.actionCloseDriverSideActionSuccessfulPopup();
  }

  @NonNull
  public static NavDirections actionCloseDriverSideErrorMessagePopup() {
    return NavDriverBookingNestedGraphDirections.actionCloseDriverSideErrorMessagePopup();
  }

  @NonNull
  public static NavDirections actionClosePaymentCardFragment() {
    return NavDriverBookingNestedGraphDirections.actionClosePaymentCardFragment();
  }

  /**
   * ActionOnlyNavDirections holds just the action id. A destination reached this way gets no
   * arguments from these methods, so it must not need any from the caller.
   */
  @NonNull
  public static NavDirections actionDriverBookingFragmentToAccessInstructionsFragment() {
    // Each call creates a new ActionOnlyNavDirections with the given id, so callers may keep or
    // discard the result freely.
    return new ActionOnlyNavDirections(R.id.action_driverBookingFragment_to_accessInstructionsFragment);
  }

  @NonNull
  public static NavDirections actionDriverBookingFragmentToAdditionalBookingDetailsFragment() {
    // Only the R.id constant differs from the access instructions method, so adding another
    // screen-specific action means adding one more method of this shape.
    return new ActionOnlyNavDirections(R.id.action_driverBookingFragment_to_additionalBookingDetailsFragment);
  }

  @NonNull
  public static NavDirections actionDriverBookingFragmentToBookingHelp() {
    return new ActionOnlyNavDirections(R.id.action_driverBookingFragment_to_bookingHelp);
  }

  @NonNull
  public static NavDirections actionDriverBookingFragmentToBookingPriceFragment() {
    // Carries only the action id, so any value the destination needs must come from somewhere
    // other than this call.
    return new ActionOnlyNavDirections(R.id.action_driverBookingFragment_to_bookingPriceFragment);
  }

  @NonNull
  public static NavDirections actionDriverBookingFragmentToCarInstructionsFragment() {
    return new ActionOnlyNavDirections(R.id.action_driverBookingFragment_to_carInstructionsFragment);
  }

  @NonNull
  public static NavDirections actionDriverBookingFragmentToChangeBookingPrePickupFragment() {
    // Same wrapping as the other action-id methods, with no arguments passed on.
    return new ActionOnlyNavDirections(R.id.action_driverBookingFragment_to_changeBookingPrePickupFragment);
  }

  @NonNull
  public static NavDirections actionDriverBookingFragmentToDriverBookingConditionPhotosFragment() {
    return new ActionOnlyNavDirections(R.id.action_driverBookingFragment_to_driverBookingConditionPhotosFragment);
  }

  @NonNull
  public static NavDirections actionDriverBookingFragmentToDriverVehicleDetailsFragment() {
    return new ActionOnlyNavDirections(R.id.action_driverBookingFragment_to_driverVehicleDetailsFragment);
  }

  @NonNull
  public static NavDirections actionDriverBookingFragmentToExtendBookingFragment() {
    // Like its neighbours, this returns plain NavDirections, so callers cannot attach arguments
    // through this method.
    return new ActionOnlyNavDirections(R.id.action_driverBookingFragment_to_extendBookingFragment);
  }

  @NonNull
  public static NavDirections actionDriverBookingFragmentToLiveVerificationInformationFragment(
      ) {
    // The parameter list spans two lines but is empty, so the destination receives nothing from
    // this call.
    return new ActionOnlyNavDirections(R.id.action_driverBookingFragment_to_liveVerificationInformationFragment);
  }

  @NonNull
  public static NavDirections actionDriverBookingFragmentToReviewFromDriver() {
    // The last screen-specific action. The methods after it forward to the nested graph again.
    return new ActionOnlyNavDirections(R.id.action_driverBookingFragment_to_reviewFromDriver);
  }

  @NonNull
  public static NavDirections actionFinishExtension() {
    // Forwards to the nested graph exactly as the review and vehicle features directions classes
    // do.
    return NavDriverBookingNestedGraphDirections.actionFinishExtension();
  }

  @NonNull
  public static NavDirections actionFinishPhoneSwapVerification() {
    return NavDriverBookingNestedGraphDirections.actionFinishPhoneSwapVerification();
  }

  @NonNull
  public static NavDirections actionGoBackToDriverAccountMenuScreen() {
    return NavDriverBookingNestedGraphDirections.actionGoBackToDriverAccountMenuScreen();
  }

  @NonNull
  public static NavDirections actionGoBackToLicenceDetailsScreen() {
    return NavDriverBookingNestedGraphDirections.actionGoBackToLicenceDetailsScreen();
  }

  @NonNull
  public static NavDirections actionGoBackToVerifyAccountMenuScreen() {
    return NavDriverBookingNestedGraphDirections.actionGoBackToVerifyAccountMenuScreen();
  }

  /**
   * Returns the nested graph's directions unchanged. Nothing here checks or adds state before
   * navigating.
   */
  @NonNull
  public static NavDirections actionTryPhoneSwapVerificationAgain() {
    return NavDriverBookingNestedGraphDirections.actionTryPhoneSwapVerificationAgain();
  }

  @NonNull
  public static NavDirections goToChooseLicenceCountryAtDriverAccountPopup() {
    return NavDriverBookingNestedGraphDirections.goToChooseLicenceCountryAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections goToChooseOccupationAtDriverAccountPopup() {
    return NavDriverBookingNestedGraphDirections.goToChooseOccupationAtDriverAccountPopup();
  }

  @NonNull
  public static NavDriverSideDirections.GoToDriverSideActionSuccessfulPopup goToDriverSideActionSuccessfulPopup(
      @NonNull String popupTitle, @NonNull String message) {
    // Passes the popup title and message through unchanged and keeps the success popup's specific
    // directions type for the caller.
    return NavDriverBookingNestedGraphDirections.goToDriverSideActionSuccessfulPopup(popupTitle, message);
  }

  @NonNull
  public static NavDriverSideDirections.GoToDriverSideErrorMessagePopup goToDriverSideErrorMessagePopup(
      @NonNull String popupTitle, @NonNull String message) {
    // Does the same for the error popup. Both strings are annotated non-null and must not be left
    // out.
    return NavDriverBookingNestedGraphDirections.goToDriverSideErrorMessagePopup(popupTitle, message);
  }
}
