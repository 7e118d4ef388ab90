/*
 * Builds the navigation directions for the checkout vehicle screen. Actions that lead to this
 * screen's own destinations are wrapped in ActionOnlyNavDirections, which carries only an action
 * id and an empty argument Bundle. The move to the declaration screen takes three boolean flags,
 * held in the nested ActionCheckoutVehicleFragmentToCheckoutDeclarationFragment. That class keeps
 * the flags in a map and copies them into a fresh Bundle whenever getArguments is called. All
 * remaining methods forward to NavBookingRequestNestedGraphDirections, so those actions resolve at
 * the graph level.
 */
package uk.co.obrinor.ui.bookingRequest;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import uk.co.obrinor.NavBookingRequestNestedGraphDirections;
import uk.co.obrinor.NavDriverSideDirections;
import uk.co.obrinor.R;

public class CheckoutVehicleFragmentDirections {
  /**
   * The class has no state; the private constructor keeps it uninstantiable.
   */
  private CheckoutVehicleFragmentDirections() {
  }

  /**
   * These argument-free actions each create a new ActionOnlyNavDirections with an R.id action
   * constant. Instances are not shared, so callers may hold or compare them freely.
   */
  @NonNull
  public static NavDirections actionCheckoutVehicleFragmentToBookingRequestSentFragment() {
    return new ActionOnlyNavDirections(R.id.action_checkoutVehicleFragment_to_bookingRequestSentFragment);
  }

  @NonNull
  public static NavDirections actionCheckoutVehicleFragmentToCarbonOffsetFragment() {
    return new ActionOnlyNavDirections(R.id.action_checkoutVehicleFragment_to_carbonOffsetFragment);
  }

  @NonNull
  public static NavDirections actionCheckoutVehicleFragmentToAddVoucherFragment() {
    return new ActionOnlyNavDirections(R.id.action_checkoutVehicleFragment_to_addVoucherFragment);
  }

  @NonNull
  public static NavDirections actionCheckoutVehicleFragmentToSelectAdditionalDriverFragment() {
    return new ActionOnlyNavDirections(R.id.action_checkoutVehicleFragment_to_selectAdditionalDriverFragment);
  }

  @NonNull
  public static NavDirections actionCheckoutVehicleFragmentToInsuranceOptionsFragment() {
    return new ActionOnlyNavDirections(R.id.action_checkoutVehicleFragment_to_insuranceOptionsFragment);
  }

  @NonNull
  public static NavDirections actionCheckoutVehicleFragmentToPaymentCardFragment() {
    return new ActionOnlyNavDirections(R.id.action_checkoutVehicleFragment_to_paymentCardFragment);
  }

  /**
   * This is the only action here that carries arguments. All three flags are required at the call,
   * so the returned object always holds every key, and the setters can overwrite values before
   * navigating.
   */
  @NonNull
  public static ActionCheckoutVehicleFragmentToCheckoutDeclarationFragment actionCheckoutVehicleFragmentToCheckoutDeclarationFragment(
      boolean showPreAuth, boolean isChargy, boolean isCheckoutSuccessful) {
    return new ActionCheckoutVehicleFragmentToCheckoutDeclarationFragment(showPreAuth, isChargy, isCheckoutSuccessful);
  }

  @NonNull
  public static NavDirections actionCheckoutVehicleFragmentToRequestPriceBreakdownFragment() {
    return new ActionOnlyNavDirections(R.id.action_checkoutVehicleFragment_to_requestPriceBreakdownFragment);
  }

  /**
   * From here on the methods forward to the nested graph's shared actions, as the other
   * booking-request direction classes in this package do.
   */
  @NonNull
  public static NavDirections actionClosePaymentCardFragment() {
    return NavBookingRequestNestedGraphDirections.actionClosePaymentCardFragment();
  }

  @NonNull
  public static NavDirections actionGoBackToVerifyAccountMenuScreen() {
    return NavBookingRequestNestedGraphDirections.actionGoBackToVerifyAccountMenuScreen();
  }

  @NonNull
  public static NavDirections actionGoBackToDriverAccountMenuScreen() {
    return NavBookingRequestNestedGraphDirections.actionGoBackToDriverAccountMenuScreen();
  }

  @NonNull
  public static NavDriverSideDirections.GoToDriverSideErrorMessagePopup goToDriverSideErrorMessagePopup(
      @NonNull String driverSideMessageId, @NonNull String driverSideMessage) {
    return NavBookingRequestNestedGraphDirections.goToDriverSideErrorMessagePopup(driverSideMessageId, driverSideMessage);
  }

  @NonNull
  public static NavDriverSideDirections.GoToDriverSideActionSuccessfulPopup goToDriverSideActionSuccessfulPopup(
      @NonNull String driverSideMessageId, @NonNull String driverSideMessage) {
    return NavBookingRequestNestedGraphDirections.goToDriverSideActionSuccessfulPopup(driverSideMessageId, driverSideMessage);
  }

  @NonNull
  public static NavDirections actionCloseDriverSideErrorMessagePopup() {
    return NavBookingRequestNestedGraphDirections.actionCloseDriverSideErrorMessagePopup();
  }

  @NonNull
  public static NavDirections actionCloseDriverSideActionSuccessfulPopup() {
    return NavBookingRequestNestedGraphDirections.actionCloseDriverSideActionSuccessfulPopup();
  }

