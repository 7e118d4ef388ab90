/*
 * Supplies the navigation actions that can start from the change-booking pre-pickup screen. Two
 * actions carry no arguments and wrap a fixed action id, one carries a checkout flag in its own
 * NavDirections class, and the rest forward to NavDriverBookingNestedGraphDirections, so their ids
 * and arguments come from that class. Callers pass the returned object to a NavController, which
 * reads getActionId and getArguments.
 */
package uk.co.obrinor.ui.driverBookings;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import uk.co.obrinor.NavDriverBookingNestedGraphDirections;
import uk.co.obrinor.NavDriverSideDirections;
import uk.co.obrinor.R;

public class ChangeBookingPrePickupFragmentDirections {
  /**
   * The private constructor blocks instances; only the static factory methods are meant to be
   * used.
   */
  private ChangeBookingPrePickupFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionChangeBookingPrePickupFragmentToPriceBreakdownForExtendBookingFragment(
      ) {
    // ActionOnlyNavDirections holds just the action id and gives an empty argument Bundle.
    return new ActionOnlyNavDirections(R.id.action_changeBookingPrePickupFragment_to_priceBreakdownForExtendBookingFragment);
  }

  @NonNull
  public static NavDirections actionChangeBookingPrePickupFragmentToPaymentCardForExtendBookingFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_changeBookingPrePickupFragment_to_paymentCardForExtendBookingFragment);
  }

  @NonNull
  public static ActionChangeBookingPrePickupFragmentToExtensionConfirmationFragment actionChangeBookingPrePickupFragmentToExtensionConfirmationFragment(
      boolean isCheckoutSuccessful) {
    // The flag is stored at construction, so the argument key is present on every instance this
    // method returns.
    return new ActionChangeBookingPrePickupFragmentToExtensionConfirmationFragment(isCheckoutSuccessful);
  }

  @NonNull
  public static NavDirections actionClosePaymentCardFragment() {
    // Actions shared with the nested booking graph are forwarded, so a change to them is made in
    // that class, not here.
    return NavDriverBookingNestedGraphDirections.actionClosePaymentCardFragment();
  }

  @NonNull
  public static NavDirections actionFinishExtension() {
    return NavDriverBookingNestedGraphDirections.actionFinishExtension();
  }

  @NonNull
  public static NavDirections actionBackToSearch() {
    return NavDriverBookingNestedGraphDirections.actionBackToSearch();
  }

  @NonNull
  public static NavDirections goToChooseLicenceCountryAtDriverAccountPopup() {
    return NavDriverBookingNestedGraphDirections.goToChooseLicenceCountryAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections goToChooseOccupationAtDriverAccountPopup() {
    return NavDriverBookingNestedGraphDirections.goToChooseOccupationAtDriverAccountPopup();
  }

  @NonNull
  public static NavDriverSideDirections.GoToDriverSideErrorMessagePopup goToDriverSideErrorMessagePopup(
      @NonNull String errorMessage) {
    // The return type comes from NavDriverSideDirections, so callers get that class's action
    // object with the error message set.
    return NavDriverBookingNestedGraphDirections.goToDriverSideErrorMessagePopup(errorMessage);
  }

  @NonNull
  public static NavDirections actionCloseDriverSideErrorMessagePopup() {
    return NavDriverBookingNestedGraphDirections.actionCloseDriverSideErrorMessagePopup();
  }

  @NonNull
  public static NavDirections actionGoBackToVerifyAccountMenuScreen() {
    return NavDriverBookingNestedGraphDirections.actionGoBackToVerifyAccountMenuScreen();
  }

  @NonNull
  public static NavDirections actionGoBackToDriverAccountMenuScreen() {
    return NavDriverBookingNestedGraphDirections.actionGoBackToDriverAccountMenuScreen();
  }

  @NonNull
  public static NavDirections actionGoBackToLicenceDetailsScreen() {
    return NavDriverBookingNestedGraphDirections.actionGoBackToLicenceDetailsScreen();
  }

  @NonNull
  public static NavDirections actionCloseChooseOccupationAtDriverAccountPopup() {
    return NavDriverBookingNestedGraphDirections.actionCloseChooseOccupationAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections actionCloseChooseLicenceCountryAtDriverAccountPopup() {
    return NavDriverBookingNestedGraphDirections.actionCloseChooseLicenceCountryAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections actionFinishPhoneSwapVerification() {
    return NavDriverBookingNestedGraphDirections.actionFinishPhoneSwapVerification();
  }

  @NonNull
  public static NavDirections actionTryPhoneSwapVerificationAgain() {
    return NavDriverBookingNestedGraphDirections.actionTryPhoneSwapVerificationAgain();
  }

  /**
   * Navigation action that carries one boolean argument; it keeps the value in a map and turns it
   * into a Bundle only when navigation asks for it.
   */
  public static class ActionChangeBookingPrePickupFragmentToExtensionConfirmationFragment implements
      NavDirections {
    /**
     * Raw map from argument name to boxed value; the key text must match the name the receiving
     * screen reads from its Bundle.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionChangeBookingPrePickupFragmentToExtensionConfirmationFragment(
        boolean isCheckoutSuccessful) {
      // The constructor is private, so the factory method above is the only way to create this
      // action.
      this.arguments.put("isCheckoutSuccessful", isCheckoutSuccessful);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionChangeBookingPrePickupFragmentToExtensionConfirmationFragment setIsCheckoutSuccessful(
        boolean isCheckoutSuccessful) {
      // Overwrites the stored flag and returns the same object, so calls can be chained before
      // navigating.
      this.arguments.put("isCheckoutSuccessful", isCheckoutSuccessful);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle is built on each call, so changes made to it do not reach this action.
      Bundle __result = new Bundle();
      if (arguments.containsKey("isCheckoutSuccessful")) {
        // The key is always put by the constructor, so this unboxing does not meet a null.
        boolean isCheckoutSuccessful = (boolean) arguments.get("isCheckoutSuccessful");
        __result.putBoolean("isCheckoutSuccessful", isCheckoutSuccessful);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_changeBookingPrePickupFragment_to_extensionConfirmationFragment;
    }

    /**
     * Reads the boxed Boolean and unboxes it; this relies on the key having been set by the
     * constructor or setter.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsCheckoutSuccessful() {
      return (boolean) arguments.get("isCheckoutSuccessful");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionChangeBookingPrePickupFragmentToExtensionConfirmationFragment that = (ActionChangeBookingPrePickupFragmentToExtensionConfirmationFragment) object;
      // Equal only when both sides agree on key presence, flag value and action id.
      if (arguments.containsKey("isCheckoutSuccessful") != that.arguments.containsKey("isCheckoutSuccessful")) {
        return false;
      }
      if (getIsCheckoutSuccessful() != that.getIsCheckoutSuccessful()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: a true flag gives 31 * 1 + 1 = 32, and then the result is 31 * 32 + actionId,
      // that is 992 + actionId.
      result = 31 * result + (getIsCheckoutSuccessful() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionChangeBookingPrePickupFragmentToExtensionConfirmationFragment(actionId=" + getActionId() + "){"
          + "isCheckoutSuccessful=" + getIsCheckoutSuccessful()
          + "}";
    }
  }
}
