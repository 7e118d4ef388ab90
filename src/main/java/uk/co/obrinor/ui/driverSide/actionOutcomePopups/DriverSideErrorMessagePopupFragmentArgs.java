/*
 * Carries the required message and title strings for the error-message popup in a raw HashMap. It
 * reads them from a Bundle or a SavedStateHandle and writes them back to either. The only sources
 * of instances are fromBundle, fromSavedStateHandle and Builder.build. Each of these stores both
 * keys or throws IllegalArgumentException first, so every instance holds both strings. Equality
 * and hashing are by value over those two strings.
 */
package uk.co.obrinor.ui.driverSide.actionOutcomePopups;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class DriverSideErrorMessagePopupFragmentArgs implements NavArgs {
  /**
   * Entries use the names "messageString" and "titleString". The same spellings must appear in
   * every from-method and to-method, or values are lost between them.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Creates an instance with no entries. It is used only by the static readers, which add both
   * keys or throw.
   */
  private DriverSideErrorMessagePopupFragmentArgs() {
  }

  private DriverSideErrorMessagePopupFragmentArgs(HashMap argumentsMap) {
    // Copies rather than keeps the passed map, so the Builder's later edits cannot reach this
    // instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DriverSideErrorMessagePopupFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DriverSideErrorMessagePopupFragmentArgs __result = new DriverSideErrorMessagePopupFragmentArgs();
    // Points the bundle at this class's loader before reading, so stored values unmarshal with the
    // app's own classes.
    bundle.setClassLoader(DriverSideErrorMessagePopupFragmentArgs.class.getClassLoader());
    // An absent key and a key mapped to null both raise IllegalArgumentException. The title is
    // checked only after the message has passed.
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
    if (bundle.containsKey("titleString")) {
      String titleString;
      titleString = bundle.getString("titleString");
      if (titleString == null) {
        throw new IllegalArgumentException("Argument \"titleString\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("titleString", titleString);
    } else {
      throw new IllegalArgumentException("Required argument \"titleString\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DriverSideErrorMessagePopupFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    // Performs the same presence-then-null checks as fromBundle, in the same order, but against
    // the handle.
    DriverSideErrorMessagePopupFragmentArgs __result = new DriverSideErrorMessagePopupFragmentArgs();
    if (savedStateHandle.contains("messageString")) {
      String messageString;
      messageString = savedStateHandle.get("messageString");
      if (messageString == null) {
        throw new IllegalArgumentException("Argument \"messageString\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("messageString", messageString);
    } else {
      throw new IllegalArgumentException("Required argument \"messageString\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("titleString")) {
      String titleString;
      titleString = savedStateHandle.get("titleString");
      if (titleString == null) {
        throw new IllegalArgumentException("Argument \"titleString\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("titleString", titleString);
    } else {
      throw new IllegalArgumentException("Required argument \"titleString\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getMessageString() {
    // Casting is sound because only Strings are ever stored under this key.
    return (String) arguments.get("messageString");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTitleString() {
    return (String) arguments.get("titleString");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Keys are copied only when present. Because every instance has both keys, the bundle always
    // ends up with both strings, which fromBundle accepts.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Produces a fresh handle with the same keys as toBundle, readable by fromSavedStateHandle.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("messageString")) {
      String messageString = (String) arguments.get("messageString");
      __result.set("messageString", messageString);
    }
    if (arguments.containsKey("titleString")) {
      String titleString = (String) arguments.get("titleString");
      __result.set("titleString", titleString);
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
    DriverSideErrorMessagePopupFragmentArgs that = (DriverSideErrorMessagePopupFragmentArgs) object;
    // Presence of each key must match before its value is compared with equals. Two nulls count as
    // equal values.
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
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    // Folds the two hashes as 31 * (31 + messageHash) + titleHash, wrapping on int overflow.
    // Message "x" (hash 120) with title "y" (hash 121) gives 31 * 151 + 121 = 4802.
    int result = 1;
    result = 31 * result + (getMessageString() != null ? getMessageString().hashCode() : 0);
    result = 31 * result + (getTitleString() != null ? getTitleString().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "DriverSideErrorMessagePopupFragmentArgs{"
        + "messageString=" + getMessageString()
        + ", titleString=" + getTitleString()
        + "}";
  }

  /**
   * Mutable builder whose every write rejects null. Both keys are set at construction, so any
   * built instance holds both strings.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String messageString, @NonNull String titleString) {
      if (messageString == null) {
        throw new IllegalArgumentException("Argument \"messageString\" is marked as non-null but was passed a null value.");
      }
      // The message goes in before the title is checked. A null title still throws, so no
      // half-filled builder reaches a caller.
      this.arguments.put("messageString", messageString);
      if (titleString == null) {
        throw new IllegalArgumentException("Argument \"titleString\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("titleString", titleString);
    }

    /**
     * Takes a copy of the original's entries, so edits here leave the original args unchanged.
     */
    public Builder(@NonNull DriverSideErrorMessagePopupFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DriverSideErrorMessagePopupFragmentArgs build() {
      // The built instance copies the map, so setting values on the builder afterwards does not
      // change it.
      DriverSideErrorMessagePopupFragmentArgs result = new DriverSideErrorMessagePopupFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setMessageString(@NonNull String messageString) {
      if (messageString == null) {
        throw new IllegalArgumentException("Argument \"messageString\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("messageString", messageString);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setTitleString(@NonNull String titleString) {
      if (titleString == null) {
        throw new IllegalArgumentException("Argument \"titleString\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("titleString", titleString);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getMessageString() {
      return (String) arguments.get("messageString");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getTitleString() {
      return (String) arguments.get("titleString");
    }
  }
}
