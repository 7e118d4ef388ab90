/*
 * Gives the navigation action from the vehicle address screen to the eligibility screen. It wraps
 * only the action id and passes no arguments.
 */
package uk.co.obrinor.ui.listCar.carDetails;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.R;

public class VehicleAddressFragmentDirections {
  private VehicleAddressFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionVehicleAddressFragmentToListCarEligibleFragment() {
    return new ActionOnlyNavDirections(R.id.action_vehicleAddressFragment_to_listCarEligibleFragment);
  }
}
