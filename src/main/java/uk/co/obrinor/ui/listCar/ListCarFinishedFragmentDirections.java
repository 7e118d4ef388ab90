/*
 * Supplies the finished screen's navigation actions: the close action shared through
 * NavListCarDirections, and an action toward the calendar screen built only from its resource id.
 */
package uk.co.obrinor.ui.listCar;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavListCarDirections;
import uk.co.obrinor.R;

public class ListCarFinishedFragmentDirections {
  private ListCarFinishedFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCloseAddAddress() {
    return NavListCarDirections.actionCloseAddAddress();
  }

  /**
   * ActionOnlyNavDirections carries just the action id, so the calendar destination receives no
   * arguments from this route.
   */
  @NonNull
  public static NavDirections actionListCarFinishedFragmentToListCarCalendarFragment() {
    return new ActionOnlyNavDirections(R.id.action_listCarFinishedFragment_to_listCarCalendarFragment);
  }
}
