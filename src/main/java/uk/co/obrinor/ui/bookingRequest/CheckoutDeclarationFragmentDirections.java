/*
 * Supplies the navigation directions available from the checkout declaration screen. Every public
 * method forwards to the same-named static method on NavBookingRequestNestedGraphDirections and
 * returns its result unchanged, so the action id and any arguments come from that graph-level
 * class. Nothing is stored here, and the methods can be called in any order. Each result is a
 * NavDirections object, the form NavController.navigate accepts.
 */
package uk.co.obrinor.ui.bookingRequest;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavBookingRequestNestedGraphDirections;
import uk.co.obrinor.NavDriverSideDirections;

public class CheckoutDeclarationFragmentDirections {
  /**
   * The private constructor means the class is never instantiated and is reached only through its
   * static methods.
   */
  private CheckoutDeclarationFragmentDirections() {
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
   * The close and go-back actions below take no arguments. Each resolves to whatever action the
   * nested booking-request graph defines under the same name.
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

  @NonNull
  public static NavDirections actionGoBackToLicenceDetailsScreen() {
    return NavBookingRequestNestedGraphDirections.actionGoBackToLicenceDetailsScreen();
  }

  /**
   * The finish and back-to-search actions also forward directly. A change to their destinations
   * belongs in the graph-level class, not here.
   */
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
