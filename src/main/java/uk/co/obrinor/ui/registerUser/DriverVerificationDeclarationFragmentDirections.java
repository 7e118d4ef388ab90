/*
 * Supplies the argument-free navigation action from the driver verification declaration screen
 * onward to the verification screen, which is identified only by its action id.
 */
package uk.co.obrinor.ui.registerUser;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.R;

public class DriverVerificationDeclarationFragmentDirections {
  private DriverVerificationDeclarationFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionDriverVerificationDeclarationFragmentToYotiVerificationFragment() {
    return new ActionOnlyNavDirections(R.id.action_driverVerificationDeclarationFragment_to_yotiVerificationFragment);
  }
}
