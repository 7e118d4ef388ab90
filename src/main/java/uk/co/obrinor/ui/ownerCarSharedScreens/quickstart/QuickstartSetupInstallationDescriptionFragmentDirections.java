/*
 * Provides navigation directions for the quickstart installation description screen. Its one local
 * action leads on to the setup benefits screen, which in turn leads to the setup cost screen and
 * then to the info bottom sheet. The other four methods forward to NavOwnerQuickstartDirections
 * for the shared close and popup actions.
 */
package uk.co.obrinor.ui.ownerCarSharedScreens.quickstart;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavOwnerQuickstartDirections;
import uk.co.obrinor.R;

public class QuickstartSetupInstallationDescriptionFragmentDirections {
  private QuickstartSetupInstallationDescriptionFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionFragmentQuickstartSetupInstallationDescriptionToFragmentQuickStartSetupBenefits(
      ) {
    // Takes no arguments, so the action id alone is wrapped in a fresh ActionOnlyNavDirections.
    return new ActionOnlyNavDirections(R.id.action_fragment_quickstart_setup_installation_description_to_fragment_quick_start_setup_benefits);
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
