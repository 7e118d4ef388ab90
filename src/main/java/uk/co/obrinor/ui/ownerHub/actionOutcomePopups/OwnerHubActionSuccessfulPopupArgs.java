/*
 * Carries three integer navigation arguments for a success popup (a heading string resource, a
 * message string resource and a navigation action ID) in a map keyed by argument name. It converts
 * them to and from a Bundle or a SavedStateHandle. The two static factories require all three keys
 * and throw IllegalArgumentException at the first one missing. The Builder sets all three in one
 * constructor or copies an existing instance, so every instance holds all three keys, and the
 * getters, equals, hashCode and toString rely on that.
 */
package uk.co.obrinor.ui.ownerHub.actionOutcomePopups;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OwnerHubActionSuccessfulPopupArgs implements NavArgs {
  /**
   * Raw map from argument name to boxed Integer; each construction path puts all three keys before
   * the instance is returned.
   */
  private final HashMap arguments = new HashMap();
  /**
   * Used only by the two factories, which fill the map or throw before returning.
   */
  private OwnerHubActionSuccessfulPopupArgs() {
  }

  /**
   * Copies the entries, so Builder setter calls made after build() do not change an instance
   * already built.
   */
  private OwnerHubActionSuccessfulPopupArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static OwnerHubActionSuccessfulPopupArgs fromBundle(@NonNull Bundle bundle) {
    OwnerHubActionSuccessfulPopupArgs __result = new OwnerHubActionSuccessfulPopupArgs();
    // Sets this class's loader on the bundle before any read, so values it unparcels resolve
    // against the app's classes.
    bundle.setClassLoader(OwnerHubActionSuccessfulPopupArgs.class.getClassLoader());
    // Keys are checked in the order heading, message, navAction, so a bundle missing several keys
    // reports only the first one. containsKey proves the key is present, but getInt returns 0 if
    // the stored value is not an int.
    if (bundle.containsKey("headingStringResId")) {
      int headingStringResId;
      headingStringResId = bundle.getInt("headingStringResId");
      __result.arguments.put("headingStringResId", headingStringResId);
    } else {
      throw new IllegalArgumentException("Required argument \"headingStringResId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("messageStringResId")) {
      int messageStringResId;
      messageStringResId = bundle.getInt("messageStringResId");
      __result.arguments.put("messageStringResId", messageStringResId);
    } else {
      throw new IllegalArgumentException("Required argument \"messageStringResId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("navAction")) {
      int navAction;
      navAction = bundle.getInt("navAction");
      __result.arguments.put("navAction", navAction);
    } else {
      throw new IllegalArgumentException("Required argument \"navAction\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static OwnerHubActionSuccessfulPopupArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    OwnerHubActionSuccessfulPopupArgs __result = new OwnerHubActionSuccessfulPopupArgs();
    if (savedStateHandle.contains("headingStringResId")) {
      int headingStringResId;
      // The cast unboxes an Object: a stored value that is not an Integer throws
      // ClassCastException, and a stored null throws NullPointerException.
      headingStringResId = (int) savedStateHandle.get("headingStringResId") ;
      __result.arguments.put("headingStringResId", headingStringResId);
    } else {
      throw new IllegalArgumentException("Required argument \"headingStringResId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("messageStringResId")) {
      int messageStringResId;
      messageStringResId = (int) savedStateHandle.get("messageStringResId") ;
      __result.arguments.put("messageStringResId", messageStringResId);
    } else {
      throw new IllegalArgumentException("Required argument \"messageStringResId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("navAction")) {
      int navAction;
      navAction = (int) savedStateHandle.get("navAction") ;
      __result.arguments.put("navAction", navAction);
    } else {
      throw new IllegalArgumentException("Required argument \"navAction\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getHeadingStringResId() {
    // Unboxes the stored Integer; the key is always present, as noted on the map field.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Writes only the keys present. Since all three always are, the result has all three and can
    // be read back by fromBundle.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Produces a fresh handle holding the same three keys, readable by fromSavedStateHandle.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("headingStringResId")) {
      int headingStringResId = (int) arguments.get("headingStringResId");
      __result.set("headingStringResId", headingStringResId);
    }
    if (arguments.containsKey("messageStringResId")) {
      int messageStringResId = (int) arguments.get("messageStringResId");
      __result.set("messageStringResId", messageStringResId);
    }
    if (arguments.containsKey("navAction")) {
      int navAction = (int) arguments.get("navAction");
      __result.set("navAction", navAction);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    OwnerHubActionSuccessfulPopupArgs that = (OwnerHubActionSuccessfulPopupArgs) object;
    // For each key in turn it compares presence first and then the unboxed value, returning false
    // at the first difference.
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
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    // Combines the three values with multiplier 31 in int arithmetic, which wraps on overflow. For
    // example heading 1, message 2, nav 3 gives 31*1+1=32, then 31*32+2=994, then 31*994+3=30817.
    // Equal instances hold equal values, so they get equal hashes.
    int result = 1;
    result = 31 * result + getHeadingStringResId();
    result = 31 * result + getMessageStringResId();
    result = 31 * result + getNavAction();
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    // Reads through the getters, so it prints the unboxed values of all three keys.
    return "OwnerHubActionSuccessfulPopupArgs{"
        + "headingStringResId=" + getHeadingStringResId()
        + ", messageStringResId=" + getMessageStringResId()
        + ", navAction=" + getNavAction()
        + "}";
  }

  /**
   * Mutable holder whose setters overwrite one key each and return this for chaining. Each build()
   * call copies the current map into a new, independent args instance, so one Builder can produce
   * several instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();
    /**
     * Starts from every key of an existing instance; the setters can then change single values.
     */
    public Builder(@NonNull OwnerHubActionSuccessfulPopupArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Requires all three values up front, which keeps the all-keys rule for every instance built.
     */
    public Builder(int headingStringResId, int messageStringResId, int navAction) {
      this.arguments.put("headingStringResId", headingStringResId);
      this.arguments.put("messageStringResId", messageStringResId);
      this.arguments.put("navAction", navAction);
    }

    @NonNull
    public OwnerHubActionSuccessfulPopupArgs build() {
      OwnerHubActionSuccessfulPopupArgs result = new OwnerHubActionSuccessfulPopupArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setHeadingStringResId(int headingStringResId) {
      this.arguments.put("headingStringResId", headingStringResId);
      return this;
    }

    @NonNull
    public Builder setMessageStringResId(int messageStringResId) {
      this.arguments.put("messageStringResId", messageStringResId);
      return this;
    }

    @NonNull
    public Builder setNavAction(int navAction) {
      this.arguments.put("navAction", navAction);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getHeadingStringResId() {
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
  }
}
