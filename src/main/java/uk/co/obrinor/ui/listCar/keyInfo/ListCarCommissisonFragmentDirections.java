/*
 * Gives the navigation action from the commission screen to the drivers screen. It wraps only the
 * action id and passes no arguments.
 */
package uk.co.obrinor.ui.listCar.keyInfo;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.R;

public class ListCarCommissisonFragmentDirections {
  private ListCarCommissisonFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionListCarCommissisonFragmentToListCarDriversFragment() {
    return new ActionOnlyNavDirections(R.id.action_listCarCommissisonFragment_to_listCarDriversFragment);
  }
}
