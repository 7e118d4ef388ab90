/*
 * Supplies the navigation actions the condition-checks screen can fire, as NavDirections objects a
 * caller hands to a NavController. Two actions are built from this screen's own R.id values and
 * lead to key activation and to the Bluetooth-required screen. The rest forward to
 * NavVehicleHandoverDirections, so the shared handover actions keep one definition and resolve to
 * the same ids from any screen that exposes them. No method takes arguments and the class keeps no
 * state, so the methods can be called in any order and any number of times.
 */
package uk.co.obrinor.ui.vehicleHandover.carChecks;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavVehicleHandoverDirections;
import uk.co.obrinor.R;

public class ConditionChecksFragmentDirections {
  /**
   * Private so the class is reached only through its static methods and is never instantiated.
   */
  private ConditionChecksFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionConditionChecksFragmentToActivateKeyFragment() {
    // ActionOnlyNavDirections pairs the action id with an empty argument Bundle, so the target
    // receives nothing from this screen; NavController fails at navigate time if the current
    // destination cannot resolve the id.
    return new ActionOnlyNavDirections(R.id.action_conditionChecksFragment_to_activateKeyFragment);
  }

  @NonNull
  public static NavDirections actionConditionChecksFragmentToBluetoothRequiredFragment() {
    return new ActionOnlyNavDirections(R.id.action_conditionChecksFragment_to_bluetoothRequiredFragment);
  }

  @NonNull
  public static NavDirections actionGoToConditionChecksScreen() {
    // Forwarding instead of building an id here keeps this action identical to the one the photo
    // screens return, so a change in NavVehicleHandoverDirections reaches all of them at once.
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

  /**
   * These variants take no arguments, so whatever tells them apart travels only in the action id
   * NavVehicleHandoverDirections returns, not in a Bundle.
   */
  @NonNull
  public static NavDirections actionGoToVehicleHandoverCompleteFragmentWithFirstScreenInFlowNone(
      ) {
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
}
