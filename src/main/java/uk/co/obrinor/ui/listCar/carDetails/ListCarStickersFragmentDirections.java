/*
 * Supplies the stickers screen's navigation: the close action shared through NavListCarDirections,
 * plus two argument-free forward actions, one toward the finished screen and one toward the
 * onboarding call screen. The caller decides which forward action to take.
 */
package uk.co.obrinor.ui.listCar.carDetails;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavListCarDirections;
import uk.co.obrinor.R;

public class ListCarStickersFragmentDirections {
  private ListCarStickersFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCloseAddAddress() {
    return NavListCarDirections.actionCloseAddAddress();
  }

  @NonNull
  public static NavDirections actionListCarStickersFragmentToListCarFinishedFragment() {
    return new ActionOnlyNavDirections(R.id.action_listCarStickersFragment_to_listCarFinishedFragment);
  }

  @NonNull
  public static NavDirections actionListCarStickersFragmentToListCarOnboardingCallFragment() {
    return new ActionOnlyNavDirections(R.id.action_listCarStickersFragment_to_listCarOnboardingCallFragment);
  }
}
