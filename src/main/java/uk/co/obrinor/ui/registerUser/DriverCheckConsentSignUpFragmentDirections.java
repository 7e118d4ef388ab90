/*
 * Supplies the argument-free navigation action from the driver check consent sign-up screen to the
 * residency screen, which is identified only by its action id.
 */
package uk.co.obrinor.ui.registerUser;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.R;

public class DriverCheckConsentSignUpFragmentDirections {
  private DriverCheckConsentSignUpFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionDriverCheckConsentSignUpFragmentToResidencyFragment() {
    return new ActionOnlyNavDirections(R.id.action_driverCheckConsentSignUpFragment_to_residencyFragment);
  }
}
