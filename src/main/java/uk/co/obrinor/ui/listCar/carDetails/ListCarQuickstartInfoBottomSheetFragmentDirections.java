package uk.co.obrinor.ui.listCar.carDetails;

import androidx.annotation.NonNull;

import k4.a_2;
import k4.w_2;

import uk.co.obrinor.R;

public class ListCarQuickstartInfoBottomSheetFragmentDirections {
  private ListCarQuickstartInfoBottomSheetFragmentDirections() {
  }

  @NonNull
  public static w_2 actionFragmentQuickstartInfoBottomSheetToListCarQuickstartFragment(
      ) {
    // Leads from the info bottom sheet back to the quickstart screen, with a new action object on
    // every call.
    return new a_2(R.id_2.action_fragmentQuickstartInfoBottomSheet_to_listCarQuickstartFragment);
  }
}
