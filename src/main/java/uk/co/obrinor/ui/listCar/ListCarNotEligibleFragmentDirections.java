package uk.co.obrinor.ui.listCar;

import androidx.annotation.NonNull;

import t6.n_2;

import uk.co.obrinor.NavListCarDirections;

public class ListCarNotEligibleFragmentDirections {
  private ListCarNotEligibleFragmentDirections() {
  }

  @NonNull
  public static n_2 actionCloseAddAddress() {
    // Delegates to NavListCarDirections, so this screen and the eligible screen share one close
    // action.
    return NavListCarDirections.actionCloseAddAddress();
  }
}
