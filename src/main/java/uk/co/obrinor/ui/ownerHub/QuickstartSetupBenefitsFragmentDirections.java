/*
 * Supplies the navigation action from the quickstart setup benefits screen to the setup cost
 * screen. It is a new ActionOnlyNavDirections carrying no arguments.
 */
package uk.co.obrinor.ui.ownerHub;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.R;

public class QuickstartSetupBenefitsFragmentDirections {
  private QuickstartSetupBenefitsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionFragmentQuickStartSetupBenefitsToFragmentQuickstartSetupCost(
      ) {
    return new ActionOnlyNavDirections(R.id.action_fragmentQuickStartSetupBenefits_to_fragmentQuickstartSetupCost);
  }
}
