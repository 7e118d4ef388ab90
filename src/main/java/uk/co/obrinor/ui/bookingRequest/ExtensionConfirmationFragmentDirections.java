/*
 * Supplies navigation actions for the extension confirmation screen. Most static methods forward
 * to NavDriverBookingNestedGraphDirections, so the screen reuses the actions of its enclosing
 * graph. Only actionFromExtensionConfirmationToErrorMessage builds an object here. That object
 * keeps a message and a title in a map and checks both for null, both when it is constructed and
 * in its setters. It turns them into a Bundle when asked for its arguments, and its equality and
 * hashing cover both strings and the action id, so two requests with the same text compare equal.
 */
package uk.co.obrinor.ui.bookingRequest;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import uk.co.obrinor.NavDriverBookingNestedGraphDirections;
import uk.co.obrinor.NavDriverSideDirections;
import uk.co.obrinor.R;

/**
 * Holds only static factories; the private constructor stops instances being made.
 */
public class ExtensionConfirmationFragmentDirections {
  private ExtensionConfirmationFragmentDirections() {
  }

  /**
   * Each graph-level method below returns whatever the nested graph's factory builds, with no
   * arguments or checks added here.
   */
  @NonNull
  public static NavDirections goToChooseLicenceCountryAtDriverAccountPopup(
      ) {
    return NavDriverBookingNestedGraphDirections.goToChooseLicenceCountryAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections goToChooseOccupationAtDriverAccountPopup(
      ) {
    return NavDriverBookingNestedGraphDirections.goToChooseOccupationAtDriverAccountPopup();
  }

  /**
   * These two take a message and a title and pass them through unchanged, returning the
   * popup-specific type rather than plain NavDirections so callers keep access to it.
   */
  @NonNull
  public static NavDriverSideDirections.GoToDriverSideActionSuccessfulPopup goToDriverSideActionSuccessfulPopup(
      @NonNull String messageString, @NonNull String titleString) {
    return NavDriverBookingNestedGraphDirections.goToDriverSideActionSuccessfulPopup(messageString, titleString);
  }

  @NonNull
  public static NavDriverSideDirections.GoToDriverSideErrorMessagePopup goToDriverSideErrorMessagePopup(
      @NonNull String messageString, @NonNull String titleString) {
    return NavDriverBookingNestedGraphDirections.goToDriverSideErrorMessagePopup(messageString, titleString);
  }

  @NonNull
  public static NavDirections actionCloseChooseLicenceCountryAtDriverAccountPopup() {
    return NavDriverBookingNestedGraphDirections.actionCloseChooseLicenceCountryAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections actionCloseChooseOccupationAtDriverAccountPopup() {
    return NavDriverBookingNestedGraphDirections.actionCloseChooseOccupationAtDriverAccountPopup();
  }

  @NonNull
  public static NavDirections actionCloseDriverSideActionSuccessfulPopup() {
    return NavDriverBookingNestedGraphDirections.actionCloseDriverSideActionSuccessfulPopup();
  }

  @NonNull
  public static NavDirections actionCloseDriverSideErrorMessagePopup() {
    return NavDriverBookingNestedGraphDirections.actionCloseDriverSideErrorMessagePopup();
  }

  @NonNull
  public static NavDirections actionGoBackToLicenceDetailsScreen() {
    return NavDriverBookingNestedGraphDirections.actionGoBackToLicenceDetailsScreen();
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
  public static NavDirections actionTryPhoneSwapVerificationAgain() {
    return NavDriverBookingNestedGraphDirections.actionTryPhoneSwapVerificationAgain();
  }

  @NonNull
  public static NavDirections actionBackToSearch() {
    return NavDriverBookingNestedGraphDirections.actionBackToSearch();
  }

  @NonNull
  public static NavDirections actionFinishPhoneSwapVerification() {
    return NavDriverBookingNestedGraphDirections.actionFinishPhoneSwapVerification();
  }

  @NonNull
  public static NavDirections actionFinishExtension() {
    return NavDriverBookingNestedGraphDirections.actionFinishExtension();
  }

  @NonNull
  public static NavDirections actionClosePaymentCardFragment() {
    return NavDriverBookingNestedGraphDirections.actionClosePaymentCardFragment();
  }

  /**
   * The one action owned by this screen; both strings are required, and a null one throws
   * IllegalArgumentException before any object is returned.
   */
  @NonNull
  public static ActionFromExtensionConfirmationToErrorMessage actionFromExtensionConfirmationToErrorMessage(
      @NonNull String messageString, @NonNull String titleString) {
    return new ActionFromExtensionConfirmationToErrorMessage(messageString, titleString);
  }

  /**
   * Carries the error popup's two string arguments together with the fixed action id that
   * identifies this navigation step.
   */
  public static class ActionFromExtensionConfirmationToErrorMessage implements NavDirections {
    /**
     * Raw map keyed by argument name; it always holds both keys, because the constructor fills
     * them and the setters only replace them.
     */
    private final HashMap arguments = new HashMap();

    private ActionFromExtensionConfirmationToErrorMessage(@NonNull String messageString,
        @NonNull String titleString) {
      // The message is checked and stored before the title is looked at, so a null title still
      // throws even though the message was already stored on the object that is never returned.
      if (messageString == null) {
        throw new IllegalArgumentException("Argument \"messageString\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("messageString", messageString);
      if (titleString == null) {
        throw new IllegalArgumentException("Argument \"titleString\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("titleString", titleString);
    }

    /**
     * Setters return this so calls can be chained, and they keep the same non-null rule as the
     * constructor.
     */
    @NonNull
    public ActionFromExtensionConfirmationToErrorMessage setMessageString(
        @NonNull String messageString) {
      if (messageString == null) {
        throw new IllegalArgumentException("Argument \"messageString\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("messageString", messageString);
      return this;
    }

    @NonNull
    public ActionFromExtensionConfirmationToErrorMessage setTitleString(
        @NonNull String titleString) {
      if (titleString == null) {
        throw new IllegalArgumentException("Argument \"titleString\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("titleString", titleString);
      return this;
    }

    /**
     * Copies each stored string into a new Bundle under the same key name used in the map.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("messageString")) {
        String messageString = (String) arguments.get("messageString");
        __result.putString("messageString", messageString);
      }
      if (arguments.containsKey("titleString")) {
        String titleString = (String) arguments.get("titleString");
        __result.putString("titleString", titleString);
      }
      return __result;
    }

    /**
     * Fixed resource id for this action, read from R.
     */
    @Override
    public int getActionId() {
      return R.id.action_fromExtensionConfirmation_to_errorMessage;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMessageString() {
      return (String) arguments.get("messageString");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitleString() {
      return (String) arguments.get("titleString");
    }

    /**
     * Two actions match when both hold the same keys, equal strings and the same action id; the
     * key-presence checks run before the value checks, so a missing value and a null value are
     * told apart.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFromExtensionConfirmationToErrorMessage that = (ActionFromExtensionConfirmationToErrorMessage) object;
      if (arguments.containsKey("messageString") != that.arguments.containsKey("messageString")) {
        return false;
      }
      if (getMessageString() != null ? !getMessageString().equals(that.getMessageString()) : that.getMessageString() != null) {
        return false;
      }
      if (arguments.containsKey("titleString") != that.arguments.containsKey("titleString")) {
        return false;
      }
      if (getTitleString() != null ? !getTitleString().equals(that.getTitleString()) : that.getTitleString() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Combines the two string hashes and the action id with the multiplier 31; with messageString
     * "a" (hash 97) and titleString "b" (hash 98), the result is 31 × (31 × (31 + 97) + 98) +
     * actionId, which is 126046 + actionId.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getMessageString() != null ? getMessageString().hashCode() : 0);
      result = 31 * result + (getTitleString() != null ? getTitleString().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Builds a readable form listing the action id and both strings, for use in logs and test
     * failures.
     */
    @Override
    public String toString() {
      return "ActionFromExtensionConfirmationToErrorMessage(actionId=" + getActionId() + "){"
          + "messageString=" + getMessageString()
          + ", titleString=" + getTitleString()
          + "}";
    }
  }
}
