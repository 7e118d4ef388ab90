package uk.co.obrinor.ui.vehicleHandover;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavVehicleHandoverDirections;
import uk.co.obrinor.R;

/**
 * Navigation actions from the interior photos screen. Local action ids give a new object on each
 * call. Graph-wide actions delegate to NavVehicleHandoverDirections.
 */
public class VehicleHandoverInteriorPhotosFragmentDirections {
  private VehicleHandoverInteriorPhotosFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionVehicleHandoverInteriorPhotosFragmentToDeactivateKeyFragment() {
    return new ActionOnlyNavDirections(R.id.action_vehicleHandoverInteriorPhotosFragment_to_deactivateKeyFragment);
  }

  @NonNull
  public static NavDirections actionOpenBluetoothRequiredScreen() {
    return NavVehicleHandoverDirections.actionOpenBluetoothRequiredScreen();
  }

  @NonNull
  public static NavDirections actionExteriorPhotosScreen() {
    return NavVehicleHandoverDirections.actionExteriorPhotosScreen();
  }

  /**
   * Pickup has two completion routes: key handover here and keyless below. Drop-off completion
   * belongs to the exterior screen.
   */
  @NonNull
  public static NavDirections actionGoToVehicleHandoverCompleteFragmentForPickupKeyhandover() {
    return new ActionOnlyNavDirections(R.id.action_go_to_vehicleHandoverCompleteFragment_for_pickup_keyhandover);
  }

  @NonNull
  public static NavDirections actionFinishVerificationFailFragment() {
    return NavVehicleHandoverDirections.actionFinishVerificationFailFragment();
  }

  @NonNull
  public static NavDirections actionVehicleHandoverInteriorPhotosFragmentToVehicleHandoverExteriorPhotosFragment(
      ) {
    // This is the screen-local route back to exterior photos, separate from the graph-wide
    // actionExteriorPhotosScreen.
    return new ActionOnlyNavDirections(R.id.action_vehicleHandoverInteriorPhotosFragment_to_vehicleHandoverExteriorPhotosFragment);
  }

  @NonNull
  public static NavDirections actionFinishBluetoothRequiredScreen() {
    return NavVehicleHandoverDirections.actionFinishBluetoothRequiredScreen();
  }

  @NonNull
  public static NavDirections actionGoToVehicleHandoverCompleteFragmentForPickupKeyless() {
    return new ActionOnlyNavDirections(R.id.action_go_to_vehicleHandoverCompleteFragment_for_pickup_keyless);
  }

  @NonNull
  public static NavDirections actionGoToInteriorPhotosScreen() {
    return NavVehicleHandoverDirections.actionGoToInteriorPhotosScreen();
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
