/*
 * Supplies the navigation action from the delete-vehicle car settings screen to the owner's
 * vehicle info screen. It is an ActionOnlyNavDirections that carries the action id and no
 * arguments.
 */
package uk.co.obrinor.ui.ownerHub;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.R;

public class OwnersCarSettingsDeleteVehicleFragmentDirections {
  private OwnersCarSettingsDeleteVehicleFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavigationVehicleCarSettingsDeleteToOwnersVehicleInfoFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_navigation_vehicle_car_settings_delete_to_ownersVehicleInfoFragment);
  }
}
