/*
 * Supplies the navigation actions the interior-photos screen can fire, as NavDirections for a
 * NavController. Its two own actions are built from R.id values with ActionOnlyNavDirections and
 * lead back to the exterior-photos screen and on to key deactivation. The remaining methods
 * forward to NavVehicleHandoverDirections, so the shared handover actions stay identical across
 * screens. No method takes arguments or keeps state, so the returned objects can be reused or
 * rebuilt freely.
 */
package uk.co.obrinor.ui.vehicleHandover.carChecks;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavVehicleHandoverDirections;
import uk.co.obrinor.R;

public class VehicleHandoverInteriorPhotosFragmentDirections {
  private VehicleHandoverInteriorPhotosFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionVehicleHandoverInteriorPhotosFragmentToVehicleHandoverExteriorPhotosFragment(
      ) {
    // Pairs with the exterior screen's forward action to let the user step back. The target
    // receives an empty Bundle, so nothing about this screen's photos travels with it.
    return new ActionOnlyNavDirections(R.id.action_vehicleHandoverInteriorPhotosFragment_to_vehicleHandoverExteriorPhotosFragment);
  }

  @NonNull
  public static NavDirections actionVehicleHandoverInteriorPhotosFragmentToDeactivateKeyFragment(
      ) {
    // This is separate from the shared actionDeactivateKeyScreen below, because this id is read
    // from R.id directly. Editing one action in the graph does not change the other.
    return new ActionOnlyNavDirections(R.id.action_vehicleHandoverInteriorPhotosFragment_to_deactivateKeyFragment);
  }

  @NonNull
  public static NavDirections actionGoToConditionChecksScreen() {
    return NavVehicleHandoverDirections.actionGoToConditionChecksScreen();
  }

  @NonNull
  public static NavDirections actionExteriorPhotosScreen() {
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
    // The completion variants differ only in which forwarded action they return; none carries
    // arguments, so the target learns the variant only from the action used.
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
    // The open and finish Bluetooth actions are separate ids, so a caller must pick the finish one
    // to leave that screen rather than reopening it.
    return NavVehicleHandoverDirections.actionOpenBluetoothRequiredScreen();
  }

  @NonNull
  public static NavDirections actionFinishBluetoothRequiredScreen() {
    return NavVehicleHandoverDirections.actionFinishBluetoothRequiredScreen();
  }

  @NonNull
  public static NavDirections actionFinishVerificationFailFragment() {
    // Like the other shared actions, this only forwards; the destination it returns to is set by
    // NavVehicleHandoverDirections and the graph.
    return NavVehicleHandoverDirections.actionFinishVerificationFailFragment();
  }
}
