/*
 * Carries the one required long argument, driverId, into and out of the driver-profile-for-booking
 * screen. The value sits boxed in an untyped HashMap under the key "driverId". fromBundle and
 * fromSavedStateHandle fill the map or throw when the key is missing, while toBundle and
 * toSavedStateHandle write it back out. Builder edits a copy of the map, and build() copies it
 * again into a new instance.
 */
package uk.co.obrinor.ui.ownerBookings;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OtherUserDriverProfileForBookingFragmentArgs implements NavArgs {
  /**
   * Every getter unboxes the stored Long with a (long) cast, which would throw
   * NullPointerException if the key were absent. The public factories and Builder always put the
   * key.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private OtherUserDriverProfileForBookingFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private OtherUserDriverProfileForBookingFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OtherUserDriverProfileForBookingFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OtherUserDriverProfileForBookingFragmentArgs __result = new OtherUserDriverProfileForBookingFragmentArgs();
    bundle.setClassLoader(OtherUserDriverProfileForBookingFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("driverId")) {
      long driverId;
      // If the key holds a value of another type, Bundle.getLong falls back to 0 rather than
      // throwing. A driverId of 0 may therefore come from a mistyped entry.
      driverId = bundle.getLong("driverId");
      __result.arguments.put("driverId", driverId);
    } else {
      // There is no default value, so a missing driverId fails here rather than later in
      // getDriverId.
      throw new IllegalArgumentException("Required argument \"driverId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OtherUserDriverProfileForBookingFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    OtherUserDriverProfileForBookingFragmentArgs __result = new OtherUserDriverProfileForBookingFragmentArgs();
    if (savedStateHandle.contains("driverId")) {
      long driverId;
      // Assigning the generic result to a long unboxes it. A null value throws
      // NullPointerException and a non-Long value throws ClassCastException, unlike the lenient
      // Bundle path.
      driverId = savedStateHandle.get("driverId");
      __result.arguments.put("driverId", driverId);
    } else {
      throw new IllegalArgumentException("Required argument \"driverId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getDriverId() {
    return (long) arguments.get("driverId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("driverId")) {
      long driverId = (long) arguments.get("driverId");
      __result.putLong("driverId", driverId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("driverId")) {
      long driverId = (long) arguments.get("driverId");
      __result.set("driverId", driverId);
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
    OtherUserDriverProfileForBookingFragmentArgs that = (OtherUserDriverProfileForBookingFragmentArgs) object;
    if (arguments.containsKey("driverId") != that.arguments.containsKey("driverId")) {
      return false;
    }
    if (getDriverId() != that.getDriverId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the 64-bit id into 32 bits by XOR of its high and low halves. For example, driverId
    // 2^32 + 1 gives x ^ (x >>> 32) = 2^32, whose low 32 bits are 0, so the hash is 31 * 1 + 0 =
    // 31.
    result = 31 * result + (int)(getDriverId() ^ (getDriverId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "OtherUserDriverProfileForBookingFragmentArgs{"
        + "driverId=" + getDriverId()
        + "}";
  }

  /**
   * Starts either from a driverId or from a copy of an existing instance's map. build() copies the
   * map again, so reusing the builder never changes instances already built.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull OtherUserDriverProfileForBookingFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(long driverId) {
      this.arguments.put("driverId", driverId);
    }

    @NonNull
    public OtherUserDriverProfileForBookingFragmentArgs build() {
      OtherUserDriverProfileForBookingFragmentArgs result = new OtherUserDriverProfileForBookingFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setDriverId(long driverId) {
      this.arguments.put("driverId", driverId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public long getDriverId() {
      return (long) arguments.get("driverId");
    }
  }
}
