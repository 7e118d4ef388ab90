package uk.co.obrinor.ui.driverBookings.liveVerification;

import androidx.annotation.NonNull;

import f3.a_2;
import f3.n_2;

import uk.co.obrinor.NavDriverBookingNestedGraphDirections;
import uk.co.obrinor.NavDriverSideDirections;
import uk.co.obrinor.R;

/**
 * Offers the same shared actions as the phone-swap-failed directions, plus one action of its own.
 * Keep the shared methods in step with NavDriverBookingNestedGraphDirections, since each only
 * forwards to it.
 */
public class LiveVerificationPhoneSwapInformationFragmentDirections {
  private LiveVerificationPhoneSwapInformationFragmentDirections() {
  }

  /**
   * This is the only method in this class that builds its result itself instead of delegating. It
   * wraps this screen's R.id action id in a new a_2 on every call, so renaming that id in the
   * resources breaks this line. The empty parameter list means the action carries no arguments.
   */
  @NonNull
  public static n_2 actionLiveVerificationInformationFragmentToLiveVerificationAtPhoneSwap(
      ) {
    return new a_2(R.id.action_liveVerificationInformationFragment_to_liveVerificationAtPhoneSwap);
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
   * errorMessage and navigateUpTo are forwarded unchanged in that order. Nothing here validates
   * them, so empty strings pass straight through.
   */
  @NonNull
  public static NavDriverSideDirections.GoToDriverSideErrorMessagePopup goToDriverSideErrorMessagePopup(
      @NonNull String errorMessage, @NonNull String navigateUpTo) {
    return NavDriverBookingNestedGraphDirections.goToDriverSideErrorMessagePopup(errorMessage, navigateUpTo);
  }

  /**
   * Mirrors the error popup factory. Keep the argument order, because message comes before
   * navigateUpTo in the delegate too.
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
