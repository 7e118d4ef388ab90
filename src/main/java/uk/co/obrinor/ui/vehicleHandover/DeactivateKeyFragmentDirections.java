/*
 * Gives the deactivate-key screen its navigation actions as static factory methods. All of them
 * forward to NavVehicleHandoverDirections, so the screen has only the shared vehicle-handover set
 * and no local action. Since the forwards add nothing, each action's behaviour is decided by the
 * shared directions, not by this class. No method takes arguments.
 */
package uk.co.obrinor.ui.vehicleHandover;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import uk.co.obrinor.NavVehicleHandoverDirections;

public class DeactivateKeyFragmentDirections {
  /**
   * Private constructor; only the static methods are meant to be used.
   */
  private DeactivateKeyFragmentDirections() {
  }

  /**
   * Shared forwards begin here and run to the end of the class.
   */
  @NonNull
  public static NavDirections actionExteriorPhotosScreen() {
    return NavVehicleHandoverDirections.actionExteriorPhotosScreen();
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
  public static NavDirections actionActivateKeyScreen() {
    return NavVehicleHandoverDirections.actionActivateKeyScreen();
  }

  @NonNull
  public static NavDirections actionDeactivateKeyScreen() {
    // Also present on this screen, pointing at the deactivate-key destination itself, because the
    // shared set is exposed unchanged.
    return NavVehicleHandoverDirections.actionDeactivateKeyScreen();
  }

  @NonNull
  public static NavDirections actionGoToInteriorPhotosScreen() {
    return NavVehicleHandoverDirections.actionGoToInteriorPhotosScreen();
  }

  @NonNull
  public static NavDirections actionGoToConditionChecksScreen() {
    return NavVehicleHandoverDirections.actionGoToConditionChecksScreen();
  }

  @NonNull
  public static NavDirections actionFinishBluetoothRequiredScreen() {
    return NavVehicleHandoverDirections.actionFinishBluetoothRequiredScreen();
  }

  /**
   * First of six completion actions that differ only by the first screen in flow named in their
   * suffix: condition, exterior, interior, none, quickstart info or deactivate key.
   */
  @NonNull
  public static NavDirections actionGoToVehicleHandoverCompleteFragmentWithFirstScreenInFlowCondition(
      ) {
    return NavVehicleHandoverDirections.actionGoToVehicleHandoverCompleteFragmentWithFirstScreenInFlowCondition();
  }

  @NonNull
  public static NavDirections actionGoToVehicleHandoverCompleteFragmentWithFirstScreenInFlowExterior(
      ) {
    return NavVehicleHandoverDirections.actionGoToVehicleHandoverCompleteFragmentWithFirstScreenInFlowExterior();
  }

  @NonNull
  public static NavDirections actionGoToVehicleHandoverCompleteFragmentWithFirstScreenInFlowInterior(
      ) {
    return NavVehicleHandoverDirections.actionGoToVehicleHandoverCompleteFragmentWithFirstScreenInFlowInterior();
  }

  @NonNull
  public static NavDirections actionGoToVehicleHandoverCompleteFragmentWithFirstScreenInFlowNone() {
    return NavVehicleHandoverDirections.actionGoToVehicleHandoverCompleteFragmentWithFirstScreenInFlowNone();
  }

  @NonNull
  public static NavDirections actionGoToVehicleHandoverCompleteFragmentWithFirstScreenInFlowQuickstartInfo(
      ) {
    return NavVehicleHandoverDirections.actionGoToVehicleHandoverCompleteFragmentWithFirstScreenInFlowQuickstartInfo();
  }

  @NonNull
  public static NavDirections actionGoToVehicleHandoverCompleteFragmentWithFirstScreenInFlowDeactivateKey(
      ) {
    return NavVehicleHandoverDirections.actionGoToVehicleHandoverCompleteFragmentWithFirstScreenInFlowDeactivateKey();
  }

  /**
   * Final forward. Nothing in this class adds arguments or local actions after it.
   */
  @NonNull
  public static NavDirections actionFinishVerificationFailFragment() {
    return NavVehicleHandoverDirections.actionFinishVerificationFailFragment();
  }
}
