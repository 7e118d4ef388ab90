/*
 * Provides navigation directions for the quickstart installation request screen. One action
 * belongs to this screen alone and opens the quickstart info bottom sheet. The other four forward
 * to NavOwnerQuickstartDirections, giving this screen the same shared close and popup actions as
 * the rest of the quickstart screens.
 */
package uk.co.obrinor.ui.ownerCarSharedScreens.quickstart;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavOwnerQuickstartDirections;
import uk.co.obrinor.R;

public class QuickstartInstallationRequestFragmentDirections {
  private QuickstartInstallationRequestFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionFragmentQuickstartSetupCostToFragmentQuickstartInfoBottomSheet(
      ) {
    // No arguments are needed, so a new ActionOnlyNavDirections that carries only the action id is
    // returned on each call.
    return new ActionOnlyNavDirections(R.id.action_fragment_quickstart_setup_cost_to_fragment_quickstart_info_bottom_sheet);
  }

  @NonNull
  public static NavDirections actionCloseQuickstartInstallation() {
    return NavOwnerQuickstartDirections.actionCloseQuickstartInstallation();
  }

  @NonNull
  public static NavDirections actionCloseQuickstartRequested() {
    return NavOwnerQuickstartDirections.actionCloseQuickstartRequested();
  }

  @NonNull
  public static NavDirections goToQsRequestedPopup() {
    return NavOwnerQuickstartDirections.goToQsRequestedPopup();
  }

  @NonNull
  public static NavDirections actionCloseQuickstartInfo() {
    return NavOwnerQuickstartDirections.actionCloseQuickstartInfo();
  }
}
