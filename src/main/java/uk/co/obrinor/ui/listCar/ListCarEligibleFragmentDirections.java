package uk.co.obrinor.ui.listCar;

import androidx.annotation.NonNull;

import t6.a_2;
import t6.n_2;

import uk.co.obrinor.NavListCarDirections;
import uk.co.obrinor.R;

/**
 * Navigation actions for the eligible screen. The private constructor keeps callers on the static
 * factories.
 */
public class ListCarEligibleFragmentDirections {
  private ListCarEligibleFragmentDirections() {
  }

  @NonNull
  public static n_2 actionListCarEligibleFragmentToListCarPhotosFragment() {
    return new a_2(R.id.action_listCarEligibleFragment_to_listCarPhotosFragment);
  }

  @NonNull
  public static n_2 actionCloseAddAddress() {
    return NavListCarDirections.actionCloseAddAddress();
  }
}
