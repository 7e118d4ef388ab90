package uk.co.obrinor.ui.driverBookings.liveVerification;

import androidx.annotation.NonNull;

import f3.n_2;

import uk.co.obrinor.NavDriverBookingNestedGraphDirections;
import uk.co.obrinor.NavDriverSideDirections;

/**
 * Holds only static factories, and every one delegates to NavDriverBookingNestedGraphDirections. A
 * change to an action there changes what these return with no edit here.
 */
public class LiveVerificationPhoneSwapFailedFragmentDirections {
  /**
   * The private constructor blocks instantiation, so the class is used only through its static
   * methods.
   */
  private LiveVerificationPhoneSwapFailedFragmentDirections() {
  }

  @NonNull
  public static n_2 actionTryPhoneSwapVerificationAgain() {
    return NavDriverBookingNestedGraphDirections.actionTryPhoneSwapVerificationAgain();
  }

  @NonNull
  public static n_2 actionFinishPhoneSwapVerification() {
    return NavDriverBookingNestedGraphDirections.actionFinishPhoneSwapVerification();
  }

  /**
   * Both strings are passed on unchanged and nothing here checks their content, so an empty
   * errorMessage or navigateUpTo reaches the popup as given.
   */
  @NonNull
  public static NavDriverSideDirections.GoToDriverSideErrorMessagePopup goToDriverSideErrorMessagePopup(
      @NonNull String errorMessage, @NonNull String navigateUpTo) {
    return NavDriverBookingNestedGraphDirections.goToDriverSideErrorMessagePopup(errorMessage, navigateUpTo);
  }

  /**
   * Same pass-through as the error popup: message and navigateUpTo are forwarded untouched, in
   * that order.
   */
  @NonNull
  public static NavDriverSideDirections.GoToDriverSideActionSuccessfulPopup goToDriverSideActionSuccessfulPopup(
      @NonNull String message, @NonNull String navigateUpTo) {
    return NavDriverBookingNestedGraphDirections.goToDriverSideActionSuccessfulPopup(message, navigateUpTo);
  }

  @NonNull
  public static n_2 actionCloseDriverSideErrorMessagePopup() {
    return NavDriverBookingNestedGraphDirections.actionCloseDriverSideErrorMessagePopup();
  }

  @NonNull
  public static n_2 actionCloseDriverSideActionSuccessfulPopup() {
    return NavDriverBookingNestedGraphDirections.actionCloseDriverSideActionSuccessfulPopup();
  }

  @NonNull
  public static n_2 actionCloseChooseLicenceCountryAtDriverAccountPopup() {
    return NavDriverBookingNestedGraphDirections.actionCloseChooseLicenceCountryAtDriverAccountPopup();
  }

  @NonNull
  public static n_2 actionCloseChooseOccupationAtDriverAccountPopup() {
    return NavDriverBookingNestedGraphDirections.actionCloseChooseOccupationAtDriverAccountPopup();
  }

  @NonNull
  public static n_2 goToChooseLicenceCountryAtDriverAccountPopup() {
    return NavDriverBookingNestedGraphDirections.goToChooseLicenceCountryAtDriverAccountPopup();
  }

  @NonNull
  public static n_2 goToChooseOccupationAtDriverAccountPopup() {
    return NavDriverBookingNestedGraphDirections.goToChooseOccupationAtDriverAccountPopup();
  }

  @NonNull
  public static n_2 actionGoBackToLicenceDetailsScreen() {
    return NavDriverBookingNestedGraphDirections.actionGoBackToLicenceDetailsScreen();
  }

  @NonNull
  public static n_2 actionGoBackToDriverAccountMenuScreen() {
    return NavDriverBookingNestedGraphDirections.actionGoBackToDriverAccountMenuScreen();
  }

  @NonNull
  public static n_2 actionGoBackToVerifyAccountMenuScreen() {
    return NavDriverBookingNestedGraphDirections.actionGoBackToVerifyAccountMenuScreen();
  }

  @NonNull
  public static n_2 actionClosePaymentCardFragment() {
    return NavDriverBookingNestedGraphDirections.actionClosePaymentCardFragment();
  }

  @NonNull
  public static n_2 actionBackToSearch() {
    return NavDriverBookingNestedGraphDirections.actionBackToSearch();
  }

  @NonNull
  public static n_2 actionFinishExtension() {
    return NavDriverBookingNestedGraphDirections.actionFinishExtension();
  }
}
