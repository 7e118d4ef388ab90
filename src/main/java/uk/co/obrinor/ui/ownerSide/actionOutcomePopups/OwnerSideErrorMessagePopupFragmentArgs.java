/*
 * Carries one required non-null String argument, messageString, for the error-message popup. The
 * factories read it from a Bundle or SavedStateHandle and throw IllegalArgumentException if the
 * key is absent or holds null. The Builder rejects null both on construction and in its setter, so
 * every instance holds a non-null message. toBundle and toSavedStateHandle write it back under the
 * same key, and equals and hashCode compare it by String content.
 */
package uk.co.obrinor.ui.ownerSide.actionOutcomePopups;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OwnerSideErrorMessagePopupFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private OwnerSideErrorMessagePopupFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private OwnerSideErrorMessagePopupFragmentArgs(HashMap argumentsMap
      ) {
    arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OwnerSideErrorMessagePopupFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OwnerSideErrorMessagePopupFragmentArgs __result = new OwnerSideErrorMessagePopupFragmentArgs();
    // Set before getString so that any parcelled contents unmarshal with this app's class loader.
    bundle.setClassLoader(OwnerSideErrorMessagePopupFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("messageString")) {
      String messageString;
      messageString = bundle.getString("messageString");
      // Catches a key that is stored with a null value, which containsKey still accepts; both this
      // case and a missing key are rejected, but with different messages.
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
  @SuppressWarnings("unchecked")
  public static OwnerSideErrorMessagePopupFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    OwnerSideErrorMessagePopupFragmentArgs __result = new OwnerSideErrorMessagePopupFragmentArgs();
    if (savedStateHandle.contains("messageString")) {
      String messageString;
      // A stored value that is not a String throws ClassCastException on this assignment instead
      // of IllegalArgumentException.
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

  /**
   * Never returns null, since every path that stores the key checks for null first.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public String getMessageString() {
    return (String) arguments.get("messageString");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("messageString")) {
      String messageString = (String) arguments.get("messageString");
      __result.putString("messageString", messageString);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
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
    OwnerSideErrorMessagePopupFragmentArgs that = (OwnerSideErrorMessagePopupFragmentArgs) object;
    if (arguments.containsKey("messageString") != that.arguments.containsKey("messageString")) {
      return false;
    }
    // Compares by content, not by reference, so args built from two separate strings that both
    // read "Network error" are equal.
    if (getMessageString() != null ? !getMessageString().equals(that.getMessageString()) : that.getMessageString() != null) {
      return false;
    }
    return true;
  }

  /**
   * Works out to 31 plus the message's hash; for the message "a" (hash 97) the result is 128,
   * which agrees with equals because both use content.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getMessageString() != null ? getMessageString().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OwnerSideErrorMessagePopupFragmentArgs{"
        + "messageString=" + getMessageString()
        + "}";
  }

  /**
   * Each build copies this map, so later setMessageString calls leave earlier results unchanged.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the existing instance's message so it can be replaced without altering the original.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull OwnerSideErrorMessagePopupFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String messageString) {
      if (messageString == null) {
        throw new IllegalArgumentException("Argument \"messageString\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("messageString", messageString);
    }

    @NonNull
    public OwnerSideErrorMessagePopupFragmentArgs build() {
      OwnerSideErrorMessagePopupFragmentArgs result = new OwnerSideErrorMessagePopupFragmentArgs(arguments);
      return result;
    }

    /**
     * Rejects null with the same exception the factories use, and returns this for chaining.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setMessageString(@NonNull String messageString) {
      if (messageString == null) {
        throw new IllegalArgumentException("Argument \"messageString\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("messageString", messageString);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMessageString() {
      return (String) arguments.get("messageString");
    }
  }
}
