/*
 * Supplies the single navigation action from the instant book setup requirements screen to the
 * owner's vehicle info screen. It is wrapped as an ActionOnlyNavDirections with no arguments.
 */
package uk.co.obrinor.ui.ownerHub;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.R;

public class InstantBookSetupRequirementsFragmentDirections {
  private InstantBookSetupRequirementsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavigationInstantBookSetupRequirementToOwnersVehicleInfoFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_navigation_instant_book_setup_requirement_to_ownersVehicleInfoFragment);
  }
}
