/*
 * Exposes the navigation actions that can be taken from the verification-failed screen as static
 * methods. Each one takes no arguments and returns the NavDirections built by the matching method
 * on NavVehicleHandoverDirections. Destinations and action identifiers are therefore decided
 * there, not here. The class only forwards calls and holds no state.
 */
package uk.co.obrinor.ui.vehicleHandover;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavVehicleHandoverDirections;

public class VehicleHandoverVerificationFailedFragmentDirections {
  /**
   * Private so the class is reached only through its static methods.
   */
  private VehicleHandoverVerificationFailedFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGoToConditionChecksScreen() {
    return NavVehicleHandoverDirections.actionGoToConditionChecksScreen();
  }

  @NonNull
  public static NavDirections actionGoToInteriorPhotosScreen() {
    return NavVehicleHandoverDirections.actionGoToInteriorPhotosScreen();
  }

  /**
   * The six completion variants take no parameters. Whatever tells them apart lives in the
   * NavDirections returned from NavVehicleHandoverDirections.
   */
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
  public static NavDirections actionGoToVehicleHandoverCompleteFragmentWithFirstScreenInFlowNone(
      ) {
    return NavVehicleHandoverDirections.actionGoToVehicleHandoverCompleteFragmentWithFirstScreenInFlowNone();
  }

  @NonNull
  public static NavDirections actionGoToVehicleHandoverCompleteFragmentWithFirstScreenInFlowQuickstartInfo(
      ) {
    return NavVehicleHandoverDirections.actionGoToVehicleHandoverCompleteFragmentWithFirstScreenInFlowQuickstartInfo();
  }

  @NonNull
  public static NavDirections actionGoToVehicleHandoverCompleteFragmentWithFirstScreenInFlowCondition(
      ) {
    return NavVehicleHandoverDirections.actionGoToVehicleHandoverCompleteFragmentWithFirstScreenInFlowCondition();
  }

  @NonNull
  public static NavDirections actionGoToVehicleHandoverCompleteFragmentWithFirstScreenInFlowDeactivateKey(
      ) {
    return NavVehicleHandoverDirections.actionGoToVehicleHandoverCompleteFragmentWithFirstScreenInFlowDeactivateKey();
  }

  @NonNull
  public static NavDirections actionActivateKeyScreen() {
    return NavVehicleHandoverDirections.actionActivateKeyScreen();
  }

  @NonNull
  public static NavDirections actionExteriorPhotosScreen() {
    return NavVehicleHandoverDirections.actionExteriorPhotosScreen();
  }

  @NonNull
  public static NavDirections actionDeactivateKeyScreen() {
    return NavVehicleHandoverDirections.actionDeactivateKeyScreen();
  }

  @NonNull
  public static NavDirections actionFinishBluetoothRequiredScreen() {
    return NavVehicleHandoverDirections.actionFinishBluetoothRequiredScreen();
  }

  /**
   * Like every method here, it forwards straight to the shared handover directions, so a change to
   * that action's target is made in one place.
   */
  @NonNull
  public static NavDirections actionFinishVerificationFailFragment() {
    return NavVehicleHandoverDirections.actionFinishVerificationFailFragment();
  }

  @NonNull
  public static NavDirections actionGotoKeylessLocationRequiredFragment() {
    return NavVehicleHandoverDirections.actionGotoKeylessLocationRequiredFragment();
  }

  @NonNull
  public static NavDirections actionOpenBluetoothRequiredScreen() {
    return NavVehicleHandoverDirections.actionOpenBluetoothRequiredScreen();
  }
}
