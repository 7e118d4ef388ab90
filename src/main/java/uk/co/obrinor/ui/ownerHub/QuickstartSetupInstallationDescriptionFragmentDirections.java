/*
 * Supplies the navigation action from the quickstart installation description screen to the setup
 * benefits screen. It is a new ActionOnlyNavDirections that holds just the action id and no
 * arguments.
 */
package uk.co.obrinor.ui.ownerHub;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.R;

public class QuickstartSetupInstallationDescriptionFragmentDirections {
  private QuickstartSetupInstallationDescriptionFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionFragmentQuickstartSetupInstallationDescriptionToFragmentQuickStartSetupBenefits(
      ) {
    return new ActionOnlyNavDirections(R.id.action_fragmentQuickstartSetupInstallationDescription_to_fragmentQuickStartSetupBenefits);
  }
}