  @NonNull
  public static NavDirections goToChooseLicenceCountryAtDriverAccountPopup() {
    return NavBookingRequestNestedGraphDirections.goToChooseLicenceCountryAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections goToChooseOccupationAtDriverAccountPopup() {
    return NavBookingRequestNestedGraphDirections.goToChooseOccupationAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections actionCloseChooseLicenceCountryAtDriverAccountPopup() {
    return NavBookingRequestNestedGraphDirections.actionCloseChooseLicenceCountryAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections actionCloseChooseOccupationAtDriverAccountPopup() {
    return NavBookingRequestNestedGraphDirections.actionCloseChooseOccupationAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections actionGoBackToLicenceDetailsScreen() {
    return NavBookingRequestNestedGraphDirections.actionGoBackToLicenceDetailsScreen();
  }

  @NonNull
  public static NavDirections actionFinishCheckout() {
    return NavBookingRequestNestedGraphDirections.actionFinishCheckout();
  }

  @NonNull
  public static NavDirections actionFinishSelectAdditionalDriver() {
    return NavBookingRequestNestedGraphDirections.actionFinishSelectAdditionalDriver();
  }

  @NonNull
  public static NavDirections actionBackToSearch() {
    return NavBookingRequestNestedGraphDirections.actionBackToSearch();
  }

  /**
   * NavDirections for the declaration screen, carrying three boolean arguments alongside a fixed
   * action id.
   */
  public static class ActionCheckoutVehicleFragmentToCheckoutDeclarationFragment implements NavDirections {
    /**
     * A raw map from argument name to boxed Boolean. The string keys must match those used in
     * getArguments, the getters, equals and the setters. A typo in any one of them would silently
     * drop or misread that flag.
     */
    private final HashMap arguments = new HashMap();

    /**
     * The constructor stores all three keys, so the getters below never unbox a missing value.
     */
    @SuppressWarnings("unchecked")
    private ActionCheckoutVehicleFragmentToCheckoutDeclarationFragment(boolean showPreAuth,
        boolean isChargy, boolean isCheckoutSuccessful) {
      this.arguments.put("showPreAuth", showPreAuth);
      this.arguments.put("isChargy", isChargy);
      this.arguments.put("isCheckoutSuccessful", isCheckoutSuccessful);
    }

    /**
     * The setters overwrite one key and return this, so calls can be chained before the object is
     * passed to navigation.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCheckoutVehicleFragmentToCheckoutDeclarationFragment setShowPreAuth(
        boolean showPreAuth) {
      this.arguments.put("showPreAuth", showPreAuth);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCheckoutVehicleFragmentToCheckoutDeclarationFragment setIsChargy(boolean isChargy) {
      this.arguments.put("isChargy", isChargy);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCheckoutVehicleFragmentToCheckoutDeclarationFragment setIsCheckoutSuccessful(
        boolean isCheckoutSuccessful) {
      this.arguments.put("isCheckoutSuccessful", isCheckoutSuccessful);
      return this;
    }

    /**
     * A new Bundle is built on every call, so changing the returned Bundle does not change this
     * object. Each key is copied only if present, and because the constructor sets all three, each
     * call yields three booleans.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("showPreAuth")) {
        // The cast unboxes the stored Boolean; it relies on the constructor or a setter having put
        // a non-null value under this key.
        boolean showPreAuth = (boolean) arguments.get("showPreAuth");
        __result.putBoolean("showPreAuth", showPreAuth);
      }
      if (arguments.containsKey("isChargy")) {
        boolean isChargy = (boolean) arguments.get("isChargy");
        __result.putBoolean("isChargy", isChargy);
      }
      if (arguments.containsKey("isCheckoutSuccessful")) {
        boolean isCheckoutSuccessful = (boolean) arguments.get("isCheckoutSuccessful");
        __result.putBoolean("isCheckoutSuccessful", isCheckoutSuccessful);
      }
      return __result;
    }

    /**
     * The action id is constant and does not depend on the argument values.
     */
    @Override
    public int getActionId() {
      return R.id.action_checkoutVehicleFragment_to_checkoutDeclarationFragment;
    }

    /**
     * Unboxes the stored value. Because every key is set at construction, these getters do not hit
     * a null in normal use.
     */
    @SuppressWarnings("unchecked")
    public boolean getShowPreAuth() {
      return (boolean) arguments.get("showPreAuth");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsChargy() {
      return (boolean) arguments.get("isChargy");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsCheckoutSuccessful() {
      return (boolean) arguments.get("isCheckoutSuccessful");
    }

    /**
     * Two instances are equal only when they have the same class, each flag has the same presence
     * and value, and the action ids match. Presence is checked before value, so the value
     * comparison only runs when both sides either have or lack the key.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCheckoutVehicleFragmentToCheckoutDeclarationFragment that = (ActionCheckoutVehicleFragmentToCheckoutDeclarationFragment) object;
      if (arguments.containsKey("showPreAuth") != that.arguments.containsKey("showPreAuth")) {
        return false;
      }
      if (getShowPreAuth() != that.getShowPreAuth()) {
        return false;
      }
      if (arguments.containsKey("isChargy") != that.arguments.containsKey("isChargy")) {
        return false;
      }
      if (getIsChargy() != that.getIsChargy()) {
        return false;
      }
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

    /**
     * Folds each flag in as 1 or 0 with multiplier 31, then adds the action id. For example, true,
     * false, true gives 1, then 32, then 992, then 30753, and finally 953343 plus the action id.
     * Int arithmetic wraps on overflow.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getShowPreAuth() ? 1 : 0);
      result = 31 * result + (getIsChargy() ? 1 : 0);
      result = 31 * result + (getIsCheckoutSuccessful() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * The string lists the action id and all three flags. Every getter is called, which works
     * because all keys are always present.
     */
    @Override
    public String toString() {
      return "ActionCheckoutVehicleFragmentToCheckoutDeclarationFragment(actionId=" + getActionId() + "){"
          + "showPreAuth=" + getShowPreAuth()
          + ", isChargy=" + getIsChargy()
          + ", isCheckoutSuccessful=" + getIsCheckoutSuccessful()
          + "}";
    }
  }
}
