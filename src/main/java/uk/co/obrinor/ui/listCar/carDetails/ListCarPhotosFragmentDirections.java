/*
 * Supplies the photos screen's navigation: the close action shared through NavListCarDirections,
 * and an argument-free forward action to the description screen identified by its resource id.
 */
package uk.co.obrinor.ui.listCar.carDetails;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavListCarDirections;
import uk.co.obrinor.R;

public class ListCarPhotosFragmentDirections {
  private ListCarPhotosFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCloseAddAddress() {
    return NavListCarDirections.actionCloseAddAddress();
  }

  @NonNull
  public static NavDirections actionListCarPhotosFragmentToListCarDescriptionFragment() {
    return new ActionOnlyNavDirections(R.id.action_listCarPhotosFragment_to_listCarDescriptionFragment);
  }
}
