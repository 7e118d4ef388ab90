/*
 * Holds the single required navigation argument, vehicleId, for the owner side outer calendar
 * screen, in a map keyed by the argument name. Instances come from fromBundle or
 * fromSavedStateHandle, which reject a missing key, or from Builder, whose constructors always
 * fill the key. So every instance reached through public code carries vehicleId. The two to
 * methods write the value back under the same key, so fromBundle(args.toBundle()) yields an equal
 * object.
 */
package uk.co.obrinor.ui.ownerSide;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OwnerSideOuterCalendarFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private OwnerSideOuterCalendarFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private OwnerSideOuterCalendarFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OwnerSideOuterCalendarFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OwnerSideOuterCalendarFragmentArgs __result = new OwnerSideOuterCalendarFragmentArgs();
    // Sets the class loader before any read, so the bundle unparcels its contents with this
    // class's loader.
    bundle.setClassLoader(OwnerSideOuterCalendarFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("vehicleId")) {
      long vehicleId;
      vehicleId = bundle.getLong("vehicleId");
      __result.arguments.put("vehicleId", vehicleId);
    } else {
      throw new IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OwnerSideOuterCalendarFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    OwnerSideOuterCalendarFragmentArgs __result = new OwnerSideOuterCalendarFragmentArgs();
    if (savedStateHandle.contains("vehicleId")) {
      long vehicleId;
      // The handle's value is unboxed to long here, so the stored value must be a Long.
      vehicleId = savedStateHandle.get("vehicleId");
      __result.arguments.put("vehicleId", vehicleId);
    } else {
      throw new IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getVehicleId() {
    // Unboxes the stored Long. A missing key cannot reach this line through the public ways of
    // creating an instance, because they all set vehicleId.
    return (long) arguments.get("vehicleId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("vehicleId")) {
      long vehicleId = (long) arguments.get("vehicleId");
      __result.putLong("vehicleId", vehicleId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("vehicleId")) {
      long vehicleId = (long) arguments.get("vehicleId");
      __result.set("vehicleId", vehicleId);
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
    OwnerSideOuterCalendarFragmentArgs that = (OwnerSideOuterCalendarFragmentArgs) object;
    if (arguments.containsKey("vehicleId") != that.arguments.containsKey("vehicleId")) {
      return false;
    }
    if (getVehicleId() != that.getVehicleId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the high 32 bits into the low ones before narrowing to int. For vehicleId 1L << 32,
    // the xor gives 0x100000001, the int cast keeps 1, and the result is 31 + 1 = 32.
    result = 31 * result + (int)(getVehicleId() ^ (getVehicleId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "OwnerSideOuterCalendarFragmentArgs{"
        + "vehicleId=" + getVehicleId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull OwnerSideOuterCalendarFragmentArgs original) {
      // Copies the original's entries, so setting values on this builder leaves the original
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder(long vehicleId) {
      this.arguments.put("vehicleId", vehicleId);
    }

    @NonNull
    public OwnerSideOuterCalendarFragmentArgs build() {
      // The private constructor copies the builder's map with putAll, so changes made to the
      // builder after build do not reach the returned instance.
      OwnerSideOuterCalendarFragmentArgs result = new OwnerSideOuterCalendarFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setVehicleId(long vehicleId) {
      this.arguments.put("vehicleId", vehicleId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public long getVehicleId() {
      return (long) arguments.get("vehicleId");
    }
  }
}
