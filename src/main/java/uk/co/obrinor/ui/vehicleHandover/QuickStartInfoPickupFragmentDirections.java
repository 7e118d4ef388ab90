/*
 * Static factories for the navigation actions out of the quickstart-info pickup screen. Fifteen
 * methods forward to the shared actions in NavVehicleHandoverDirections. The last two build
 * ActionOnlyNavDirections from action ids declared for this screen, one leading towards
 * face-detection info and one towards keyless location, and neither carries arguments.
 */
package uk.co.obrinor.ui.vehicleHandover;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavVehicleHandoverDirections;
import uk.co.obrinor.R;

public class QuickStartInfoPickupFragmentDirections {
  /**
   * Private so that the class is never instantiated; callers use only the static methods.
   */
  private QuickStartInfoPickupFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionActivateKeyScreen() {
    // Shared actions return whatever NavVehicleHandoverDirections builds, without adding any
    // arguments.
    return NavVehicleHandoverDirections.actionActivateKeyScreen();
  }

  @NonNull
  public static NavDirections actionDeactivateKeyScreen() {
    return NavVehicleHandoverDirections.actionDeactivateKeyScreen();
  }

  @NonNull
  public static NavDirections actionExteriorPhotosScreen() {
    return NavVehicleHandoverDirections.actionExteriorPhotosScreen();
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
  public static NavDirections actionGoToConditionChecksScreen() {
    return NavVehicleHandoverDirections.actionGoToConditionChecksScreen();
  }

  @NonNull
  public static NavDirections actionGoToInteriorPhotosScreen() {
    return NavVehicleHandoverDirections.actionGoToInteriorPhotosScreen();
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
  public static NavDirections actionGotoKeylessLocationRequiredFragment() {
    // Shared keyless-location route. A second route named for keylessLocationRequiredFragment is
    // built below from this screen's own R.id action, so the two use separate action ids.
    return NavVehicleHandoverDirections.actionGotoKeylessLocationRequiredFragment();
  }

  @NonNull
  public static NavDirections actionOpenBluetoothRequiredScreen() {
    return NavVehicleHandoverDirections.actionOpenBluetoothRequiredScreen();
  }

  @NonNull
  public static NavDirections actionQuickstartInfoPickupFragmentToFaceDetectionInfoFragment() {
    // ActionOnlyNavDirections holds only the action id and returns an empty Bundle from
    // getArguments, so no data reaches the face-detection info screen this way.
    return new ActionOnlyNavDirections(R.id.action_quickstartInfoPickupFragment_to_faceDetectionInfoFragment);
  }

  @NonNull
  public static NavDirections actionQuickstartInfoPickupFragmentToKeylessLocationRequiredFragment(
  ) {
    // Uses this screen's own action id instead of the shared
    // actionGotoKeylessLocationRequiredFragment delegate.
    return new ActionOnlyNavDirections(R.id.action_quickstartInfoPickupFragment_to_keylessLocationRequiredFragment);
  }
}
