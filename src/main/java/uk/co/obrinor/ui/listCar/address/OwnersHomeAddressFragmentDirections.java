/*
 * Provides the owner's home address screen with the shared close action and one argument-free
 * action that moves on to the choose-address screen, identified by its resource id.
 */
package uk.co.obrinor.ui.listCar.address;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavListCarDirections;
import uk.co.obrinor.R;

public class OwnersHomeAddressFragmentDirections {
  private OwnersHomeAddressFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCloseAddAddress() {
    return NavListCarDirections.actionCloseAddAddress();
  }

  @NonNull
  public static NavDirections actionOwnersHomeAddressFragmentToChooseAddressFragment() {
    return new ActionOnlyNavDirections(R.id.action_ownersHomeAddressFragment_to_chooseAddressFragment);
  }
}
