/*
 * Supplies the two navigation actions out of the quickstart setup cost screen: one to the info
 * bottom sheet and one to the request bottom sheet. Each call returns a new
 * ActionOnlyNavDirections holding only the action id.
 */
package uk.co.obrinor.ui.ownerHub;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.R;

public class QuickstartSetupCostFragmentDirections {
  private QuickstartSetupCostFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionFragmentQuickstartSetupCostToFragmentQuickstartInfoBottomSheet(
      ) {
    return new ActionOnlyNavDirections(R.id.action_fragmentQuickstartSetupCost_to_fragmentQuickstartInfoBottomSheet);
  }

  @NonNull
  public static NavDirections actionFragmentQuickstartSetupCostToFragmentQuickstartRequestBottomSheet(
      ) {
    return new ActionOnlyNavDirections(R.id.action_fragmentQuickstartSetupCost_to_fragmentQuickstartRequestBottomSheet);
  }
}
