/*
 * Gives the navigation action from the onboarding call screen to the list-car finished screen, as
 * a NavDirections object that carries no arguments.
 */
package uk.co.obrinor.ui.listCar;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.R;

public class ListCarOnboardingCallFragmentDirections {
  private ListCarOnboardingCallFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionListCarOnboardingCallFragmentToListCarFinishedFragment() {
    return new ActionOnlyNavDirections(R.id.action_listCarOnboardingCallFragment_to_listCarFinishedFragment);
  }
}
