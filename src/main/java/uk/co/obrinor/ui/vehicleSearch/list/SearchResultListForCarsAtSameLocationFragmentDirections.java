/*
 * Static factory for NavDirections used from the same-location search result list screen. Most
 * methods forward unchanged to NavDriverSideDirections and return whatever that shared graph class
 * builds, which lets callers reach the shared popups and back-navigation actions from this screen.
 * Only the last method creates a direction of its own.
 */
package uk.co.obrinor.ui.vehicleSearch.list;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavDriverSideDirections;
import uk.co.obrinor.R;

public class SearchResultListForCarsAtSameLocationFragmentDirections {
  /**
   * Private, so the class is used only through its static methods.
   */
  private SearchResultListForCarsAtSameLocationFragmentDirections() {
  }

  @NonNull
  public static NavDriverSideDirections.GoToDriverSideErrorMessagePopup goToDriverSideErrorMessagePopup(
      @NonNull String title, @NonNull String message) {
    return NavDriverSideDirections.goToDriverSideErrorMessagePopup(title, message);
  }

  @NonNull
  public static NavDriverSideDirections.GoToDriverSideActionSuccessfulPopup goToDriverSideActionSuccessfulPopup(
      @NonNull String title, @NonNull String message) {
    return NavDriverSideDirections.goToDriverSideActionSuccessfulPopup(title, message);
  }

  @NonNull
  public static NavDirections actionCloseDriverSideActionSuccessfulPopup() {
    return NavDriverSideDirections.actionCloseDriverSideActionSuccessfulPopup();
  }

  @NonNull
  public static NavDirections actionCloseDriverSideErrorMessagePopup() {
    return NavDriverSideDirections.actionCloseDriverSideErrorMessagePopup();
  }

  @NonNull
  public static NavDirections goToChooseLicenceCountryAtDriverAccountPopup() {
    return NavDriverSideDirections.goToChooseLicenceCountryAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections goToChooseOccupationAtDriverAccountPopup() {
    return NavDriverSideDirections.goToChooseOccupationAtDriverAccountPopup();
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
   * These forwarders take no arguments and return the shared class's NavDirections unchanged.
   */
  @NonNull
  public static NavDirections actionClosePaymentCardFragment() {
    return NavDriverSideDirections.actionClosePaymentCardFragment();
  }

  @NonNull
  public static NavDirections actionGoBackToDriverAccountMenuScreen() {
    return NavDriverSideDirections.actionGoBackToDriverAccountMenuScreen();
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
  public static NavDirections actionBackToSearch() {
    return NavDriverSideDirections.actionBackToSearch();
  }

  /**
   * Wraps only the action id, so the booking request nested graph receives no arguments from this
   * screen.
   */
  @NonNull
  public static NavDirections actionSearchResultListForCarsAtSameLocationFragmentToNavBookingRequestNestedGraph(
      ) {
    return new ActionOnlyNavDirections(R.id.action_searchResultListForCarsAtSameLocationFragment_to_navBookingRequestNestedGraph);
  }
}
