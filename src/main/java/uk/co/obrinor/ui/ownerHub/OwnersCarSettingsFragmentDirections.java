/*
 * Supplies the navigation action from the car settings screen to its delete-vehicle screen. It is
 * an ActionOnlyNavDirections holding only that action id, with no arguments.
 */
package uk.co.obrinor.ui.ownerHub;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.R;

public class OwnersCarSettingsFragmentDirections {
  private OwnersCarSettingsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavigationVehicleCarSettingsToOwnersCarSettingsDeleteVehicleFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_navigation_vehicle_car_settings_to_ownersCarSettingsDeleteVehicleFragment);
  }
}
