/*
 * Holds the single required argument for a navigation destination, a long ownerId, and moves it
 * between a Bundle, a SavedStateHandle and a plain map. fromBundle and fromSavedStateHandle read
 * the value and throw IllegalArgumentException when the key is missing. toBundle and
 * toSavedStateHandle write it back under the same key. Builder copies an existing instance or
 * starts from an id, and build() copies its map again, so later builder changes never reach a
 * built object.
 */
package uk.co.obrinor.ui.bookingRequest;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OtherUserOwnerProfileForRequestFragmentArgs implements NavArgs {
  /**
   * Every path that creates an instance puts ownerId here, so getOwnerId can unbox it without a
   * missing-key case.
   */
  private final HashMap arguments = new HashMap();

  private OtherUserOwnerProfileForRequestFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private OtherUserOwnerProfileForRequestFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OtherUserOwnerProfileForRequestFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OtherUserOwnerProfileForRequestFragmentArgs __result = new OtherUserOwnerProfileForRequestFragmentArgs();
    // Sets the class loader the bundle uses when unpacking its values, before any key is read.
    bundle.setClassLoader(OtherUserOwnerProfileForRequestFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("ownerId")) {
      long ownerId;
      ownerId = bundle.getLong("ownerId");
      __result.arguments.put("ownerId", ownerId);
    } else {
      throw new IllegalArgumentException("Required argument \"ownerId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OtherUserOwnerProfileForRequestFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    OtherUserOwnerProfileForRequestFragmentArgs __result = new OtherUserOwnerProfileForRequestFragmentArgs();
    // Same rule as fromBundle: no default exists, so a missing ownerId is an error rather than
    // zero.
    if (savedStateHandle.contains("ownerId")) {
      long ownerId;
      ownerId = savedStateHandle.get("ownerId");
      __result.arguments.put("ownerId", ownerId);
    } else {
      throw new IllegalArgumentException("Required argument \"ownerId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getOwnerId() {
    return (long) arguments.get("ownerId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("ownerId")) {
      long ownerId = (long) arguments.get("ownerId");
      __result.putLong("ownerId", ownerId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("ownerId")) {
      long ownerId = (long) arguments.get("ownerId");
      __result.set("ownerId", ownerId);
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
    // Compares key presence first and then the raw long values.
    OtherUserOwnerProfileForRequestFragmentArgs that = (OtherUserOwnerProfileForRequestFragmentArgs) object;
    if (arguments.containsKey("ownerId") != that.arguments.containsKey("ownerId")) {
      return false;
    }
    if (getOwnerId() != that.getOwnerId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the 64-bit id into an int by XOR-ing its high and low halves; ownerId 5 gives 31 + 5 =
    // 36, and ownerId 4294967296 gives 31 + 1 = 32.
    result = 31 * result + (int) (getOwnerId() ^ (getOwnerId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "OtherUserOwnerProfileForRequestFragmentArgs{"
        + "ownerId=" + getOwnerId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's map, so setting values on the builder leaves the original untouched.
     */
    public Builder(@NonNull OtherUserOwnerProfileForRequestFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(long ownerId) {
      this.arguments.put("ownerId", ownerId);
    }

    @NonNull
    public OtherUserOwnerProfileForRequestFragmentArgs build() {
      // The constructor copies this map with putAll, so the builder can be reused without changing
      // an already built result.
      OtherUserOwnerProfileForRequestFragmentArgs result = new OtherUserOwnerProfileForRequestFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setOwnerId(long ownerId) {
      this.arguments.put("ownerId", ownerId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public long getOwnerId() {
      return (long) arguments.get("ownerId");
    }
  }
}
