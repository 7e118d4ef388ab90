/*
 * Supplies the features screen's navigation: the close action shared through NavListCarDirections,
 * and an argument-free forward action to the prices screen identified by its resource id.
 */
package uk.co.obrinor.ui.listCar.carDetails;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavListCarDirections;
import uk.co.obrinor.R;

public class ListCarFeaturesFragmentDirections {
  private ListCarFeaturesFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCloseAddAddress() {
    return NavListCarDirections.actionCloseAddAddress();
  }

  @NonNull
  public static NavDirections actionListCarFeaturesFragmentToListCarPricesFragment() {
    return new ActionOnlyNavDirections(R.id.action_listCarFeaturesFragment_to_listCarPricesFragment);
  }
}
