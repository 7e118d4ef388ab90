/*
 * Holds the one required string argument, messageString, for the registration error popup, and
 * converts it to and from Bundle, SavedStateHandle and object form. fromBundle and
 * fromSavedStateHandle each require the key to be present and non-null before storing it in a
 * private map, and throw otherwise. toBundle and toSavedStateHandle write the value back only when
 * the map holds it. Builder either copies an existing instance or starts from a message, checks
 * each setter for null, and build copies its map into a new instance.
 */
package uk.co.obrinor.ui.registerUser;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ErrorPopupForRegisterUserArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; "messageString" is the only key this class reads or writes,
   * and the cast on each read is needed because the map is untyped.
   */
  private final HashMap arguments = new HashMap();

  private ErrorPopupForRegisterUserArgs() {
  }

  /**
   * putAll copies the entries, so a Builder that later changes its own map does not alter an
   * instance it has already built.
   */
  private ErrorPopupForRegisterUserArgs(HashMap argumentsMap) {
    arguments.putAll(argumentsMap);
  }

  @NonNull
  public static ErrorPopupForRegisterUserArgs fromBundle(@NonNull Bundle bundle) {
    ErrorPopupForRegisterUserArgs __result = new ErrorPopupForRegisterUserArgs();
    // Bundle uses this class loader when it unparcels stored values, so it is set before any value
    // is read.
    bundle.setClassLoader(ErrorPopupForRegisterUserArgs.class.getClassLoader());
    // A missing key and a null value fail differently: with no key the missing-argument error is
    // thrown, while a bundle built with putString("messageString", null) passes this check and
    // then fails on the null test below.
    if (bundle.containsKey("messageString")) {
      String messageString;
      messageString = bundle.getString("messageString");
      if (messageString == null) {
        throw new IllegalArgumentException("Argument \"messageString\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("messageString", messageString);
    } else {
      throw new IllegalArgumentException("Required argument \"messageString\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public static ErrorPopupForRegisterUserArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ErrorPopupForRegisterUserArgs __result = new ErrorPopupForRegisterUserArgs();
    // Applies the same two checks as fromBundle, reading from a SavedStateHandle, which needs no
    // class loader step.
    if (savedStateHandle.contains("messageString")) {
      String messageString;
      // The generic get is cast to String on assignment, so a value of another type stored under
      // this key throws ClassCastException here.
      messageString = savedStateHandle.get("messageString");
      if (messageString == null) {
        throw new IllegalArgumentException("Argument \"messageString\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("messageString", messageString);
    } else {
      throw new IllegalArgumentException("Required argument \"messageString\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public String getMessageString() {
    return (String) arguments.get("messageString");
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The containsKey guard leaves the key out of the bundle rather than writing null when the map
    // lacks it.
    if (arguments.containsKey("messageString")) {
      String messageString = (String) arguments.get("messageString");
      __result.putString("messageString", messageString);
    }
    return __result;
  }

  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Creates a new handle on every call, so later changes to the handle do not reach this object,
    // and the reverse is also true.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("messageString")) {
      String messageString = (String) arguments.get("messageString");
      __result.set("messageString", messageString);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ErrorPopupForRegisterUserArgs that = (ErrorPopupForRegisterUserArgs) object;
    // First compares whether each object holds the key, then compares the values with a null-safe
    // check; two instances built from "Email taken" are equal, while one built from "Email taken"
    // and one built from "Bad code" are not.
    if (arguments.containsKey("messageString") != that.arguments.containsKey("messageString")) {
      return false;
    }
    if (getMessageString() != null ? !getMessageString().equals(that.getMessageString()) : that.getMessageString() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the same single value as equals, so equal instances give equal hashes; a null message
    // adds 0, giving a result of 31.
    result = 31 * result + (getMessageString() != null ? getMessageString().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ErrorPopupForRegisterUserArgs{"
        + "messageString=" + getMessageString()
        + "}";
  }

  /**
   * Assembles an instance step by step; each build() call returns a separate object.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's map, so changes made through this builder leave the original
     * untouched.
     */
    public Builder(@NonNull ErrorPopupForRegisterUserArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String messageString) {
      if (messageString == null) {
        throw new IllegalArgumentException("Argument \"messageString\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("messageString", messageString);
    }

    @NonNull
    public ErrorPopupForRegisterUserArgs build() {
      // Uses the private map-copying constructor, so one builder can produce several independent
      // instances and be changed between builds.
      ErrorPopupForRegisterUserArgs result = new ErrorPopupForRegisterUserArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setMessageString(@NonNull String messageString) {
      if (messageString == null) {
        throw new IllegalArgumentException("Argument \"messageString\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("messageString", messageString);
      return this;
    }

    @NonNull
    public String getMessageString() {
      return (String) arguments.get("messageString");
    }
  }
}
