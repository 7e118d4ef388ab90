/*
 * Static factories for the navigation actions available inside the booking request graph. Thirteen
 * of them only forward to NavDriverSideDirections, so both classes yield identical directions for
 * the shared actions. The two actions specific to this graph each build an ActionOnlyNavDirections
 * from a resource id.
 */
package uk.co.obrinor;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * The actions of the booking request graph, nested in the driver side's graph. The shared actions are
 * NavDriverSideDirections'; this graph's own ones carry no arguments.
 */
public class NavBookingRequestNestedGraphDirections {
  /**
   * Private because the class only holds static factories.
   */
  private NavBookingRequestNestedGraphDirections() {
  }

  @NonNull
  public static NavDirections actionCloseDriverSideActionSuccessfulPopup() {
    // Forwarding keeps each shared action id defined in NavDriverSideDirections alone, so changing
    // it there changes it here too.
    return NavDriverSideDirections.actionCloseDriverSideActionSuccessfulPopup();
  }

  @NonNull
  public static NavDirections actionCloseDriverSideErrorMessagePopup() {
    return NavDriverSideDirections.actionCloseDriverSideErrorMessagePopup();
  }

  @NonNull
  public static NavDirections actionBackToSearch() {
    return NavDriverSideDirections.actionBackToSearch();
  }

  @NonNull
  public static NavDirections actionClosePaymentCardFragment() {
    return NavDriverSideDirections.actionClosePaymentCardFragment();
  }

  @NonNull
  public static NavDirections actionGoBackToLicenceDetailsScreen() {
    return NavDriverSideDirections.actionGoBackToLicenceDetailsScreen();
  }

  @NonNull
  public static NavDirections actionGoBackToVerifyAccountMenuScreen() {
    return NavDriverSideDirections.actionGoBackToVerifyAccountMenuScreen();
  }

  @NonNull
  public static NavDirections actionGoBackToDriverAccountMenuScreen() {
    return NavDriverSideDirections.actionGoBackToDriverAccountMenuScreen();
  }

  @NonNull
  public static NavDirections actionCloseChooseLicenceCountryAtDriverAccountPopup() {
    return NavDriverSideDirections.actionCloseChooseLicenceCountryAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections actionCloseChooseOccupationAtDriverAccountPopup() {
    return NavDriverSideDirections.actionCloseChooseOccupationAtDriverAccountPopup();
  }

  /**
   * Opening actions for the pickers take no arguments. Their matching close actions are
   * actionCloseChooseLicenceCountryAtDriverAccountPopup and
   * actionCloseChooseOccupationAtDriverAccountPopup above.
   */
  @NonNull
  public static NavDirections goToChooseLicenceCountryAtDriverAccountPopup() {
    return NavDriverSideDirections.goToChooseLicenceCountryAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections goToChooseOccupationAtDriverAccountPopup() {
    return NavDriverSideDirections.goToChooseOccupationAtDriverAccountPopup();
  }

  /**
   * Returns NavDriverSideDirections' typed class, which carries both strings as action arguments.
   * The message comes first and the title second, and both are String, so swapped arguments still
   * compile.
   */
  @NonNull
  public static NavDriverSideDirections.GoToDriverSideActionSuccessfulPopup goToDriverSideActionSuccessfulPopup(
      @NonNull String messageString, @NonNull String titleString) {
    return NavDriverSideDirections.goToDriverSideActionSuccessfulPopup(messageString, titleString);
  }

  /**
   * Same argument order as the success popup, message then title, forwarded unchanged.
   */
  @NonNull
  public static NavDriverSideDirections.GoToDriverSideErrorMessagePopup goToDriverSideErrorMessagePopup(
      @NonNull String messageString, @NonNull String titleString) {
    return NavDriverSideDirections.goToDriverSideErrorMessagePopup(messageString, titleString);
  }

  @NonNull
  public static NavDirections actionFinishCheckout() {
    // ActionOnlyNavDirections carries only the action id, with an empty argument bundle.
    return new ActionOnlyNavDirections(R.id.action_finish_checkout);
  }

  @NonNull
  public static NavDirections actionFinishSelectAdditionalDriver() {
    // Like actionFinishCheckout, this passes no data to the destination.
    return new ActionOnlyNavDirections(R.id.action_finish_select_additional_driver);
  }
}
