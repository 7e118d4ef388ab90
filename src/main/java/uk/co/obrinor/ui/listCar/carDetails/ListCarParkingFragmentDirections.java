/*
 * Supplies the parking screen's navigation: the close action shared through NavListCarDirections,
 * and an argument-free forward action to the features screen identified by its resource id.
 */
package uk.co.obrinor.ui.listCar.carDetails;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavListCarDirections;
import uk.co.obrinor.R;

public class ListCarParkingFragmentDirections {
  private ListCarParkingFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCloseAddAddress() {
    return NavListCarDirections.actionCloseAddAddress();
  }

  @NonNull
  public static NavDirections actionListCarParkingFragmentToListCarFeaturesFragment() {
    return new ActionOnlyNavDirections(R.id.action_listCarParkingFragment_to_listCarFeaturesFragment);
  }
}
