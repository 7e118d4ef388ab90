package uk.co.obrinor.ui.vehicleSearch.list;

import androidx.annotation.NonNull;

import f3.a_2;
import f3.n_2;

import uk.co.obrinor.NavDriverSideDirections;
import uk.co.obrinor.R;

/**
 * Static holder of navigation actions for this fragment; the private constructor stops
 * instantiation.
 */
public class SearchResultListForCarsAtSameLocationFragmentDirections {
  private SearchResultListForCarsAtSameLocationFragmentDirections() {
  }

  @NonNull
  public static NavDriverSideDirections.GoToDriverSideErrorMessagePopup goToDriverSideErrorMessagePopup(
      @NonNull String title, @NonNull String message) {
    // This and the methods below delegate to NavDriverSideDirections, so the shared driver-side
    // actions are reachable from this screen with the same arguments.
    return NavDriverSideDirections.goToDriverSideErrorMessagePopup(title, message);
  }

  @NonNull
  public static NavDriverSideDirections.GoToDriverSideActionSuccessfulPopup goToDriverSideActionSuccessfulPopup(
      @NonNull String title, @NonNull String message) {
    return NavDriverSideDirections.goToDriverSideActionSuccessfulPopup(title, message);
  }

  @NonNull
  public static n_2 actionCloseDriverSideActionSuccessfulPopup() {
    return NavDriverSideDirections.actionCloseDriverSideActionSuccessfulPopup();
  }

  @NonNull
  public static n_2 actionCloseDriverSideErrorMessagePopup() {
    return NavDriverSideDirections.actionCloseDriverSideErrorMessagePopup();
  }

  @NonNull
  public static n_2 goToChooseLicenceCountryAtDriverAccountPopup() {
    return NavDriverSideDirections.goToChooseLicenceCountryAtDriverAccountPopup();
  }

  @NonNull
  public static n_2 goToChooseOccupationAtDriverAccountPopup() {
    return NavDriverSideDirections.goToChooseOccupationAtDriverAccountPopup();
  }

  @NonNull
  public static n_2 actionCloseChooseLicenceCountryAtDriverAccountPopup() {
    return NavDriverSideDirections.actionCloseChooseLicenceCountryAtDriverAccountPopup();
  }

  @NonNull
  public static n_2 actionCloseChooseOccupationAtDriverAccountPopup() {
    return NavDriverSideDirections.actionCloseChooseOccupationAtDriverAccountPopup();
  }

  @NonNull
  public static n_2 actionClosePaymentCardFragment() {
    return NavDriverSideDirections.actionClosePaymentCardFragment();
  }

  @NonNull
  public static n_2 actionGoBackToDriverAccountMenuScreen() {
    return NavDriverSideDirections.actionGoBackToDriverAccountMenuScreen();
  }

  @NonNull
  public static n_2 actionGoBackToLicenceDetailsScreen() {
    return NavDriverSideDirections.actionGoBackToLicenceDetailsScreen();
  }

  @NonNull
  public static n_2 actionGoBackToVerifyAccountMenuScreen() {
    return NavDriverSideDirections.actionGoBackToVerifyAccountMenuScreen();
  }

  @NonNull
  public static n_2 actionBackToSearch() {
    return NavDriverSideDirections.actionBackToSearch();
  }

  /**
   * This is the only action defined for this fragment itself. It takes no arguments, so only the
   * action id is passed.
   */
  @NonNull
  public static n_2 actionSearchResultListForCarsAtSameLocationFragmentToNavBookingRequestNestedGraph(
      ) {
    return new a_2(R.id.action_searchResultListForCarsAtSameLocationFragment_to_navBookingRequestNestedGraph);
  }
}
