/*
 * Single-method contract that the activity component is cast to when inject() runs.
 */
package uk.co.obrinor.ui.vehicleHandover;

public interface VehicleHandoverActivity_GeneratedInjector {
  void injectVehicleHandoverActivity(VehicleHandoverActivity vehicleHandoverActivity);
}
