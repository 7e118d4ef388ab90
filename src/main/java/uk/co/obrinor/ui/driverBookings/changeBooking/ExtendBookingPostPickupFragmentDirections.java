/*
 * Static factories that build NavDirections values for the actions available from the post-pickup
 * extend-booking screen. The shared actions for search, extension finish, phone swap, account
 * menus, popups and licence details are forwarded unchanged to
 * NavDriverBookingNestedGraphDirections, so they match whatever that class builds. Only the three
 * actions whose ids start with action_extendBookingFragment are made here. Two are argument-free
 * ActionOnlyNavDirections. The third is the nested class, which stores an isCheckoutSuccessful
 * flag and writes it into a fresh Bundle on each getArguments call. There is no static state, so
 * the methods can be called in any order.
 */
package uk.co.obrinor.ui.driverBookings.changeBooking;

import android.os.Bundle;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import uk.co.obrinor.NavDriverBookingNestedGraphDirections;
import uk.co.obrinor.NavDriverSideDirections;
import uk.co.obrinor.R;

public class ExtendBookingPostPickupFragmentDirections {
  /**
   * Private constructor; all members are static.
   */
  private ExtendBookingPostPickupFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionBackToSearch() {
    // Like every delegating method here, this builds nothing itself. Changing the destination or
    // arguments of a shared action means changing the nested graph's directions class.
    return NavDriverBookingNestedGraphDirections.actionBackToSearch();
  }

  @NonNull
  public static NavDirections actionFinishExtension(
      ) {
    return NavDriverBookingNestedGraphDirections.actionFinishExtension();
  }

  @NonNull
  public static NavDirections actionTryPhoneSwapVerificationAgain(
      ) {
    return NavDriverBookingNestedGraphDirections.actionTryPhoneSwapVerificationAgain();
  }

  @NonNull
  public static NavDirections actionFinishPhoneSwapVerification(
      ) {
    return NavDriverBookingNestedGraphDirections.actionFinishPhoneSwapVerification();
  }

  @NonNull
  public static NavDirections actionGoBackToDriverAccountMenuScreen(
      ) {
    return NavDriverBookingNestedGraphDirections.actionGoBackToDriverAccountMenuScreen();
  }

  @NonNull
  public static NavDirections actionClosePaymentCardFragment(
      ) {
    return NavDriverBookingNestedGraphDirections.actionClosePaymentCardFragment();
  }

