/*
 * Static factory for navigation actions that leave the eligible listing screen: one wraps this
 * screen's own action id in an argument-free action, the other forwards to the shared
 * close-address action.
 */
package uk.co.obrinor.ui.listCar;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavListCarDirections;
import uk.co.obrinor.R;

public class ListCarEligibleFragmentDirections {
  private ListCarEligibleFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionListCarEligibleFragmentToListCarPhotosFragment() {
    return new ActionOnlyNavDirections(R.id.action_listCarEligibleFragment_to_listCarPhotosFragment);
  }

  @NonNull
  public static NavDirections actionCloseAddAddress() {
    // Delegates so that this screen and the not-eligible screen both use the one graph-level close
    // action.
    return NavListCarDirections.actionCloseAddAddress();
  }
}
