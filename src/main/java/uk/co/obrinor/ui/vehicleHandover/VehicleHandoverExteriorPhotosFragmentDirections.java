/*
 * Supplies navigation-action values for the exterior-photo step of vehicle handover. Every method
 * takes no arguments and does one of two things: it builds a new a_2 from an action id owned by
 * this screen, or it forwards to NavVehicleHandoverDirections. The forwarded actions cover the
 * Bluetooth-required screen, key activation and deactivation, and the verification-fail exit, so
 * they come from a single graph-level definition. The private constructor keeps the class a static
 * holder.
 */
package uk.co.obrinor.ui.vehicleHandover;

import androidx.annotation.NonNull;

import t6.a_2;
import t6.n_2;

import uk.co.obrinor.NavVehicleHandoverDirections;
import uk.co.obrinor.R;

public class VehicleHandoverExteriorPhotosFragmentDirections {
  private VehicleHandoverExteriorPhotosFragmentDirections() {
  }

  @NonNull
  public static n_2 actionGoToInteriorPhotosScreen() {
    return NavVehicleHandoverDirections.actionGoToInteriorPhotosScreen();
  }

  @NonNull
  public static n_2 actionVehicleHandoverExteriorPhotosFragmentToVehicleHandoverInteriorPhotosFragment(
      ) {
    // Builds a new value on each call from this screen's own id, unlike the forwarding
    // actionGoToInteriorPhotosScreen.
    return new a_2(R.id.action_vehicleHandoverExteriorPhotosFragment_to_vehicleHandoverInteriorPhotosFragment);
  }

  @NonNull
  public static n_2 actionFinishBluetoothRequiredScreen() {
    return NavVehicleHandoverDirections.actionFinishBluetoothRequiredScreen();
  }

  @NonNull
  public static n_2 actionGoToVehicleHandoverCompleteFragmentOnDropoffKeyHandover() {
    // This id is the dropoff key-handover finish; the interior-photo class has the pickup finishes
    // instead.
    return new a_2(R.id.action_go_to_vehicleHandoverCompleteFragment_on_dropoff_key_handover);
  }

  @NonNull
  public static n_2 actionOpenBluetoothRequiredScreen() {
    return NavVehicleHandoverDirections.actionOpenBluetoothRequiredScreen();
  }

  @NonNull
  public static n_2 actionVehicleHandoverExteriorPhotosFragmentToActivateKeyFragment() {
    // Local route to key activation. actionActivateKeyScreen reaches the same step through the
    // graph-level action.
    return new a_2(R.id.action_vehicleHandoverExteriorPhotosFragment_to_activateKeyFragment);
  }

  @NonNull
  public static n_2 actionExteriorPhotosScreen() {
    return NavVehicleHandoverDirections.actionExteriorPhotosScreen();
  }

  @NonNull
  public static n_2 actionFinishVerificationFailFragment() {
    return NavVehicleHandoverDirections.actionFinishVerificationFailFragment();
  }

  @NonNull
  public static n_2 actionVehicleHandoverExteriorPhotosFragmentToBluetoothRequiredFragment(
      ) {
    // Local route to the Bluetooth-required screen, beside the graph-level
    // actionOpenBluetoothRequiredScreen.
    return new a_2(R.id.action_vehicleHandoverExteriorPhotosFragment_to_bluetoothRequiredFragment);
  }

  @NonNull
  public static n_2 actionDeactivateKeyScreen() {
    return NavVehicleHandoverDirections.actionDeactivateKeyScreen();
  }

  @NonNull
  public static n_2 actionActivateKeyScreen() {
    return NavVehicleHandoverDirections.actionActivateKeyScreen();
  }
}
