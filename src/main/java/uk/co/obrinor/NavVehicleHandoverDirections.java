/*
 * Offers one static factory per action in the vehicle handover flow. Each returns an
 * ActionOnlyNavDirections that carries only its action id from R.id and an empty Bundle. No values
 * travel with any of these actions, so two targets can be told apart only by their action ids. The
 * class holds no state and cannot be instantiated.
 */
package uk.co.obrinor;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class NavVehicleHandoverDirections {
  private NavVehicleHandoverDirections() {
  }

  @NonNull
  public static NavDirections actionActivateKeyScreen() {
    return new ActionOnlyNavDirections(R.id.action_activate_key_screen);
  }

  @NonNull
  public static NavDirections actionDeactivateKeyScreen() {
    return new ActionOnlyNavDirections(R.id.action_deactivate_key_screen);
  }

  @NonNull
  public static NavDirections actionGoToConditionChecksScreen() {
    return new ActionOnlyNavDirections(R.id.action_go_to_condition_checks_screen);
  }

  @NonNull
  public static NavDirections actionExteriorPhotosScreen() {
    return new ActionOnlyNavDirections(R.id.action_exterior_photos_screen);
  }

  @NonNull
  public static NavDirections actionGoToInteriorPhotosScreen() {
    return new ActionOnlyNavDirections(R.id.action_go_to_interior_photos_screen);
  }

  /**
   * These six factories lead to the handover-complete destination through separate action ids, one
   * per suffix. No argument is attached, so choosing the method is the only way the variant is
   * conveyed.
   */
  @NonNull
  public static NavDirections actionGoToVehicleHandoverCompleteFragmentWithFirstScreenInFlowNone() {
    return new ActionOnlyNavDirections(R.id.action_go_to_VehicleHandoverCompleteFragment_with_FirstScreenInFlow_None);
  }

  @NonNull
  public static NavDirections actionGoToVehicleHandoverCompleteFragmentWithFirstScreenInFlowExterior(
      ) {
    return new ActionOnlyNavDirections(R.id.action_go_to_VehicleHandoverCompleteFragment_with_FirstScreenInFlow_Exterior);
  }

  @NonNull
  public static NavDirections actionGoToVehicleHandoverCompleteFragmentWithFirstScreenInFlowInterior(
      ) {
    return new ActionOnlyNavDirections(R.id.action_go_to_VehicleHandoverCompleteFragment_with_FirstScreenInFlow_Interior);
  }

  @NonNull
  public static NavDirections actionGoToVehicleHandoverCompleteFragmentWithFirstScreenInFlowDeactivateKey(
      ) {
    return new ActionOnlyNavDirections(R.id.action_go_to_VehicleHandoverCompleteFragment_with_FirstScreenInFlow_DeactivateKey);
  }

  @NonNull
  public static NavDirections actionGoToVehicleHandoverCompleteFragmentWithFirstScreenInFlowCondition(
      ) {
    return new ActionOnlyNavDirections(R.id.action_go_to_VehicleHandoverCompleteFragment_with_FirstScreenInFlow_Condition);
  }

  @NonNull
  public static NavDirections actionGoToVehicleHandoverCompleteFragmentWithFirstScreenInFlowQuickstartInfo(
      ) {
    return new ActionOnlyNavDirections(R.id.action_go_to_VehicleHandoverCompleteFragment_with_FirstScreenInFlow_QuickstartInfo);
  }

  /**
   * The remaining factories follow the same pattern, creating a new object per call that holds a
   * fixed action id.
   */
  @NonNull
  public static NavDirections actionGotoKeylessLocationRequiredFragment() {
    return new ActionOnlyNavDirections(R.id.action_gotoKeylessLocationRequiredFragment);
  }

  @NonNull
  public static NavDirections actionOpenBluetoothRequiredScreen() {
    return new ActionOnlyNavDirections(R.id.action_open_bluetooth_required_screen);
  }

  @NonNull
  public static NavDirections actionFinishBluetoothRequiredScreen() {
    return new ActionOnlyNavDirections(R.id.action_finish_bluetooth_required_screen);
  }

  @NonNull
  public static NavDirections actionFinishVerificationFailFragment() {
    return new ActionOnlyNavDirections(R.id.action_finish_verification_fail_fragment);
  }
}
