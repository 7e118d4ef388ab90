/*
 * Gives the phone-swap information screen static navigation-action factories. One method builds
 * its own action from this screen's resource id. Every other method returns what the same-named
 * method of NavDriverBookingNestedGraphDirections returns and passes any arguments unchanged.
 * Apart from that extra action, the methods match the phone-swap-failed screen's class one for
 * one. No state is held, so the methods can be called in any order.
 */
package uk.co.obrinor.ui.driverBookings.liveVerification;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavDriverBookingNestedGraphDirections;
import uk.co.obrinor.NavDriverSideDirections;
import uk.co.obrinor.R;

public class LiveVerificationPhoneSwapInformationFragmentDirections {
  /**
   * Private so no instance can exist, because the class only holds static methods.
   */
  private LiveVerificationPhoneSwapInformationFragmentDirections() {
  }

  /**
   * This is the only method in this class that builds its result itself instead of delegating. It
   * wraps this screen's R.id action id in a new ActionOnlyNavDirections on every call, so renaming that id in the
   * resources breaks this line. The empty parameter list means the action carries no arguments.
   */
  @NonNull
  public static NavDirections actionLiveVerificationInformationFragmentToLiveVerificationAtPhoneSwap(
      ) {
    // The library's ActionOnlyNavDirections reports the given id as its action id and an empty
    // argument bundle, which is why the caller supplies nothing.
    return new ActionOnlyNavDirections(R.id.action_liveVerificationInformationFragment_to_liveVerificationAtPhoneSwap);
  }

  @NonNull
  public static NavDirections actionTryPhoneSwapVerificationAgain() {
    // Unlike the factory above, this method and the ones after it go through the nested graph
    // class, so a change to an action there reaches this screen without edits here.
    return NavDriverBookingNestedGraphDirections.actionTryPhoneSwapVerificationAgain();
  }

  @NonNull
  public static NavDirections actionFinishPhoneSwapVerification() {
    return NavDriverBookingNestedGraphDirections.actionFinishPhoneSwapVerification();
  }

  @NonNull
  public static NavDriverSideDirections.GoToDriverSideErrorMessagePopup goToDriverSideErrorMessagePopup(
      @NonNull String errorMessage, @NonNull String navigateUpTo) {
    // Passes the error text first and navigateUpTo second, in the same order this method receives
    // them, and checks neither for null.
    return NavDriverBookingNestedGraphDirections.goToDriverSideErrorMessagePopup(errorMessage, navigateUpTo);
  }

  @NonNull
  public static NavDriverSideDirections.GoToDriverSideActionSuccessfulPopup goToDriverSideActionSuccessfulPopup(
      @NonNull String message, @NonNull String navigateUpTo) {
    // Forwards the same way as the error popup, but returns the success popup's directions type.
    return NavDriverBookingNestedGraphDirections.goToDriverSideActionSuccessfulPopup(message, navigateUpTo);
  }

  @NonNull
  public static NavDirections actionCloseDriverSideErrorMessagePopup() {
    return NavDriverBookingNestedGraphDirections.actionCloseDriverSideErrorMessagePopup();
  }

  @NonNull
  public static NavDirections actionCloseDriverSideActionSuccessfulPopup() {
    return NavDriverBookingNestedGraphDirections.actionCloseDriverSideActionSuccessfulPopup();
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
  public static NavDirections goToChooseLicenceCountryAtDriverAccountPopup() {
    return NavDriverBookingNestedGraphDirections.goToChooseLicenceCountryAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections goToChooseOccupationAtDriverAccountPopup() {
    return NavDriverBookingNestedGraphDirections.goToChooseOccupationAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections actionGoBackToLicenceDetailsScreen() {
    return NavDriverBookingNestedGraphDirections.actionGoBackToLicenceDetailsScreen();
  }

  @NonNull
  public static NavDirections actionGoBackToDriverAccountMenuScreen() {
    return NavDriverBookingNestedGraphDirections.actionGoBackToDriverAccountMenuScreen();
  }

  @NonNull
  public static NavDirections actionGoBackToVerifyAccountMenuScreen() {
    return NavDriverBookingNestedGraphDirections.actionGoBackToVerifyAccountMenuScreen();
  }

  @NonNull
  public static NavDirections actionClosePaymentCardFragment() {
    return NavDriverBookingNestedGraphDirections.actionClosePaymentCardFragment();
  }

  @NonNull
  public static NavDirections actionBackToSearch() {
    return NavDriverBookingNestedGraphDirections.actionBackToSearch();
  }

  @NonNull
  public static NavDirections actionFinishExtension() {
    // Ends the list with the extension-finishing action, which exists in both liveVerification
    // classes and in neither driverSide class.
    return NavDriverBookingNestedGraphDirections.actionFinishExtension();
  }
}
