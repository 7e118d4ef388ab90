package uk.co.obrinor.ui.listCar.carDetails;

import androidx.annotation.NonNull;

import k4.a_2;
import k4.w_2;

import uk.co.obrinor.R;

/**
 * Each method returns a new action for a fixed id. One opens the info bottom sheet and the other
 * goes to instant book.
 */
public class ListCarQuickstartFragmentDirections {
  private ListCarQuickstartFragmentDirections() {
  }

  @NonNull
  public static w_2 actionListCarQuickstartFragmentToFragmentListCarQuickstartInfoBottomSheet(
      ) {
    return new a_2(R.id_2.action_listCarQuickstartFragment_to_fragmentListCarQuickstartInfoBottomSheet);
  }

  @NonNull
  public static w_2 actionListCarQuickstartFragmentToListCarInstantBookFragment() {
    return new a_2(R.id_2.action_listCarQuickstartFragment_to_listCarInstantBookFragment);
  }
}
