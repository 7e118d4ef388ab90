/*
 * Gives the add-new-location screen only the close action, reusing NavListCarDirections rather
 * than declaring a separate action id.
 */
package uk.co.obrinor.ui.listCar.address;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import uk.co.obrinor.NavListCarDirections;

public class ListCarAddNewLocationFragmentDirections {
  private ListCarAddNewLocationFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCloseAddAddress() {
    return NavListCarDirections.actionCloseAddAddress();
  }
}
