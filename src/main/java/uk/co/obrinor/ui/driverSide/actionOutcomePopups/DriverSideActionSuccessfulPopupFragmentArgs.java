/*
 * Holds the two required strings for the action-successful popup, a message and a title, in one
 * raw HashMap and converts them to and from a Bundle or a SavedStateHandle. Instances come only
 * from fromBundle, fromSavedStateHandle or Builder.build. Each of those paths either stores both
 * keys or throws IllegalArgumentException, so every instance carries both strings. The to-methods
 * write the same keys that the from-methods read, so a round trip gives back an equal object.
 */
package uk.co.obrinor.ui.driverSide.actionOutcomePopups;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class DriverSideActionSuccessfulPopupFragmentArgs implements NavArgs {
  /**
   * Keyed by the literal names "messageString" and "titleString". Every reader and writer here
   * must use the same spellings, or a round trip drops the value and fromBundle throws.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Leaves the map empty. Only the static factories call this, and they fill both keys before
   * returning the instance.
   */
  private DriverSideActionSuccessfulPopupFragmentArgs() {
  }

  /**
   * Copies the entries into this instance's own map, so the Builder that passes its map in keeps
   * separate storage.
   */
  private DriverSideActionSuccessfulPopupFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DriverSideActionSuccessfulPopupFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DriverSideActionSuccessfulPopupFragmentArgs __result = new DriverSideActionSuccessfulPopupFragmentArgs();
    // Sets this class's loader on the bundle before any read, so values in it unmarshal with the
    // app's classes.
    bundle.setClassLoader(DriverSideActionSuccessfulPopupFragmentArgs.class.getClassLoader());
    // The arguments are checked one after the other, and a missing key and a null value both
    // throw. A bundle holding only the message passes the first check and then fails on the title.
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
  public static DriverSideActionSuccessfulPopupFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    // Applies the same two checks in the same order as fromBundle, but reads typed values from the
    // handle.
    DriverSideActionSuccessfulPopupFragmentArgs __result = new DriverSideActionSuccessfulPopupFragmentArgs();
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
    // The cast holds because every path that stores this key stores a String.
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
    // Each key is written only if it is present. Since every instance holds both keys, the bundle
    // always gets both strings.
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
    // Writes the same keys as toBundle into a new handle, which fromSavedStateHandle can read
    // back.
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
    DriverSideActionSuccessfulPopupFragmentArgs that = (DriverSideActionSuccessfulPopupFragmentArgs) object;
    // Key presence is compared before each value. Values are then compared with equals, and two
    // nulls count as equal.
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
    // Computes 31 * (31 + messageHash) + titleHash with int wrap-around. For message "a" (hash 97)
    // and title "b" (hash 98) this gives 31 * 128 + 98 = 4066.
    int result = 1;
    result = 31 * result + (getMessageString() != null ? getMessageString().hashCode() : 0);
    result = 31 * result + (getTitleString() != null ? getTitleString().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "DriverSideActionSuccessfulPopupFragmentArgs{"
        + "messageString=" + getMessageString()
        + ", titleString=" + getTitleString()
        + "}";
  }

  /**
   * Mutable builder that rejects null on every write. The two-string constructor sets both keys,
   * so build cannot produce an instance that is missing one.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String messageString, @NonNull String titleString) {
      if (messageString == null) {
        throw new IllegalArgumentException("Argument \"messageString\" is marked as non-null but was passed a null value.");
      }
      // The message is stored before the title is checked, but a null title still throws, so no
      // builder leaves the constructor with only one key set.
      this.arguments.put("messageString", messageString);
      if (titleString == null) {
        throw new IllegalArgumentException("Argument \"titleString\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("titleString", titleString);
    }

    /**
     * Copies the original's entries, so setters on this builder change only the builder and never
     * the original args.
     */
    public Builder(@NonNull DriverSideActionSuccessfulPopupFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DriverSideActionSuccessfulPopupFragmentArgs build() {
      // The private constructor copies this map, so later setter calls on the builder do not alter
      // an instance that is already built.
      DriverSideActionSuccessfulPopupFragmentArgs result = new DriverSideActionSuccessfulPopupFragmentArgs(arguments);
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
