package uk.co.obrinor.ui.vehicleHandover;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavVehicleHandoverDirections;
import uk.co.obrinor.R;

/**
 * Navigation actions from the exterior photos screen. Methods that pass a local action id return a
 * new object on every call. The rest delegate to NavVehicleHandoverDirections, so graph-wide
 * actions are defined in one place.
 */
public class VehicleHandoverExteriorPhotosFragmentDirections {
  private VehicleHandoverExteriorPhotosFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGoToInteriorPhotosScreen() {
    return NavVehicleHandoverDirections.actionGoToInteriorPhotosScreen();
  }

  @NonNull
  public static NavDirections actionVehicleHandoverExteriorPhotosFragmentToVehicleHandoverInteriorPhotosFragment(
      ) {
    // This is the screen-local action id, separate from the graph-wide
    // actionGoToInteriorPhotosScreen.
    return new ActionOnlyNavDirections(R.id.action_vehicleHandoverExteriorPhotosFragment_to_vehicleHandoverInteriorPhotosFragment);
  }

  @NonNull
  public static NavDirections actionFinishBluetoothRequiredScreen() {
    return NavVehicleHandoverDirections.actionFinishBluetoothRequiredScreen();
  }

  /**
   * This is the drop-off completion route. The interior screen holds the pickup routes.
   */
  @NonNull
  public static NavDirections actionGoToVehicleHandoverCompleteFragmentOnDropoffKeyHandover() {
    return new ActionOnlyNavDirections(R.id.action_go_to_vehicleHandoverCompleteFragment_on_dropoff_key_handover);
  }

  @NonNull
  public static NavDirections actionOpenBluetoothRequiredScreen() {
    return NavVehicleHandoverDirections.actionOpenBluetoothRequiredScreen();
  }

  @NonNull
  public static NavDirections actionVehicleHandoverExteriorPhotosFragmentToActivateKeyFragment() {
    return new ActionOnlyNavDirections(R.id.action_vehicleHandoverExteriorPhotosFragment_to_activateKeyFragment);
  }

  @NonNull
  public static NavDirections actionExteriorPhotosScreen() {
    return NavVehicleHandoverDirections.actionExteriorPhotosScreen();
  }

  @NonNull
  public static NavDirections actionFinishVerificationFailFragment() {
    return NavVehicleHandoverDirections.actionFinishVerificationFailFragment();
  }

  @NonNull
  public static NavDirections actionVehicleHandoverExteriorPhotosFragmentToBluetoothRequiredFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_vehicleHandoverExteriorPhotosFragment_to_bluetoothRequiredFragment);
  }

  @NonNull
  public static NavDirections actionDeactivateKeyScreen() {
    return NavVehicleHandoverDirections.actionDeactivateKeyScreen();
  }

  @NonNull
  public static NavDirections actionActivateKeyScreen() {
    return NavVehicleHandoverDirections.actionActivateKeyScreen();
  }
}
