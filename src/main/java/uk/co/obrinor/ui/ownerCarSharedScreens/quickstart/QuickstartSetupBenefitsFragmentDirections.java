/*
 * Provides navigation directions for the quickstart setup benefits screen. Its one local action
 * moves forward to the setup cost screen without arguments. The remaining four methods forward to
 * NavOwnerQuickstartDirections, so the shared close and popup actions behave the same here as on
 * the other quickstart screens.
 */
package uk.co.obrinor.ui.ownerCarSharedScreens.quickstart;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavOwnerQuickstartDirections;
import uk.co.obrinor.R;

public class QuickstartSetupBenefitsFragmentDirections {
  private QuickstartSetupBenefitsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionFragmentQuickStartSetupBenefitsToFragmentQuickstartSetupCost(
      ) {
    // Only the action id is needed, so ActionOnlyNavDirections wraps it and the Bundle it supplies
    // holds no arguments.
    return new ActionOnlyNavDirections(R.id.action_fragment_quick_start_setup_benefits_to_fragment_quickstart_setup_cost);
  }

  @NonNull
  public static NavDirections actionCloseQuickstartRequested() {
    return NavOwnerQuickstartDirections.actionCloseQuickstartRequested();
  }

  @NonNull
  public static NavDirections actionCloseQuickstartInstallation() {
    return NavOwnerQuickstartDirections.actionCloseQuickstartInstallation();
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
