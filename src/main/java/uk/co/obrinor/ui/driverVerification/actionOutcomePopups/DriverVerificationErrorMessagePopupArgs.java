/*
 * Holds the two required string arguments, a message and a title, for the driver verification
 * error popup, kept by name in a private map. Instances come from fromBundle or
 * fromSavedStateHandle, which reject a missing or null value with IllegalArgumentException, or
 * from the nested Builder, which applies the same null checks. toBundle and toSavedStateHandle
 * write the same keys back out, so a round trip keeps both values. equals and hashCode look at
 * those two strings, so instances with the same message and title are equal.
 */
package uk.co.obrinor.ui.driverVerification.actionOutcomePopups;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class DriverVerificationErrorMessagePopupArgs implements NavArgs {
  /**
   * Maps the keys "messageString" and "titleString" to String values; the constructors fill it and
   * no public method of this class changes it afterwards.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Starts with an empty map, which fromBundle and fromSavedStateHandle then fill after checking
   * each value.
   */
  private DriverVerificationErrorMessagePopupArgs() {
  }

  @SuppressWarnings("unchecked")
  private DriverVerificationErrorMessagePopupArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DriverVerificationErrorMessagePopupArgs fromBundle(@NonNull Bundle bundle) {
    DriverVerificationErrorMessagePopupArgs __result = new DriverVerificationErrorMessagePopupArgs();
    // Sets the bundle's class loader to this class's loader before any value is read, so parcelled
    // values are unmarshalled with the app's class loader.
    bundle.setClassLoader(DriverVerificationErrorMessagePopupArgs.class.getClassLoader());
    // The message is checked first, so when both keys are absent the exception names messageString
    // rather than titleString.
    if (bundle.containsKey("messageString")) {
      String messageString;
      messageString = bundle.getString("messageString");
      // A key that is present but mapped to null is rejected just like a missing key, which keeps
      // both getters from returning null.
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
  public static DriverVerificationErrorMessagePopupArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    DriverVerificationErrorMessagePopupArgs __result = new DriverVerificationErrorMessagePopupArgs();
    // Applies the same presence and null rules as fromBundle but reads a SavedStateHandle, so no
    // class loader is set here.
    if (savedStateHandle.contains("messageString")) {
      String messageString;
      // The generic get is assigned to a String, so a stored value of another type would fail here
      // with ClassCastException.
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
    // Returns the stored value as is; it is non-null for instances made through the factories or
    // the Builder, since each of them rejects null.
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
    // The containsKey guards write only keys that are present; for instances from the factories
    // both always are. Example: message "Upload failed" and title "Error" give a bundle with
    // exactly those two string entries, which fromBundle reads back into an equal instance.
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
    // Mirrors toBundle, writing the same keys and values into a new SavedStateHandle.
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

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    DriverVerificationErrorMessagePopupArgs that = (DriverVerificationErrorMessagePopupArgs) object;
    // Key presence is compared before the value, so a missing key and a key mapped to null still
    // count as different.
    if (arguments.containsKey("messageString") != that.arguments.containsKey("messageString")) {
      return false;
    }
    // Null-safe comparison: the values match when both are null or when equals holds between them.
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
  public int hashCode() {
    // Combines the two values with the usual 31 multiplier: with message hash m and title hash t
    // the result is 31*(31*1+m)+t, that is 961+31m+t. It uses the same fields as equals, so equal
    // instances hash alike.
    int __result = 1;
    __result = 31 * __result + (getMessageString() != null ? getMessageString().hashCode() : 0);
    __result = 31 * __result + (getTitleString() != null ? getTitleString().hashCode() : 0);
    return __result;
  }

  @Override
  public String toString() {
    return "DriverVerificationErrorMessagePopupArgs{" +
        "messageString=" + getMessageString() +
        ", titleString=" + getTitleString() +
        "}";
  }

  /**
   * Mutable holder for the two arguments; build takes a snapshot of its current values.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull DriverVerificationErrorMessagePopupArgs original) {
      // Copies the original's entries, so setters called on this builder leave the original
      // instance unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String messageString, @NonNull String titleString) {
      // The message is checked and stored before the title is checked, but a null title still
      // throws from the constructor, so no half-filled builder escapes.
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
    @SuppressWarnings("unchecked")
    public DriverVerificationErrorMessagePopupArgs build() {
      // Each call creates a new instance with its own copy of the map, so the builder can be
      // reused and later setters never change results already built.
      DriverVerificationErrorMessagePopupArgs result = new DriverVerificationErrorMessagePopupArgs(arguments);
      return result;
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

    @NonNull
    @SuppressWarnings("unchecked")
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
