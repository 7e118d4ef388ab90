/*
 * Supplies navigation-action values for the interior-photo step of vehicle handover. Local actions
 * build a new a_2 from this screen's action ids: to key deactivation, back to exterior photos, and
 * to two pickup finishes. The other methods forward to NavVehicleHandoverDirections, so the
 * Bluetooth, key and verification-fail actions match those in the exterior-photo class.
 */
package uk.co.obrinor.ui.vehicleHandover;

import androidx.annotation.NonNull;

import t6.a_2;
import t6.n_2;

import uk.co.obrinor.NavVehicleHandoverDirections;
import uk.co.obrinor.R;

public class VehicleHandoverInteriorPhotosFragmentDirections {
  private VehicleHandoverInteriorPhotosFragmentDirections() {
  }

  @NonNull
  public static n_2 actionVehicleHandoverInteriorPhotosFragmentToDeactivateKeyFragment() {
    // Deactivation is reached from the interior step, while the exterior step routes to
    // activation.
    return new a_2(R.id.action_vehicleHandoverInteriorPhotosFragment_to_deactivateKeyFragment);
  }

  @NonNull
  public static n_2 actionOpenBluetoothRequiredScreen() {
    return NavVehicleHandoverDirections.actionOpenBluetoothRequiredScreen();
  }

  @NonNull
  public static n_2 actionExteriorPhotosScreen() {
    return NavVehicleHandoverDirections.actionExteriorPhotosScreen();
  }

  @NonNull
  public static n_2 actionGoToVehicleHandoverCompleteFragmentForPickupKeyhandover() {
    // Pickup finish for the key-handover branch; the keyless branch uses its own id below.
    return new a_2(R.id.action_go_to_vehicleHandoverCompleteFragment_for_pickup_keyhandover);
  }

  @NonNull
  public static n_2 actionFinishVerificationFailFragment() {
    return NavVehicleHandoverDirections.actionFinishVerificationFailFragment();
  }

  @NonNull
  public static n_2 actionVehicleHandoverInteriorPhotosFragmentToVehicleHandoverExteriorPhotosFragment(
      ) {
    // Returns to exterior photos, which is the reverse of the exterior class's route here.
    return new a_2(R.id.action_vehicleHandoverInteriorPhotosFragment_to_vehicleHandoverExteriorPhotosFragment);
  }

  @NonNull
  public static n_2 actionFinishBluetoothRequiredScreen() {
    return NavVehicleHandoverDirections.actionFinishBluetoothRequiredScreen();
  }

  @NonNull
  public static n_2 actionGoToVehicleHandoverCompleteFragmentForPickupKeyless() {
    // Pickup finish for the keyless branch, kept as a separate id from the key-handover finish.
    return new a_2(R.id.action_go_to_vehicleHandoverCompleteFragment_for_pickup_keyless);
  }

  @NonNull
  public static n_2 actionGoToInteriorPhotosScreen() {
    return NavVehicleHandoverDirections.actionGoToInteriorPhotosScreen();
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
