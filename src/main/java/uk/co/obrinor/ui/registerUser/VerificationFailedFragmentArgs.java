/*
 * Carries the required, non-null String reason handed to the verification failed screen, kept in a
 * raw HashMap under the key reason. fromBundle and fromSavedStateHandle throw
 * IllegalArgumentException both when the key is absent and when it maps to null. toBundle and
 * toSavedStateHandle write the value back under the same key. The nested Builder starts from a
 * reason or from a copy of another instance, and it rejects null in both its constructor and its
 * setter.
 */
package uk.co.obrinor.ui.registerUser;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class VerificationFailedFragmentArgs implements NavArgs {
  /**
   * Holds only the reason key once an instance has been filled by a factory or a Builder.
   */
  private final HashMap arguments = new HashMap();

  private VerificationFailedFragmentArgs() {
  }

  private VerificationFailedFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static VerificationFailedFragmentArgs fromBundle(@NonNull Bundle bundle) {
    VerificationFailedFragmentArgs __result = new VerificationFailedFragmentArgs();
    // Set before reading so that the bundle unparcels with this class's loader.
    bundle.setClassLoader(VerificationFailedFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("reason")) {
      String reason;
      reason = bundle.getString("reason");
      // A present key may still hold null, for example after putString("reason", null). That case
      // is rejected separately from the missing-key case.
      if (reason == null) {
        throw new IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("reason", reason);
    } else {
      throw new IllegalArgumentException("Required argument \"reason\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static VerificationFailedFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    VerificationFailedFragmentArgs __result = new VerificationFailedFragmentArgs();
    if (savedStateHandle.contains("reason")) {
      String reason;
      reason = savedStateHandle.get("reason");
      if (reason == null) {
        throw new IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("reason", reason);
    } else {
      throw new IllegalArgumentException("Required argument \"reason\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public String getReason() {
    // Marked non-null because every path that fills the map rejects a null reason.
    return (String) arguments.get("reason");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Copies the key only when it is present, keeping the bundle's keys in step with the map.
    if (arguments.containsKey("reason")) {
      String reason = (String) arguments.get("reason");
      __result.putString("reason", reason);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("reason")) {
      String reason = (String) arguments.get("reason");
      __result.set("reason", reason);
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
    VerificationFailedFragmentArgs that = (VerificationFailedFragmentArgs) object;
    if (arguments.containsKey("reason") != that.arguments.containsKey("reason")) {
      return false;
    }
    // Null-aware comparison: two null reasons count as equal; otherwise String.equals decides.
    if (getReason() != null ? !getReason().equals(that.getReason()) : that.getReason() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null reason contributes 0. Otherwise the hash is 31 plus the string's hash; for example,
    // reason "a" gives 31 + 97 = 128.
    result = 31 * result + (getReason() != null ? getReason().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VerificationFailedFragmentArgs{"
        + "reason=" + getReason()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull VerificationFailedFragmentArgs original) {
      // The original's reason is already non-null, so copying its map needs no further check.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String reason) {
      if (reason == null) {
        throw new IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reason", reason);
    }

    @NonNull
    public VerificationFailedFragmentArgs build() {
      // The constructor copies this map, so later setReason calls on the builder leave the
      // returned instance unchanged.
      VerificationFailedFragmentArgs result = new VerificationFailedFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setReason(@NonNull String reason) {
      // The same null guard as in the constructor, so a builder cannot end up holding a null
      // reason.
      if (reason == null) {
        throw new IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reason", reason);
      return this;
    }

    @NonNull
    public String getReason() {
      return (String) arguments.get("reason");
    }
  }
}
