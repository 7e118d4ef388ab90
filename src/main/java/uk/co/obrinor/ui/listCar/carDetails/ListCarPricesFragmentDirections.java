/*
 * Supplies the prices screen's navigation: the close action shared through NavListCarDirections,
 * plus three argument-free forward actions toward the quickstart, instant book and owner bank
 * account screens. The caller picks which forward action to take. Each action is only a resource
 * id wrapped in ActionOnlyNavDirections, so none of them carries data to its destination.
 */
package uk.co.obrinor.ui.listCar.carDetails;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavListCarDirections;
import uk.co.obrinor.R;

public class ListCarPricesFragmentDirections {
  private ListCarPricesFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCloseAddAddress() {
    return NavListCarDirections.actionCloseAddAddress();
  }

  @NonNull
  public static NavDirections actionListCarPricesFragmentToListCarQuickstartFragment() {
    return new ActionOnlyNavDirections(R.id.action_listCarPricesFragment_to_listCarQuickstartFragment);
  }

  @NonNull
  public static NavDirections actionListCarPricesFragmentToListCarInstantBookFragment() {
    return new ActionOnlyNavDirections(R.id.action_listCarPricesFragment_to_listCarInstantBookFragment);
  }

  @NonNull
  public static NavDirections actionListCarPricesFragmentToOwnerBankAccountFragment() {
    return new ActionOnlyNavDirections(R.id.action_listCarPricesFragment_to_ownerBankAccountFragment);
  }
}
