/*
 * Supplies the navigation requests for the user-registration screens. Two argument-free actions
 * open and close the country-code prefix popup, a third closes the error popup, and a nested class
 * opens that error popup with a message. The nested class keeps its single String in a private map
 * and rejects null in both its constructor and its setter. It builds a new Bundle from the map
 * each time getArguments is called.
 */
package uk.co.obrinor;

import android.os.Bundle;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class NavUserRegistrationDirections {
  private NavUserRegistrationDirections() {
  }

  @NonNull
  public static NavDirections actionCloseChooseCountryCodePrefixAtSignupPopup() {
    return new ActionOnlyNavDirections(R.id.action_close_choose_country_code_prefix_at_signup_popup);
  }

  @NonNull
  public static NavDirections goToChooseCountryCodePrefixAtSignupPopup() {
    return new ActionOnlyNavDirections(R.id.go_to_choose_country_code_prefix_at_signup_popup);
  }

  /**
   * Passes the message to the private constructor, which throws IllegalArgumentException on null,
   * so a caller gets either a complete object or an exception.
   */
  @NonNull
  public static GoToRegisterUserErrorMessagePopup goToRegisterUserErrorMessagePopup(
      @NonNull String messageString) {
    return new GoToRegisterUserErrorMessagePopup(messageString);
  }

  @NonNull
  public static NavDirections actionCloseRegisterUserErrorMessagePopup() {
    return new ActionOnlyNavDirections(R.id.action_close_register_user_error_message_popup);
  }

  /**
   * Uses the same key name, messageString, as the other error popup classes but has its own action
   * id, R.id.go_to_register_user_error_message_popup. Because equals compares the exact class, an
   * instance never equals one of those other classes.
   */
  public static class GoToRegisterUserErrorMessagePopup implements NavDirections {
    private final HashMap arguments = new HashMap();

    private GoToRegisterUserErrorMessagePopup(@NonNull String messageString) {
      if (messageString == null) {
        throw new IllegalArgumentException("Argument \"messageString\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("messageString", messageString);
    }

    @NonNull
    public GoToRegisterUserErrorMessagePopup setMessageString(@NonNull String messageString) {
      if (messageString == null) {
        throw new IllegalArgumentException("Argument \"messageString\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("messageString", messageString);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // This guard is always true here, since the key is stored at construction and never removed.
      if (arguments.containsKey("messageString")) {
        String messageString = (String) arguments.get("messageString");
        __result.putString("messageString", messageString);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.go_to_register_user_error_message_popup;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMessageString() {
      return (String) arguments.get("messageString");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      GoToRegisterUserErrorMessagePopup that = (GoToRegisterUserErrorMessagePopup) object;
      if (arguments.containsKey("messageString") != that.arguments.containsKey("messageString")) {
        return false;
      }
      if (getMessageString() != null ? !getMessageString().equals(that.getMessageString()) : that.getMessageString() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Mixes the hash of the message with the action id, using multiplier 31 and int wraparound.
      // The null arm is never taken because the message is never stored as null.
      result = 31 * result + (getMessageString() != null ? getMessageString().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "GoToRegisterUserErrorMessagePopup(actionId=" + getActionId() + "){"
          + "messageString=" + getMessageString()
          + "}";
    }
  }
}
