/*
 * Collects the seven navigation actions that leave the owner's vehicle info screen. Their targets
 * are car images, vehicle details, availability, pricing, car settings, instant book setup and the
 * quickstart installation description. Each static method returns a new ActionOnlyNavDirections
 * holding just that action's id and no arguments, ready to pass to a NavController.
 */
package uk.co.obrinor.ui.ownerHub;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.R;

public class OwnersVehicleInfoFragmentDirections {
  /**
   * The private constructor means this class is never instantiated; it only holds static
   * factories.
   */
  private OwnersVehicleInfoFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavigationVehicleInfoToOwnersCarImagesFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_navigation_vehicle_info_to_ownersCarImagesFragment);
  }

  @NonNull
  public static NavDirections actionNavigationVehicleInfoToVehicleDetailsOuterFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_navigation_vehicle_info_to_vehicleDetailsOuterFragment);
  }

  @NonNull
  public static NavDirections actionNavigationVehicleInfoToOwnersCarAvailabilityFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_navigation_vehicle_info_to_ownersCarAvailabilityFragment);
  }

  @NonNull
  public static NavDirections actionNavigationVehicleInfoToVehiclePricingFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_navigation_vehicle_info_to_vehiclePricingFragment);
  }

  @NonNull
  public static NavDirections actionNavigationVehicleInfoToOwnersCarSettingsFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_navigation_vehicle_info_to_ownersCarSettingsFragment);
  }

  @NonNull
  public static NavDirections actionNavigationVehicleInfoToInstantBookSetupDescriptionFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_navigation_vehicle_info_to_instantBookSetupDescriptionFragment);
  }

  /**
   * This action's id is named from ownerVehicleInfoFragment rather than navigation_vehicle_info,
   * unlike the six above.
   */
  @NonNull
  public static NavDirections actionOwnerVehicleInfoFragmentToFragmentQuickstartSetupInstallationDescription(
      ) {
    return new ActionOnlyNavDirections(R.id.action_ownerVehicleInfoFragment_to_fragmentQuickstartSetupInstallationDescription);
  }
}
