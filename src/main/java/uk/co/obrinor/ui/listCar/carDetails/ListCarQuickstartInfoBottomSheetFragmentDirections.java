/*
 * Gives the one navigation action from the quickstart info bottom sheet back to the quickstart
 * screen, with no arguments attached.
 */
package uk.co.obrinor.ui.listCar.carDetails;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.R;

public class ListCarQuickstartInfoBottomSheetFragmentDirections {
  private ListCarQuickstartInfoBottomSheetFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionFragmentQuickstartInfoBottomSheetToListCarQuickstartFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_fragmentQuickstartInfoBottomSheet_to_listCarQuickstartFragment);
  }
}
