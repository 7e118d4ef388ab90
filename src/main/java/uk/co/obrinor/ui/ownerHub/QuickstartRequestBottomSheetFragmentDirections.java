/*
 * Supplies the navigation action from the quickstart request bottom sheet to the owner vehicle
 * info screen. It is returned as a new ActionOnlyNavDirections with no arguments.
 */
package uk.co.obrinor.ui.ownerHub;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.R;

public class QuickstartRequestBottomSheetFragmentDirections {
  private QuickstartRequestBottomSheetFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionFragmentQuickstartRequestBottomSheetToOwnerVehicleInfoFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_fragmentQuickstartRequestBottomSheet_to_ownerVehicleInfoFragment);
  }
}
