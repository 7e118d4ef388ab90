/*
 * Builds the navigation requests that the owner-side screens hand to the Navigation library. Each
 * static factory returns a NavDirections whose getActionId names an action in R.id and whose
 * getArguments supplies the Bundle the destination reads. Actions that carry values get their own
 * nested class. That class holds the values in a private map, filled by its constructor and by
 * chainable setters, and turns them into a Bundle only when getArguments is called. Every key is
 * stored at construction and never removed, so the getters, equals, hashCode and toString read
 * each key without a presence check.
 */
package uk.co.obrinor;

import android.os.Bundle;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class NavOwnerSideDirections {
  private NavOwnerSideDirections() {
  }

  /**
   * Actions without arguments use ActionOnlyNavDirections, which carries only the action id and an
   * empty argument bundle.
   */
  @NonNull
  public static NavDirections actionCloseCarDailyPricePopup() {
    return new ActionOnlyNavDirections(R.id.action_close_car_daily_price_popup);
  }

  @NonNull
  public static NavDirections goToOwnerSideChooseOccupationPopup() {
    return new ActionOnlyNavDirections(R.id.go_to_owner_side_ChooseOccupationPopup);
  }

  @NonNull
  public static NavDirections actionCloseOwnerSideChooseOccupationPopup() {
    return new ActionOnlyNavDirections(R.id.action_close_owner_side_ChooseOccupationPopup);
  }

  /**
   * All three values are required up front, and the setters on the returned object can change them
   * before getArguments is read. The values are plain ints with no range check, so a heading or
   * message id of 0 is stored and forwarded like any other.
   */
  @NonNull
  public static GoToOwnerActionSuccessfulPopup goToOwnerActionSuccessfulPopup(
      int headingStringResId, int messageStringResId, int navAction) {
    return new GoToOwnerActionSuccessfulPopup(headingStringResId, messageStringResId, navAction);
  }

  @NonNull
  public static NavDirections actionCloseOwnerActionSuccessfulPopup() {
    return new ActionOnlyNavDirections(R.id.action_close_owner_action_successful_popup);
  }

  /**
   * A null messageString makes the nested constructor throw IllegalArgumentException, so no
   * directions object is ever built without a message.
   */
  @NonNull
  public static GoToErrorMessagePopup goToErrorMessagePopup(@NonNull String messageString) {
    return new GoToErrorMessagePopup(messageString);
  }

  @NonNull
  public static NavDirections actionCloseOwnerSideErrorMessagePopup() {
    return new ActionOnlyNavDirections(R.id.action_close_owner_side_error_message_popup);
  }

  @NonNull
  public static NavDirections actionCloseEarnMoreMileageAllowancePopup() {
    return new ActionOnlyNavDirections(R.id.action_close_earn_more_mileage_allowance_popup);
  }

  @NonNull
  public static NavDirections actionCloseEarnMoreSetupQuickstartFragment() {
    return new ActionOnlyNavDirections(R.id.action_close_EarnMoreSetupQuickstartFragment);
  }

  @NonNull
  public static NavDirections actionCloseEarnMoreSetupInstantBookFragment() {
    return new ActionOnlyNavDirections(R.id.action_close_EarnMoreSetupInstantBookFragment);
  }

  /**
   * Directions for the action-successful popup with three int arguments. Instances with the same
   * three values and the same action id are equal and hash alike.
   */
  public static class GoToOwnerActionSuccessfulPopup implements NavDirections {
    /**
     * Maps each argument name to its boxed value. The map is a raw HashMap, so the casts in the
     * getters rely on each key only ever being written with one type, which the constructor and
     * setters keep.
     */
    private final HashMap arguments = new HashMap();

    private GoToOwnerActionSuccessfulPopup(int headingStringResId, int messageStringResId,
        int navAction) {
      this.arguments.put("headingStringResId", headingStringResId);
      this.arguments.put("messageStringResId", messageStringResId);
      this.arguments.put("navAction", navAction);
    }

    /**
     * Setters overwrite the entry in place and return this, so calls can be chained. For example,
     * goToOwnerActionSuccessfulPopup(a, b, c).setNavAction(d) ends with navAction d.
     */
    @NonNull
    public GoToOwnerActionSuccessfulPopup setHeadingStringResId(int headingStringResId) {
      this.arguments.put("headingStringResId", headingStringResId);
      return this;
    }

    @NonNull
    public GoToOwnerActionSuccessfulPopup setMessageStringResId(int messageStringResId) {
      this.arguments.put("messageStringResId", messageStringResId);
      return this;
    }

    @NonNull
    public GoToOwnerActionSuccessfulPopup setNavAction(int navAction) {
      this.arguments.put("navAction", navAction);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle is built on each call, so changes made through the setters after an earlier
      // call show up in the next one. The Bundle key names match the map keys one to one.
      Bundle __result = new Bundle();
      // These containsKey guards always pass for this class because the constructor stores all
      // three keys, so the result always holds three ints.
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
      return R.id.go_to_owner_action_successful_popup;
    }

    @SuppressWarnings("unchecked")
    public int getHeadingStringResId() {
      // Casting the entry unboxes the stored Integer; the key is always present, so this never
      // unboxes a null.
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
      // Comparing getClass rather than using instanceof means only this exact class can be equal,
      // not the same-named classes in other directions holders.
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      GoToOwnerActionSuccessfulPopup that = (GoToOwnerActionSuccessfulPopup) object;
      // Each argument is compared first on presence and then on value. With all keys always
      // present the presence checks never decide the result, so the values and the action id alone
      // do.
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
      // Mixes the three values and the action id with multiplier 31, wrapping on int overflow.
      // Example: heading 5, message 7 and navAction 9 give 36, then 1123, then 34822, and finally
      // 1079482 plus the action id.
      result = 31 * result + getHeadingStringResId();
      result = 31 * result + getMessageStringResId();
      result = 31 * result + getNavAction();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "GoToOwnerActionSuccessfulPopup(actionId=" + getActionId() + "){"
          + "headingStringResId=" + getHeadingStringResId()
          + ", messageStringResId=" + getMessageStringResId()
          + ", navAction=" + getNavAction()
          + "}";
    }
  }

  /**
   * Directions for the error popup carrying one String. The null check is repeated in the
   * constructor and in the setter, so the message can never be stored as null.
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
      // The message is written with putString under the same key name, and it is never null here
      // for the reason given on the class.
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
      // The null branches of this comparison and of hashCode are never taken, because the message
      // is never stored as null. Two instances built with "x" have equal strings and the same
      // action id, so they are equal.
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
