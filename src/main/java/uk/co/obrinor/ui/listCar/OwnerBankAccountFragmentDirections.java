/*
 * Lists where the bank account screen can go next. One option is the close action shared through
 * NavListCarDirections. The others are two argument-free actions toward the quickstart and instant
 * book screens, each identified only by its resource id.
 */
package uk.co.obrinor.ui.listCar;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavListCarDirections;
import uk.co.obrinor.R;

public class OwnerBankAccountFragmentDirections {
  private OwnerBankAccountFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCloseAddAddress() {
    return NavListCarDirections.actionCloseAddAddress();
  }

  /**
   * The caller decides which of the two forward actions to use, and neither one passes arguments
   * to its destination.
   */
  @NonNull
  public static NavDirections actionOwnerBankAccountFragmentToListCarQuickstartFragment() {
    return new ActionOnlyNavDirections(R.id.action_ownerBankAccountFragment_to_listCarQuickstartFragment);
  }

  @NonNull
  public static NavDirections actionOwnerBankAccountFragmentToListCarInstantBookFragment() {
    return new ActionOnlyNavDirections(R.id.action_ownerBankAccountFragment_to_listCarInstantBookFragment);
  }
}
