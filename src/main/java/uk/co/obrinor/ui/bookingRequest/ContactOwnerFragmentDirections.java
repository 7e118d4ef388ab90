/*
 * Offers the navigation directions reachable from the contact-owner screen. Each static method
 * returns the result of the same-named method on NavBookingRequestNestedGraphDirections, so this
 * class adds no destinations or arguments of its own. It keeps no state, and callers may use the
 * methods in any order.
 */
package uk.co.obrinor.ui.bookingRequest;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavBookingRequestNestedGraphDirections;
import uk.co.obrinor.NavDriverSideDirections;

public class ContactOwnerFragmentDirections {
  /**
   * The private constructor blocks instantiation; the class is only a holder of static methods.
   */
  private ContactOwnerFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionClosePaymentCardFragment() {
    return NavBookingRequestNestedGraphDirections.actionClosePaymentCardFragment();
  }

  @NonNull
  public static NavDirections actionGoBackToVerifyAccountMenuScreen() {
    return NavBookingRequestNestedGraphDirections.actionGoBackToVerifyAccountMenuScreen();
  }

  @NonNull
  public static NavDirections actionGoBackToDriverAccountMenuScreen() {
    return NavBookingRequestNestedGraphDirections.actionGoBackToDriverAccountMenuScreen();
  }

  @NonNull
  public static NavDriverSideDirections.GoToDriverSideErrorMessagePopup goToDriverSideErrorMessagePopup(
      @NonNull String driverSideMessageId, @NonNull String driverSideMessage) {
    return NavBookingRequestNestedGraphDirections.goToDriverSideErrorMessagePopup(driverSideMessageId, driverSideMessage);
  }

  @NonNull
  public static NavDriverSideDirections.GoToDriverSideActionSuccessfulPopup goToDriverSideActionSuccessfulPopup(
      @NonNull String driverSideMessageId, @NonNull String driverSideMessage) {
    return NavBookingRequestNestedGraphDirections.goToDriverSideActionSuccessfulPopup(driverSideMessageId, driverSideMessage);
  }

  /**
   * The close actions take no arguments and map to the graph-level actions of the same name.
   */
  @NonNull
  public static NavDirections actionCloseDriverSideErrorMessagePopup() {
    return NavBookingRequestNestedGraphDirections.actionCloseDriverSideErrorMessagePopup();
  }

  @NonNull
  public static NavDirections actionCloseDriverSideActionSuccessfulPopup() {
    return NavBookingRequestNestedGraphDirections.actionCloseDriverSideActionSuccessfulPopup();
  }

  @NonNull
  public static NavDirections goToChooseLicenceCountryAtDriverAccountPopup() {
    return NavBookingRequestNestedGraphDirections.goToChooseLicenceCountryAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections goToChooseOccupationAtDriverAccountPopup() {
    return NavBookingRequestNestedGraphDirections.goToChooseOccupationAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections actionCloseChooseLicenceCountryAtDriverAccountPopup() {
    return NavBookingRequestNestedGraphDirections.actionCloseChooseLicenceCountryAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections actionCloseChooseOccupationAtDriverAccountPopup() {
    return NavBookingRequestNestedGraphDirections.actionCloseChooseOccupationAtDriverAccountPopup();
  }

  /**
   * The go-back, finish and back-to-search actions forward unchanged. Retargeting any of them
   * means changing NavBookingRequestNestedGraphDirections, which the other direction classes here
   * share.
   */
  @NonNull
  public static NavDirections actionGoBackToLicenceDetailsScreen() {
    return NavBookingRequestNestedGraphDirections.actionGoBackToLicenceDetailsScreen();
  }

  @NonNull
  public static NavDirections actionFinishCheckout() {
    return NavBookingRequestNestedGraphDirections.actionFinishCheckout();
  }

  @NonNull
  public static NavDirections actionFinishSelectAdditionalDriver() {
    return NavBookingRequestNestedGraphDirections.actionFinishSelectAdditionalDriver();
  }

  @NonNull
  public static NavDirections actionBackToSearch() {
    return NavBookingRequestNestedGraphDirections.actionBackToSearch();
  }
}
