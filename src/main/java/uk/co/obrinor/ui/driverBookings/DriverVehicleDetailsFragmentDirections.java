/*
 * Lists the navigation actions the vehicle details screen can fire. Every method but one forwards
 * to NavDriverBookingNestedGraphDirections and returns its result unchanged. The exception builds
 * its own argument-free action from a fixed id in R. No method keeps state, and only the two popup
 * forwarders take input: a title and a message.
 */
package uk.co.obrinor.ui.driverBookings;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavDriverBookingNestedGraphDirections;
import uk.co.obrinor.NavDriverSideDirections;
import uk.co.obrinor.R;

/**
 * Holds static methods only; the private constructor keeps the class from being instantiated.
 */
public class DriverVehicleDetailsFragmentDirections {
  private DriverVehicleDetailsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionBackToSearch() {
    // Forwarding keeps this action's id defined once, in the graph-level class, instead of in each
    // screen's directions.
    return NavDriverBookingNestedGraphDirections.actionBackToSearch();
  }

  /**
   * This is the only action built in this class, and it takes no parameters.
   */
  @NonNull
  public static NavDirections actionDriverVehicleDetailsFragmentToVehicleFeaturesForDriverBookingFragment(
      ) {
    // ActionOnlyNavDirections carries just the id, so its arguments come back as an empty Bundle
    // and no argument class is needed.
    return new ActionOnlyNavDirections(R.id.action__driver_vehicle_details_fragment_to_vehicle_features_for_driver_booking_fragment);
  }

  /**
   * The title and message pass straight through; this method adds no null check of its own.
   */
  @NonNull
  public static NavDriverSideDirections.GoToDriverSideActionSuccessfulPopup goToDriverSideActionSuccessfulPopup(
      @NonNull String paramStringTitle, @NonNull String paramStringMessage) {
    return NavDriverBookingNestedGraphDirections.goToDriverSideActionSuccessfulPopup(paramStringTitle, paramStringMessage);
  }

  @NonNull
  public static NavDriverSideDirections.GoToDriverSideErrorMessagePopup goToDriverSideErrorMessagePopup(
      @NonNull String paramStringTitle, @NonNull String paramStringMessage) {
    return NavDriverBookingNestedGraphDirections.goToDriverSideErrorMessagePopup(paramStringTitle, paramStringMessage);
  }

  /**
   * Returns the graph-level action as is, so a change to that action also applies when it is
   * started from this screen.
   */
  @NonNull
  public static NavDirections actionGoBackToLicenceDetailsScreen() {
    return NavDriverBookingNestedGraphDirections.actionGoBackToLicenceDetailsScreen();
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
  public static NavDirections actionGoBackToVerifyAccountMenuScreen() {
    return NavDriverBookingNestedGraphDirections.actionGoBackToVerifyAccountMenuScreen();
  }

  @NonNull
  public static NavDirections actionTryPhoneSwapVerificationAgain() {
    return NavDriverBookingNestedGraphDirections.actionTryPhoneSwapVerificationAgain();
  }

  @NonNull
  public static NavDirections actionFinishPhoneSwapVerification() {
    return NavDriverBookingNestedGraphDirections.actionFinishPhoneSwapVerification();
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
  public static NavDirections actionCloseChooseLicenceCountryAtDriverAccountPopup() {
    return NavDriverBookingNestedGraphDirections.actionCloseChooseLicenceCountryAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections actionCloseChooseOccupationAtDriverAccountPopup() {
    return NavDriverBookingNestedGraphDirections.actionCloseChooseOccupationAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections actionClosePaymentCardFragment() {
    return NavDriverBookingNestedGraphDirections.actionClosePaymentCardFragment();
  }

  @NonNull
  public static NavDirections actionGoBackToDriverAccountMenuScreen() {
    return NavDriverBookingNestedGraphDirections.actionGoBackToDriverAccountMenuScreen();
  }

  /**
   * Like every forwarder here, this adds nothing to the graph-level result.
   */
  @NonNull
  public static NavDirections actionFinishExtension() {
    return NavDriverBookingNestedGraphDirections.actionFinishExtension();
  }
}
