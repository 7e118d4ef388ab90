/*
 * Supplies the navigation actions the search-results screen can fire, as NavDirections for a
 * NavController. Two of its own actions, to the no-results screen and to vehicle details, carry no
 * arguments. The action to the list of cars at the same location carries an int listPosition,
 * which the nested directions class stores and writes into the Bundle that NavController passes to
 * the target. The remaining methods forward to NavDriverSideDirections so driver-side actions
 * share ids across screens, and apart from that one argument map nothing here keeps state.
 */
package uk.co.obrinor.ui.vehicleSearch;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import uk.co.obrinor.NavDriverSideDirections;
import uk.co.obrinor.R;

public class SearchResultsFragmentDirections {
  private SearchResultsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavigationSearchToNoSearchResultsFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_search_to_noSearchResultsFragment);
  }

  @NonNull
  public static ActionNavigationSearchToSearchResultListForCarsAtSameLocationFragment actionNavigationSearchToSearchResultListForCarsAtSameLocationFragment(
      int listPosition) {
    // The list position is a required argument, so it is taken at construction and there is no
    // overload without it.
    return new ActionNavigationSearchToSearchResultListForCarsAtSameLocationFragment(listPosition);
  }

  @NonNull
  public static NavDirections actionNavigationSearchToSearchResultVehicleDetailsFragment() {
    // The details action carries no arguments, so the target must get the chosen vehicle by some
    // other route than this Bundle.
    return new ActionOnlyNavDirections(R.id.action_navigation_search_to_searchResultVehicleDetailsFragment);
  }

  @NonNull
  public static NavDirections actionGoBackToDriverAccountMenuScreen() {
    return NavDriverSideDirections.actionGoBackToDriverAccountMenuScreen();
  }

  @NonNull
  public static NavDirections actionGoBackToVerifyAccountMenuScreen() {
    return NavDriverSideDirections.actionGoBackToVerifyAccountMenuScreen();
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
  public static NavDirections actionBackToSearch() {
    return NavDriverSideDirections.actionBackToSearch();
  }

  @NonNull
  public static NavDirections goToChooseOccupationAtDriverAccountPopup() {
    return NavDriverSideDirections.goToChooseOccupationAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections actionCloseChooseOccupationAtDriverAccountPopup() {
    return NavDriverSideDirections.actionCloseChooseOccupationAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections goToChooseLicenceCountryAtDriverAccountPopup() {
    return NavDriverSideDirections.goToChooseLicenceCountryAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections actionCloseChooseLicenceCountryAtDriverAccountPopup() {
    return NavDriverSideDirections.actionCloseChooseLicenceCountryAtDriverAccountPopup();
  }

  @NonNull
  public static NavDriverSideDirections.GoToDriverSideErrorMessagePopup goToDriverSideErrorMessagePopup(
      @NonNull String title, @NonNull String errorMessage) {
    return NavDriverSideDirections.goToDriverSideErrorMessagePopup(title, errorMessage);
  }

  @NonNull
  public static NavDirections actionCloseDriverSideErrorMessagePopup() {
    return NavDriverSideDirections.actionCloseDriverSideErrorMessagePopup();
  }

  @NonNull
  public static NavDriverSideDirections.GoToDriverSideActionSuccessfulPopup goToDriverSideActionSuccessfulPopup(
      @NonNull String title, @NonNull String successMessage) {
    return NavDriverSideDirections.goToDriverSideActionSuccessfulPopup(title, successMessage);
  }

  @NonNull
  public static NavDirections actionCloseDriverSideActionSuccessfulPopup() {
    return NavDriverSideDirections.actionCloseDriverSideActionSuccessfulPopup();
  }

  /**
   * Wraps one fixed action id plus its argument map. The map key doubles as the Bundle key, so the
   * same "listPosition" string must be used when writing and when the target reads it back.
   */
  public static class ActionNavigationSearchToSearchResultListForCarsAtSameLocationFragment implements NavDirections {
    /**
     * The map is raw and holds boxed values: the int goes in as an Integer and comes out through
     * an unboxing cast, which is why the readers suppress unchecked warnings.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private so instances come only from the outer factory method, which means listPosition is
     * always present in the map.
     */
    private ActionNavigationSearchToSearchResultListForCarsAtSameLocationFragment(int listPosition) {
      this.arguments.put("listPosition", listPosition);
    }

    @NonNull
    public ActionNavigationSearchToSearchResultListForCarsAtSameLocationFragment setListPosition(
        int listPosition) {
      // Overwrites the stored value and returns this so calls can chain; a factory call with 0
      // followed by setListPosition(3) ends with listPosition 3.
      this.arguments.put("listPosition", listPosition);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The presence check holds for every instance the private constructor builds, and it keeps
      // the Bundle free of a key that was never set.
      if (arguments.containsKey("listPosition")) {
        int listPosition = (int) this.arguments.get("listPosition");
        // putInt stores the primitive, so the target must read it with getInt under the same key.
        __result.putInt("listPosition", listPosition);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_navigation_search_to_searchResultListForCarsAtSameLocationFragment;
    }

    @SuppressWarnings("unchecked")
    public int getListPosition() {
      // The unboxing cast would throw on a missing key, but the constructor's put makes sure the
      // key is always there.
      return (int) arguments.get("listPosition");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavigationSearchToSearchResultListForCarsAtSameLocationFragment that = (ActionNavigationSearchToSearchResultListForCarsAtSameLocationFragment) object;
      // Presence is compared before value so that a key missing on one side is never read as a
      // value.
      if (arguments.containsKey("listPosition") != that.arguments.containsKey("listPosition")) {
        return false;
      }
      if (getListPosition() != that.getListPosition()) {
        return false;
      }
      // Both instances of this class return the same constant id, so this check only matters as
      // part of the equals contract.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Mixes listPosition and the action id with multiplier 31: for listPosition 2 this gives 31
      // * 1 + 2 = 33, then 33 * 31 + actionId = 1023 + actionId. Equal objects agree on both
      // fields, so they hash alike.
      result = 31 * result + (getListPosition());
      result = 31 * result + (getActionId());
      return result;
    }

    @Override
    public String toString() {
      // Puts the action id in parentheses and the argument inside braces, which makes logged
      // directions show both at a glance.
      return "ActionNavigationSearchToSearchResultListForCarsAtSameLocationFragment(actionId=" + getActionId() + "){"
          + "listPosition=" + getListPosition()
          + "}";
    }
  }
}
