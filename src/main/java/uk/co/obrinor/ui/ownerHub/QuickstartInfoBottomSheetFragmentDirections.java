/*
 * Supplies the navigation action from the quickstart info bottom sheet to the quickstart setup
 * cost screen. Each call builds an ActionOnlyNavDirections with no arguments.
 */
package uk.co.obrinor.ui.ownerHub;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.R;

public class QuickstartInfoBottomSheetFragmentDirections {
  private QuickstartInfoBottomSheetFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionFragmentQuickstartInfoBottomSheetToFragmentQuickstartSetupCost(
      ) {
    return new ActionOnlyNavDirections(R.id.action_fragmentQuickstartInfoBottomSheet_to_fragmentQuickstartSetupCost);
  }
}
