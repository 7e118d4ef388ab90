package uk.co.obrinor.ui.listCar;

import androidx.annotation.NonNull;

import k4.a_2;
import k4.w_2;

import uk.co.obrinor.R;

/**
 * This class holds only static navigation helpers, and the private constructor prevents instances.
 * Each call returns a new action object.
 */
public class ListCarOnboardingCallFragmentDirections {
  private ListCarOnboardingCallFragmentDirections() {
  }

  @NonNull
  public static w_2 actionListCarOnboardingCallFragmentToListCarFinishedFragment() {
    return new a_2(R.id_2.action_listCarOnboardingCallFragment_to_listCarFinishedFragment);
  }
}
