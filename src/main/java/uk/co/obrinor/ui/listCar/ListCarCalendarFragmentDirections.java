/*
 * Exposes the calendar screen's close action by delegating to the shared NavListCarDirections
 * helper instead of defining its own action id.
 */
package uk.co.obrinor.ui.listCar;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import uk.co.obrinor.NavListCarDirections;

public class ListCarCalendarFragmentDirections {
  private ListCarCalendarFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCloseAddAddress() {
    return NavListCarDirections.actionCloseAddAddress();
  }
}