  @NonNull
  public static NavDirections goToChooseOccupationAtDriverAccountPopup(
      ) {
    return NavDriverBookingNestedGraphDirections.goToChooseOccupationAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections actionCloseChooseOccupationAtDriverAccountPopup(
      ) {
    return NavDriverBookingNestedGraphDirections.actionCloseChooseOccupationAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections goToChooseLicenceCountryAtDriverAccountPopup(
      ) {
    return NavDriverBookingNestedGraphDirections.goToChooseLicenceCountryAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections actionCloseChooseLicenceCountryAtDriverAccountPopup(
      ) {
    return NavDriverBookingNestedGraphDirections.actionCloseChooseLicenceCountryAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections actionGoBackToVerifyAccountMenuScreen(
      ) {
    return NavDriverBookingNestedGraphDirections.actionGoBackToVerifyAccountMenuScreen();
  }

  @NonNull
  public static NavDriverSideDirections.GoToDriverSideErrorMessagePopup goToDriverSideErrorMessagePopup(
      @NonNull String header, @NonNull String text) {
    // Both strings are forwarded as given. The popup's argument handling comes with the
    // NavDriverSideDirections type that is returned.
    return NavDriverBookingNestedGraphDirections.goToDriverSideErrorMessagePopup(header, text);
  }

  @NonNull
  public static NavDirections actionCloseDriverSideErrorMessagePopup(
      ) {
    return NavDriverBookingNestedGraphDirections.actionCloseDriverSideErrorMessagePopup();
  }

  @NonNull
  public static NavDriverSideDirections.GoToDriverSideActionSuccessfulPopup goToDriverSideActionSuccessfulPopup(
      @NonNull String header, @NonNull String text) {
    return NavDriverBookingNestedGraphDirections.goToDriverSideActionSuccessfulPopup(header, text);
  }

  @NonNull
  public static NavDirections actionCloseDriverSideActionSuccessfulPopup(
      ) {
    return NavDriverBookingNestedGraphDirections.actionCloseDriverSideActionSuccessfulPopup();
  }

  @NonNull
  public static NavDirections actionGoBackToLicenceDetailsScreen(
      ) {
    return NavDriverBookingNestedGraphDirections.actionGoBackToLicenceDetailsScreen();
  }

  @NonNull
  public static ActionExtendBookingFragmentToExtensionConfirmationFragment actionExtendBookingFragmentToExtensionConfirmationFragment(
      boolean isCheckoutSuccessful) {
    // The flag becomes the initial map entry. It can still be changed with setIsCheckoutSuccessful
    // before the direction is used.
    return new ActionExtendBookingFragmentToExtensionConfirmationFragment(isCheckoutSuccessful);
  }

  @NonNull
  public static NavDirections actionExtendBookingFragmentToPriceBreakdownForExtendBookingFragment(
      ) {
    // Action id only; getArguments on this object supplies no arguments to the price breakdown
    // screen.
    return new ActionOnlyNavDirections(R.id.action_extendBookingFragment_to_priceBreakdownForExtendBookingFragment);
  }

  @NonNull
  public static NavDirections actionExtendBookingFragmentToPaymentCardForExtendBookingFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_extendBookingFragment_to_paymentCardForExtendBookingFragment);
  }

  /**
   * Carries one boolean argument to the extension confirmation screen under the key
   * isCheckoutSuccessful. The same key string is used in the map, the Bundle, equals and toString,
   * so renaming it means changing each of those uses.
   */
  public static class ActionExtendBookingFragmentToExtensionConfirmationFragment implements NavDirections {
    /**
     * Raw map from argument name to boxed value. It holds exactly one entry from construction
     * onward.
     */
    private final HashMap arguments = new HashMap();

    private ActionExtendBookingFragmentToExtensionConfirmationFragment(boolean isCheckoutSuccessful) {
      this.arguments.put("isCheckoutSuccessful", isCheckoutSuccessful);
    }

    @NonNull
    public ActionExtendBookingFragmentToExtensionConfirmationFragment setIsCheckoutSuccessful(
        boolean isCheckoutSuccessful) {
      // Replaces the earlier value instead of adding a second entry, and returns this for
      // chaining.
      this.arguments.put("isCheckoutSuccessful", isCheckoutSuccessful);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      // Built fresh on each call, so the returned Bundle never aliases the stored map.
      Bundle __result = new Bundle();
      // The constructor always sets the key, so this check passes for every instance.
      if (arguments.containsKey("isCheckoutSuccessful")) {
        boolean isCheckoutSuccessful = (boolean) arguments.get("isCheckoutSuccessful");
        __result.putBoolean("isCheckoutSuccessful", isCheckoutSuccessful);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_extendBookingFragment_to_extensionConfirmationFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsCheckoutSuccessful() {
      // Casts and unboxes the stored value. It always comes from a primitive boolean, so it cannot
      // be null.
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
      ActionExtendBookingFragmentToExtensionConfirmationFragment that = (ActionExtendBookingFragmentToExtensionConfirmationFragment) object;
      // Presence is always equal for instances of this class, so the flag and the action id decide
      // the result.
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
      // Worked case: false gives 31 * 1 + 0 = 31 and then 961 + actionId, while true gives 32 and
      // then 992 + actionId. Equal objects therefore hash equally.
      result = 31 * result + (getIsCheckoutSuccessful() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Includes the action id and flag, for example
      // ...(actionId=<id>){isCheckoutSuccessful=false}.
      return "ActionExtendBookingFragmentToExtensionConfirmationFragment(actionId=" + getActionId() + "){"
          + "isCheckoutSuccessful=" + getIsCheckoutSuccessful()
          + "}";
    }
  }
}
