package uk.co.obrinor.ui.listCar.carDetails;

import androidx.annotation.NonNull;

import k4.a_2;
import k4.w_2;

import uk.co.obrinor.R;

/**
 * The only exit defined here goes to the eligibility screen, returned as a new action on each
 * call.
 */
public class VehicleAddressFragmentDirections {
  private VehicleAddressFragmentDirections() {
  }

  @NonNull
  public static w_2 actionVehicleAddressFragmentToListCarEligibleFragment() {
    return new a_2(R.id_2.action_vehicleAddressFragment_to_listCarEligibleFragment);
  }
}
