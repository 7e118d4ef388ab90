/*
 * Gives the Bluetooth-required screen its navigation actions as static factory methods. The shared
 * vehicle-handover actions are forwarded unchanged to NavVehicleHandoverDirections, so they match
 * those on the other handover screens. The last two methods are this screen's own actions, built
 * from resource ids. They lead either to activating or to deactivating the key, which lets the
 * screen send the user on to whichever key step is pending. No method takes arguments.
 */
package uk.co.obrinor.ui.vehicleHandover;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavVehicleHandoverDirections;
import uk.co.obrinor.R;

public class BluetoothRequiredFragmentDirections {
  /**
   * Private constructor keeps this a static-only holder.
   */
  private BluetoothRequiredFragmentDirections() {
  }

  /**
   * Shared actions begin here. Editing one of these forwards changes only this screen's accessor,
   * not the action other screens obtain from NavVehicleHandoverDirections.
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

  /**
   * Listed even on the Bluetooth-required screen itself, since every handover screen exposes the
   * complete shared set.
   */
  @NonNull
  public static NavDirections actionFinishBluetoothRequiredScreen() {
    return NavVehicleHandoverDirections.actionFinishBluetoothRequiredScreen();
  }

  /**
   * Six completion actions follow, identical except for the suffix naming the first screen in
   * flow: condition, exterior, interior, none, quickstart info or deactivate key.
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

  @NonNull
  public static NavDirections actionFinishVerificationFailFragment() {
    return NavVehicleHandoverDirections.actionFinishVerificationFailFragment();
  }

  /**
   * Local action leading on to key activation. ActionOnlyNavDirections wraps only the R.id value
   * with an empty argument bundle. Renaming the action in the navigation resources breaks this
   * reference at compile time.
   */
  @NonNull
  public static NavDirections actionKeylessBluetoothFragmentToKeylessActivateKeyFragment() {
    return new ActionOnlyNavDirections(R.id.action_keylessBluetoothFragment_to_keylessActivateKeyFragment);
  }

  /**
   * Counterpart to the method above, leading to key deactivation instead. It is built the same way
   * and also passes no arguments.
   */
  @NonNull
  public static NavDirections actionKeylessBluetoothFragmentToKeylessDeactivateKeyFragment() {
    return new ActionOnlyNavDirections(R.id.action_keylessBluetoothFragment_to_keylessDeactivateKeyFragment);
  }
}
