/*
 * Holds the one required string argument, messageString, for the owner car error popup, stored in
 * a map under that literal key. Instances come only from fromBundle, fromSavedStateHandle or
 * Builder.build. Each of these paths either stores a non-null messageString or throws
 * IllegalArgumentException, so every instance carries it. toBundle and toSavedStateHandle write
 * the map back out under the same key, so a value survives a round trip through either form.
 * equals and hashCode depend only on that string.
 */
package uk.co.obrinor.ui.ownerHub.actionOutcomePopups;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class OwnerCarErrorMessagePopupFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value. The key text must match exactly in every reader and
   * writer here, because a mismatch makes fromBundle throw as if the argument were missing.
   */
  private final HashMap arguments = new HashMap();

  private OwnerCarErrorMessagePopupFragmentArgs() {
  }

  /**
   * Copies the given map rather than keeping it, so later Builder edits do not reach an args
   * object that was already built.
   */
  private OwnerCarErrorMessagePopupFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Sets the bundle's class loader before reading, then requires the key. An absent key throws the
   * missing-argument error, and a key mapped to null throws the non-null error. For example, a
   * bundle made by toBundle from messageString "Upload failed" yields an equal args object.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public static OwnerCarErrorMessagePopupFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OwnerCarErrorMessagePopupFragmentArgs __result = new OwnerCarErrorMessagePopupFragmentArgs();
    bundle.setClassLoader(OwnerCarErrorMessagePopupFragmentArgs.class.getClassLoader());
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

  /**
   * Makes the same checks as fromBundle, but casts the value to String, so a non-String stored
   * under the key throws ClassCastException instead.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static OwnerCarErrorMessagePopupFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    OwnerCarErrorMessagePopupFragmentArgs __result = new OwnerCarErrorMessagePopupFragmentArgs();
    if (savedStateHandle.contains("messageString")) {
      String messageString;
      messageString = (String) savedStateHandle.get("messageString");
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
   * Compares key presence first, then the two strings by value; null on both sides counts as
   * equal.
   */
  @SuppressWarnings({"unchecked", "ConstantConditions"})
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    OwnerCarErrorMessagePopupFragmentArgs that = (OwnerCarErrorMessagePopupFragmentArgs) object;
    if (arguments.containsKey("messageString") != that.arguments.containsKey("messageString")) {
      return false;
    }
    if (getMessageString() != null ? !getMessageString().equals(that.getMessageString()) : that.getMessageString() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings({"unchecked", "ConstantConditions"})
  @NonNull
  public String getMessageString() {
    return (String) arguments.get("messageString");
  }

  /**
   * Starts from 1 and folds in the string's hash once, so the result is 31 plus that hash. For "a"
   * (hash 97) the result is 128. This matches equals, which also looks only at this string.
   */
  @SuppressWarnings({"unchecked", "ConstantConditions"})
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getMessageString() != null ? getMessageString().hashCode() : 0);
    return result;
  }

  /**
   * Writes the key only if present; every instance has it, so the bundle always carries
   * messageString.
   */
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

  @SuppressWarnings({"unchecked", "ConstantConditions"})
  @Override
  public String toString() {
    return "OwnerCarErrorMessagePopupFragmentArgs{"
        + "messageString=" + getMessageString()
        + "}";
  }

  /**
   * Mutable copy of the arguments. Both constructors leave messageString set and setMessageString
   * rejects null, so build never produces an args object without it.
   */
  @SuppressWarnings("unchecked")
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull OwnerCarErrorMessagePopupFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String messageString) {
      if (messageString == null) {
        throw new IllegalArgumentException("Argument \"messageString\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("messageString", messageString);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OwnerCarErrorMessagePopupFragmentArgs build() {
      OwnerCarErrorMessagePopupFragmentArgs result = new OwnerCarErrorMessagePopupFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings({"unchecked", "ConstantConditions"})
    @NonNull
    public String getMessageString() {
      return (String) arguments.get("messageString");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setMessageString(@NonNull String messageString) {
      if (messageString == null) {
        throw new IllegalArgumentException("Argument \"messageString\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("messageString", messageString);
      return this;
    }
  }
}
