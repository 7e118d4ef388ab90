package uk.co.obrinor.ui.listCar.keyInfo;

import androidx.annotation.NonNull;

import k4.a_2;
import k4.w_2;

import uk.co.obrinor.R;

/**
 * The only outgoing action from this screen leads to the drivers screen, with a new action object
 * returned per call.
 */
public class ListCarCommissisonFragmentDirections {
  private ListCarCommissisonFragmentDirections() {
  }

  @NonNull
  public static w_2 actionListCarCommissisonFragmentToListCarDriversFragment() {
    return new a_2(R.id_2.action_listCarCommissisonFragment_to_listCarDriversFragment);
  }
}
