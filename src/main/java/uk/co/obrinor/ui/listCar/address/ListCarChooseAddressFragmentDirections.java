/*
 * Offers the choose-address screen three routes: the shared close action, a step to adding a new
 * location, and a step forward to the eligible screen. Both forward routes wrap a resource id in
 * ActionOnlyNavDirections, so they send no arguments.
 */
package uk.co.obrinor.ui.listCar.address;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavListCarDirections;
import uk.co.obrinor.R;

public class ListCarChooseAddressFragmentDirections {
  private ListCarChooseAddressFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCloseAddAddress() {
    return NavListCarDirections.actionCloseAddAddress();
  }

  @NonNull
  public static NavDirections actionChooseAddressFragmentToAddNewLocationFragment() {
    return new ActionOnlyNavDirections(R.id.action_chooseAddressFragment_to_addNewLocationFragment);
  }

  @NonNull
  public static NavDirections actionChooseAddressFragmentToListCarEligibleFragment() {
    return new ActionOnlyNavDirections(R.id.action_chooseAddressFragment_to_listCarEligibleFragment);
  }
}
