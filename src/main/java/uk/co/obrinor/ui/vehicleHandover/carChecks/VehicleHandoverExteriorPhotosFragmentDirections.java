/*
 * Supplies the navigation actions the exterior-photos screen can fire, as NavDirections for a
 * NavController. The shared handover actions forward to NavVehicleHandoverDirections, so this
 * screen resolves them to the same ids as the condition-checks and interior-photos screens. The
 * last three methods instead build ActionOnlyNavDirections from R.id values and lead to key
 * activation, to the Bluetooth-required screen and onward to interior photos. Nothing here holds
 * state or takes arguments, so a returned object can be built fresh for each navigation.
 */
package uk.co.obrinor.ui.vehicleHandover.carChecks;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavVehicleHandoverDirections;
import uk.co.obrinor.R;

public class VehicleHandoverExteriorPhotosFragmentDirections {
  private VehicleHandoverExteriorPhotosFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGoToConditionChecksScreen() {
    // This is the same shared action the condition-checks screen exposes, so both screens reach
    // condition checks through one id.
    return NavVehicleHandoverDirections.actionGoToConditionChecksScreen();
  }

  @NonNull
  public static NavDirections actionExteriorPhotosScreen() {
    // The shared action aimed at the exterior-photos screen is kept here along with the rest of
    // the shared set, even though this screen is its target.
    return NavVehicleHandoverDirections.actionExteriorPhotosScreen();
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

  @NonNull
  public static NavDirections actionGoToVehicleHandoverCompleteFragmentWithFirstScreenInFlowNone(
      ) {
    // Each completion variant only forwards; the screen it opens and any back-stack behaviour come
    // from NavVehicleHandoverDirections and the graph, not from this class.
    return NavVehicleHandoverDirections.actionGoToVehicleHandoverCompleteFragmentWithFirstScreenInFlowNone();
  }

  @NonNull
  public static NavDirections actionGoToVehicleHandoverCompleteFragmentWithFirstScreenInFlowCondition(
      ) {
    return NavVehicleHandoverDirections.actionGoToVehicleHandoverCompleteFragmentWithFirstScreenInFlowCondition();
  }

  @NonNull
  public static NavDirections actionGoToVehicleHandoverCompleteFragmentWithFirstScreenInFlowInterior(
      ) {
    return NavVehicleHandoverDirections.actionGoToVehicleHandoverCompleteFragmentWithFirstScreenInFlowInterior();
  }

  @NonNull
  public static NavDirections actionGoToVehicleHandoverCompleteFragmentWithFirstScreenInFlowExterior(
      ) {
    return NavVehicleHandoverDirections.actionGoToVehicleHandoverCompleteFragmentWithFirstScreenInFlowExterior();
  }

  @NonNull
  public static NavDirections actionGoToVehicleHandoverCompleteFragmentWithFirstScreenInFlowDeactivateKey(
      ) {
    return NavVehicleHandoverDirections.actionGoToVehicleHandoverCompleteFragmentWithFirstScreenInFlowDeactivateKey();
  }

  @NonNull
  public static NavDirections actionGoToVehicleHandoverCompleteFragmentWithFirstScreenInFlowQuickstartInfo(
      ) {
    return NavVehicleHandoverDirections.actionGoToVehicleHandoverCompleteFragmentWithFirstScreenInFlowQuickstartInfo();
  }

  @NonNull
  public static NavDirections actionGotoKeylessLocationRequiredFragment() {
    return NavVehicleHandoverDirections.actionGotoKeylessLocationRequiredFragment();
  }

  @NonNull
  public static NavDirections actionOpenBluetoothRequiredScreen() {
    return NavVehicleHandoverDirections.actionOpenBluetoothRequiredScreen();
  }

  @NonNull
  public static NavDirections actionFinishBluetoothRequiredScreen() {
    return NavVehicleHandoverDirections.actionFinishBluetoothRequiredScreen();
  }

  @NonNull
  public static NavDirections actionFinishVerificationFailFragment() {
    return NavVehicleHandoverDirections.actionFinishVerificationFailFragment();
  }

  @NonNull
  public static NavDirections actionVehicleHandoverExteriorPhotosFragmentToActivateKeyFragment() {
    // Unlike the shared actions above, this id comes straight from R.id rather than through
    // NavVehicleHandoverDirections. Renaming the action in the graph therefore changes this
    // reference and no other screen's.
    return new ActionOnlyNavDirections(R.id.action_vehicleHandoverExteriorPhotosFragment_to_activateKeyFragment);
  }

  @NonNull
  public static NavDirections actionVehicleHandoverExteriorPhotosFragmentToBluetoothRequiredFragment(
      ) {
    // Returns an empty argument Bundle, so the Bluetooth-required screen opened from here gets no
    // context about which step sent it.
    return new ActionOnlyNavDirections(R.id.action_vehicleHandoverExteriorPhotosFragment_to_bluetoothRequiredFragment);
  }

  @NonNull
  public static NavDirections actionVehicleHandoverExteriorPhotosFragmentToVehicleHandoverInteriorPhotosFragment(
      ) {
    // This is the forward step from exterior to interior photos. The interior screen's directions
    // hold the matching step back, and the two ids must both exist in the graph.
    return new ActionOnlyNavDirections(R.id.action_vehicleHandoverExteriorPhotosFragment_to_vehicleHandoverInteriorPhotosFragment);
  }
}
