/*
 * Exposes the shared close-address action for the not-eligible screen by forwarding to the
 * graph-level directions class.
 */
package uk.co.obrinor.ui.listCar;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import uk.co.obrinor.NavListCarDirections;

public class ListCarNotEligibleFragmentDirections {
  private ListCarNotEligibleFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCloseAddAddress() {
    return NavListCarDirections.actionCloseAddAddress();
  }
}
