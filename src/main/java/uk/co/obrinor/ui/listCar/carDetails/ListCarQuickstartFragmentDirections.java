/*
 * Gives the two navigation actions out of the quickstart screen: one opens the quickstart info
 * bottom sheet and one goes to instant book. Neither passes arguments.
 */
package uk.co.obrinor.ui.listCar.carDetails;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.R;

public class ListCarQuickstartFragmentDirections {
  private ListCarQuickstartFragmentDirections() {
  }

  /**
   * The action id must exist in the navigation graph from this destination, or navigating fails at
   * runtime.
   */
  @NonNull
  public static NavDirections actionListCarQuickstartFragmentToFragmentListCarQuickstartInfoBottomSheet(
      ) {
    return new ActionOnlyNavDirections(R.id.action_listCarQuickstartFragment_to_fragmentListCarQuickstartInfoBottomSheet);
  }

  @NonNull
  public static NavDirections actionListCarQuickstartFragmentToListCarInstantBookFragment() {
    return new ActionOnlyNavDirections(R.id.action_listCarQuickstartFragment_to_listCarInstantBookFragment);
  }
}
