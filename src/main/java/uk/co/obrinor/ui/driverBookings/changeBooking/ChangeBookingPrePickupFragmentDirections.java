/*
 * Static factories that build NavDirections values for the navigation actions reachable from the
 * pre-pickup change-booking screen. The shared actions, from returning to search through to the
 * licence-details screen, are passed straight to NavDriverBookingNestedGraphDirections, so this
 * class adds no logic to them. Three actions are built here. Two wrap a fixed R.id action in
 * ActionOnlyNavDirections with no arguments. The third returns the nested class, which keeps an
 * isCheckoutSuccessful flag in a map and copies it into a Bundle when getArguments is called. The
 * class has no static fields, so nothing is kept between calls.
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

public class ChangeBookingPrePickupFragmentDirections {
  /**
   * Private, so the class is reached only through its static methods.
   */
  private ChangeBookingPrePickupFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionBackToSearch() {
    // Each delegating method returns whatever the nested graph's directions class builds. The
    // action id and any arguments for these shared actions are therefore decided in that class,
    // and every screen that delegates the same way gets them from one factory.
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
  public static ActionChangeBookingPrePickupFragmentToExtensionConfirmationFragment actionChangeBookingPrePickupFragmentToExtensionConfirmationFragment(
      boolean isCheckoutSuccessful) {
    // This is the only action in the class that carries an argument. The flag chosen here is what
    // getArguments later writes into the Bundle, unless setIsCheckoutSuccessful replaces it first.
    return new ActionChangeBookingPrePickupFragmentToExtensionConfirmationFragment(isCheckoutSuccessful);
  }

  @NonNull
  public static NavDirections actionChangeBookingPrePickupFragmentToPriceBreakdownForExtendBookingFragment(
      ) {
    // Carries just the action id, so the destination receives no arguments from this direction.
    return new ActionOnlyNavDirections(R.id.action_changeBookingPrePickupFragment_to_priceBreakdownForExtendBookingFragment);
  }

  @NonNull
  public static NavDirections actionChangeBookingPrePickupFragmentToPaymentCardForExtendBookingFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_changeBookingPrePickupFragment_to_paymentCardForExtendBookingFragment);
  }

  /**
   * Direction to the extension confirmation screen holding one boolean argument. equals and
   * hashCode depend only on that flag and the action id, so two instances built with the same flag
   * compare equal.
   */
  public static class ActionChangeBookingPrePickupFragmentToExtensionConfirmationFragment implements NavDirections {
    /**
     * Keyed by argument name, with boxed values. The constructor always puts the single key, so
     * every instance has it.
     */
    private final HashMap arguments = new HashMap();

    private ActionChangeBookingPrePickupFragmentToExtensionConfirmationFragment(
        boolean isCheckoutSuccessful) {
      this.arguments.put("isCheckoutSuccessful", isCheckoutSuccessful);
    }

    @NonNull
    public ActionChangeBookingPrePickupFragmentToExtensionConfirmationFragment setIsCheckoutSuccessful(
        boolean isCheckoutSuccessful) {
      // Overwrites the stored flag and returns this, so a caller can chain it onto the factory
      // result before navigating.
      this.arguments.put("isCheckoutSuccessful", isCheckoutSuccessful);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      // A new Bundle is built on every call, so changes a caller makes to it do not reach the
      // stored map.
      Bundle __result = new Bundle();
      // For objects made by the constructor the key is always present, so this branch always runs
      // and the Bundle always holds the flag.
      if (arguments.containsKey("isCheckoutSuccessful")) {
        boolean isCheckoutSuccessful = (boolean) arguments.get("isCheckoutSuccessful");
        __result.putBoolean("isCheckoutSuccessful", isCheckoutSuccessful);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_changeBookingPrePickupFragment_to_extensionConfirmationFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsCheckoutSuccessful() {
      // Unboxes the stored Boolean. It was put from a primitive, so it is never null and the
      // unboxing cannot throw.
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
      // Key presence is compared before the values. Since both objects always have the key,
      // equality comes down to the flag and the action id.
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
      // For example, with the flag true the result becomes 31 * 1 + 1 = 32, then 31 * 32 +
      // actionId = 992 + actionId. With false it is 31, then 961 + actionId.
      result = 31 * result + (getIsCheckoutSuccessful() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Produces text of the form ClassName(actionId=<id>){isCheckoutSuccessful=true}.
      return "ActionChangeBookingPrePickupFragmentToExtensionConfirmationFragment(actionId=" + getActionId() + "){"
          + "isCheckoutSuccessful=" + getIsCheckoutSuccessful()
          + "}";
    }
  }
}
