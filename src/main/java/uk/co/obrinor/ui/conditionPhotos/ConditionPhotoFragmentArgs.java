/*
 * Holds the single required navigation argument photoUrl as a string in a raw HashMap keyed by
 * argument name. Instances come only from fromBundle, fromSavedStateHandle or the nested Builder.
 * Each of these rejects a missing or null photoUrl, so every built instance maps photoUrl to a
 * non-null string. toBundle and toSavedStateHandle write the same key back out, so the value
 * round-trips between those two storage forms and this object. Equality and hashing depend only on
 * that one value.
 */
package uk.co.obrinor.ui.conditionPhotos;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ConditionPhotoFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name. The only key ever stored is photoUrl, and its value is always a
   * String.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private ConditionPhotoFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ConditionPhotoFragmentArgs(HashMap argumentsMap) {
    // Copies the entries rather than sharing the map, so later Builder setters cannot change an
    // instance that is already built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ConditionPhotoFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ConditionPhotoFragmentArgs __result = new ConditionPhotoFragmentArgs();
    // Attaches this class's loader to the bundle before any value is read from it.
    bundle.setClassLoader(ConditionPhotoFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("photoUrl")) {
      String photoUrl;
      photoUrl = bundle.getString("photoUrl");
      // A key that is present but holds null is rejected just like an absent key. For example, a
      // bundle holding photoUrl=null throws here instead of letting getPhotoUrl return null later.
      if (photoUrl == null) {
        throw new IllegalArgumentException("Argument \"photoUrl\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("photoUrl", photoUrl);
    } else {
      throw new IllegalArgumentException("Required argument \"photoUrl\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public static ConditionPhotoFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ConditionPhotoFragmentArgs __result = new ConditionPhotoFragmentArgs();
    // Applies the same presence and null checks as fromBundle, but reads from a SavedStateHandle
    // and has no class-loader step.
    if (savedStateHandle.contains("photoUrl")) {
      String photoUrl;
      photoUrl = savedStateHandle.get("photoUrl");
      if (photoUrl == null) {
        throw new IllegalArgumentException("Argument \"photoUrl\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("photoUrl", photoUrl);
    } else {
      throw new IllegalArgumentException("Required argument \"photoUrl\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings({"unchecked","Cast"})
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ConditionPhotoFragmentArgs that = (ConditionPhotoFragmentArgs) object;
    // Presence is compared before the values, so an instance that has the key and one that lacks
    // it are unequal.
    if (arguments.containsKey("photoUrl") != that.arguments.containsKey("photoUrl")) {
      return false;
    }
    // The comparison is null-safe, so two null values count as equal.
    if (getPhotoUrl() != null ? !getPhotoUrl().equals(that.getPhotoUrl()) : that.getPhotoUrl() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings({"unchecked","Cast"})
  @NonNull
  public String getPhotoUrl() {
    // The unchecked cast holds because every path that writes this key stores a String.
    return (String) arguments.get("photoUrl");
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the usual 31-multiplier pattern starting from 1, so equal photoUrl values give equal
    // hashes. For example, a null value yields 31 * 1 + 0 = 31.
    result = 31 * result + (getPhotoUrl() != null ? getPhotoUrl().hashCode() : 0);
    return result;
  }

  @SuppressWarnings({"unchecked","Cast"})
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key is written only if it is present. Every built instance has it, so the returned
    // bundle always carries photoUrl.
    if (arguments.containsKey("photoUrl")) {
      String photoUrl = (String) arguments.get("photoUrl");
      __result.putString("photoUrl", photoUrl);
    }
    return __result;
  }

  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Mirrors toBundle, so fromSavedStateHandle can read the result back.
    if (arguments.containsKey("photoUrl")) {
      String photoUrl = (String) arguments.get("photoUrl");
      __result.set("photoUrl", photoUrl);
    }
    return __result;
  }

  @Override
  public String toString() {
    return "ConditionPhotoFragmentArgs{"
        + "photoUrl=" + getPhotoUrl()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ConditionPhotoFragmentArgs original) {
      // Starts from a copy of an existing instance's map, so setters on this builder leave that
      // instance unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String photoUrl) {
      // Rejecting null here means any instance built from this constructor already holds a valid
      // photoUrl.
      if (photoUrl == null) {
        throw new IllegalArgumentException("Argument \"photoUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("photoUrl", photoUrl);
    }

    @NonNull
    public ConditionPhotoFragmentArgs build() {
      // The constructor copies the map, so one Builder can produce several independent instances.
      ConditionPhotoFragmentArgs result = new ConditionPhotoFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings({"unchecked","UnusedReturnValue"})
    @NonNull
    public Builder setPhotoUrl(@NonNull String photoUrl) {
      if (photoUrl == null) {
        throw new IllegalArgumentException("Argument \"photoUrl\" is marked as non-null but was passed a null value.");
      }
      // Overwrites any earlier value and returns the builder so calls can be chained.
      this.arguments.put("photoUrl", photoUrl);
      return this;
    }

    @SuppressWarnings({"unchecked","Cast"})
    @NonNull
    public String getPhotoUrl() {
      return (String) arguments.get("photoUrl");
    }
  }
}
