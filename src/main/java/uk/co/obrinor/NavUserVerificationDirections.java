/*
 * Provides the navigation requests for the user-verification screens. Argument-free actions open
 * and close the occupation and licence-country popups and close the driver verification error
 * popup. A nested class opens that error popup with a message and a title. It stores both Strings
 * in a private map, refuses null for either in its constructor and setters, and converts the map
 * into a fresh Bundle on every getArguments call. Its getters, equals, hashCode and toString read
 * both keys directly, which works because both keys are set at construction and only overwritten
 * afterwards.
 */
package uk.co.obrinor;

import android.os.Bundle;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class NavUserVerificationDirections {
  private NavUserVerificationDirections() {
  }

  @NonNull
  public static NavDirections goToChooseOccupationAtSignupPopup() {
    return new ActionOnlyNavDirections(R.id.go_to_choose_occupation_at_signup_popup);
  }

  @NonNull
  public static NavDirections actionCloseChooseOccupationAtSignupPopup() {
    return new ActionOnlyNavDirections(R.id.action_close_choose_occupation_at_signup_popup);
  }

  @NonNull
  public static NavDirections goToChooseLicenceCountryAtSignupPopup() {
    return new ActionOnlyNavDirections(R.id.go_to_choose_licence_country_at_signup_popup);
  }

  @NonNull
  public static NavDirections actionCloseChooseLicenceCountryAtSignupPopup() {
    return new ActionOnlyNavDirections(R.id.action_close_choose_licence_country_at_signup_popup);
  }

  /**
   * Both strings are required and neither may be null. The message comes first and the title
   * second, so swapping them at a call site swaps the Bundle key each one ends up under.
   */
  @NonNull
  public static GoToDriverVerificationErrorMessagePopup goToDriverVerificationErrorMessagePopup(
      @NonNull String messageString, @NonNull String titleString) {
    return new GoToDriverVerificationErrorMessagePopup(messageString, titleString);
  }

  @NonNull
  public static NavDirections actionCloseDriverVerificationErrorMessagePopup() {
    return new ActionOnlyNavDirections(R.id.action_close_driver_verification_error_message_popup);
  }

  public static class GoToDriverVerificationErrorMessagePopup implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The message is stored before the title is checked. A null title still throws out of the
     * constructor, so the half-filled object never reaches the caller.
     */
    private GoToDriverVerificationErrorMessagePopup(@NonNull String messageString,
        @NonNull String titleString) {
      if (messageString == null) {
        throw new IllegalArgumentException("Argument \"messageString\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("messageString", messageString);
      if (titleString == null) {
        throw new IllegalArgumentException("Argument \"titleString\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("titleString", titleString);
    }

    @NonNull
    public GoToDriverVerificationErrorMessagePopup setMessageString(@NonNull String messageString) {
      if (messageString == null) {
        throw new IllegalArgumentException("Argument \"messageString\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("messageString", messageString);
      return this;
    }

    /**
     * Chainable like setMessageString. A null title throws and leaves the earlier title in place.
     */
    @NonNull
    public GoToDriverVerificationErrorMessagePopup setTitleString(@NonNull String titleString) {
      if (titleString == null) {
        throw new IllegalArgumentException("Argument \"titleString\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("titleString", titleString);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Both keys are always present, so the Bundle always holds two Strings, messageString and
      // titleString.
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

    @Override
    public int getActionId() {
      return R.id.go_to_driver_verification_error_message_popup;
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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      GoToDriverVerificationErrorMessagePopup that = (GoToDriverVerificationErrorMessagePopup) object;
      // Each argument is checked in turn, presence first and then value. For example, the same
      // message with titles "A" and "B" returns false at the title check.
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
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Hashes the message first, then the title, then the action id, multiplying by 31 at each
      // step with int wraparound. Because the order matters, swapping message and title usually
      // gives a different hash.
      result = 31 * result + (getMessageString() != null ? getMessageString().hashCode() : 0);
      result = 31 * result + (getTitleString() != null ? getTitleString().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "GoToDriverVerificationErrorMessagePopup(actionId=" + getActionId() + "){"
          + "messageString=" + getMessageString()
          + ", titleString=" + getTitleString()
          + "}";
    }
  }
}
