/*
 * Provides the navigation requests used by the owner vehicle-info screens. Factories for close and
 * back actions return argument-free ActionOnlyNavDirections. The success popup and the error popup
 * each get a nested NavDirections class that stores its values in a private map and turns them
 * into a Bundle on each getArguments call. A caller gets an object from a static factory, may
 * adjust it with chainable setters, and the object then supplies getActionId and getArguments.
 * These nested classes are separate types from the owner-side ones, even where they share argument
 * names and, for the error popup, the action id R.id.go_to_error_message_popup.
 */
package uk.co.obrinor;

import android.os.Bundle;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class NavOwnerVehicleInfoDirections {
  private NavOwnerVehicleInfoDirections() {
  }

  /**
   * All three int arguments are taken up front and nothing checks their range, so any int, 0
   * included, is stored as given.
   */
  @NonNull
  public static GoToActionSuccessfulPopup goToActionSuccessfulPopup(int headingStringResId,
      int messageStringResId, int navAction) {
    return new GoToActionSuccessfulPopup(headingStringResId, messageStringResId, navAction);
  }

  /**
   * These actions carry no arguments: each return holds only its action id and an empty Bundle.
   */
  @NonNull
  public static NavDirections actionCloseActionSuccessfulPopup() {
    return new ActionOnlyNavDirections(R.id.action_close_action_successful_popup);
  }

  @NonNull
  public static NavDirections actionCloseInstantBookSetupFlow() {
    return new ActionOnlyNavDirections(R.id.action_close_instant_book_setup_flow);
  }

  @NonNull
  public static NavDirections actionBackToOwnerVehicleInfo() {
    return new ActionOnlyNavDirections(R.id.action_back_to_owner_vehicle_info);
  }

  /**
   * A null messageString makes the nested constructor throw IllegalArgumentException before any
   * directions object exists.
   */
  @NonNull
  public static GoToErrorMessagePopup goToErrorMessagePopup(@NonNull String messageString) {
    return new GoToErrorMessagePopup(messageString);
  }

  @NonNull
  public static NavDirections actionCloseErrorMessagePopup() {
    return new ActionOnlyNavDirections(R.id.action_close_error_message_popup);
  }

  @NonNull
  public static NavDirections actionCloseQuickstartFlow() {
    return new ActionOnlyNavDirections(R.id.action_close_quickstart_flow);
  }

  /**
   * Holds heading, message and navAction as boxed Integers under fixed keys. Every key is set in
   * the constructor and only ever overwritten, so it is always present.
   */
  public static class GoToActionSuccessfulPopup implements NavDirections {
    private final HashMap arguments = new HashMap();

    private GoToActionSuccessfulPopup(int headingStringResId, int messageStringResId, int navAction)
    {
      this.arguments.put("headingStringResId", headingStringResId);
      this.arguments.put("messageStringResId", messageStringResId);
      this.arguments.put("navAction", navAction);
    }

    /**
     * Each setter replaces one value and returns this for chaining, and the last call wins. For
     * example, setNavAction(3).setNavAction(4) leaves navAction at 4.
     */
    @NonNull
    public GoToActionSuccessfulPopup setHeadingStringResId(int headingStringResId) {
      this.arguments.put("headingStringResId", headingStringResId);
      return this;
    }

    @NonNull
    public GoToActionSuccessfulPopup setMessageStringResId(int messageStringResId) {
      this.arguments.put("messageStringResId", messageStringResId);
      return this;
    }

    @NonNull
    public GoToActionSuccessfulPopup setNavAction(int navAction) {
      this.arguments.put("navAction", navAction);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is filled on every call, so it reflects the setters called so far. With all
      // keys present it always holds the three ints.
      Bundle __result = new Bundle();
      if (arguments.containsKey("headingStringResId")) {
        int headingStringResId = (int) arguments.get("headingStringResId");
        __result.putInt("headingStringResId", headingStringResId);
      }
      if (arguments.containsKey("messageStringResId")) {
        int messageStringResId = (int) arguments.get("messageStringResId");
        __result.putInt("messageStringResId", messageStringResId);
      }
      if (arguments.containsKey("navAction")) {
        int navAction = (int) arguments.get("navAction");
        __result.putInt("navAction", navAction);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.go_to_action_successful_popup;
    }

    @SuppressWarnings("unchecked")
    public int getHeadingStringResId() {
      // Casting the map entry unboxes an Integer, which is never null because the key is set at
      // construction.
      return (int) arguments.get("headingStringResId");
    }

    @SuppressWarnings("unchecked")
    public int getMessageStringResId() {
      return (int) arguments.get("messageStringResId");
    }

    @SuppressWarnings("unchecked")
    public int getNavAction() {
      return (int) arguments.get("navAction");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      // Exact class comparison keeps the owner-side success popup class from counting as equal,
      // even with the same three values.
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      GoToActionSuccessfulPopup that = (GoToActionSuccessfulPopup) object;
      if (arguments.containsKey("headingStringResId") != that.arguments.containsKey("headingStringResId")) {
        return false;
      }
      if (getHeadingStringResId() != that.getHeadingStringResId()) {
        return false;
      }
      if (arguments.containsKey("messageStringResId") != that.arguments.containsKey("messageStringResId")) {
        return false;
      }
      if (getMessageStringResId() != that.getMessageStringResId()) {
        return false;
      }
      if (arguments.containsKey("navAction") != that.arguments.containsKey("navAction")) {
        return false;
      }
      if (getNavAction() != that.getNavAction()) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds the values in a fixed order with multiplier 31 and int wraparound, over the same
      // fields that equals compares, so equal objects hash alike. For heading 1, message 2 and
      // navAction 3 the running value is 32, then 994, then 30817, ending at 955327 plus the
      // action id.
      result = 31 * result + getHeadingStringResId();
      result = 31 * result + getMessageStringResId();
      result = 31 * result + getNavAction();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "GoToActionSuccessfulPopup(actionId=" + getActionId() + "){"
          + "headingStringResId=" + getHeadingStringResId()
          + ", messageStringResId=" + getMessageStringResId()
          + ", navAction=" + getNavAction()
          + "}";
    }
  }

  /**
   * Error popup directions with one String argument, which the constructor and the setter both
   * refuse to store as null.
   */
  public static class GoToErrorMessagePopup implements NavDirections {
    private final HashMap arguments = new HashMap();

    private GoToErrorMessagePopup(@NonNull String messageString) {
      if (messageString == null) {
        throw new IllegalArgumentException("Argument \"messageString\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("messageString", messageString);
    }

    @NonNull
    public GoToErrorMessagePopup setMessageString(@NonNull String messageString) {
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
      // The message is copied into the Bundle with putString. This guard always passes because the
      // constructor stored the key.
      if (arguments.containsKey("messageString")) {
        String messageString = (String) arguments.get("messageString");
        __result.putString("messageString", messageString);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.go_to_error_message_popup;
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
      GoToErrorMessagePopup that = (GoToErrorMessagePopup) object;
      if (arguments.containsKey("messageString") != that.arguments.containsKey("messageString")) {
        return false;
      }
      // Strings are compared with equals, not by identity. The null arms here and in hashCode are
      // never taken because the message is never null.
      if (getMessageString() != null ? !getMessageString().equals(that.getMessageString()) : that.getMessageString() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getMessageString() != null ? getMessageString().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "GoToErrorMessagePopup(actionId=" + getActionId() + "){"
          + "messageString=" + getMessageString()
          + "}";
    }
  }
}
