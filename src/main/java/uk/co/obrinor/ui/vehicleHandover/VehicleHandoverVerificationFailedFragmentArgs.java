/*
 * Holds the one required navigation argument for the verification-failed screen: a
 * LiveVerificationFailureReason stored under the key failureReason. Instances come from fromBundle
 * or fromSavedStateHandle, which reject a missing or null value, or from the Builder. toBundle and
 * toSavedStateHandle write the value back under the same key. The value lives in a raw HashMap, so
 * equality, hashing and copying all go through that map. The key string must therefore match in
 * every method.
 */
package uk.co.obrinor.ui.vehicleHandover;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import uk.co.obrinor.models.helpers.LiveVerificationFailureReason;

public class VehicleHandoverVerificationFailedFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name that holds at most the failureReason key. Each public way of
   * making an instance either puts a non-null value under it or throws.
   */
  private final HashMap arguments = new HashMap();

  private VehicleHandoverVerificationFailedFragmentArgs() {
  }

  /**
   * Copies the entries instead of keeping the given map, so later Builder changes do not alter an
   * instance that was already built.
   */
  private VehicleHandoverVerificationFailedFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static VehicleHandoverVerificationFailedFragmentArgs fromBundle(@NonNull Bundle bundle) {
    VehicleHandoverVerificationFailedFragmentArgs __result = new VehicleHandoverVerificationFailedFragmentArgs();
    // Sets the class loader so the bundle can rebuild the app's own LiveVerificationFailureReason
    // class when it reads the value. Without it, the read below may fail to find the class.
    bundle.setClassLoader(VehicleHandoverVerificationFailedFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("failureReason")) {
      // Checks at run time that the type can be stored in a Bundle. The test depends only on the
      // class, so within one build it either always passes or always throws.
      if (!Parcelable.class.isAssignableFrom(LiveVerificationFailureReason.class) && !Serializable.class.isAssignableFrom(LiveVerificationFailureReason.class)) {
        throw new UnsupportedOperationException(LiveVerificationFailureReason.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      LiveVerificationFailureReason failureReason;
      failureReason = (LiveVerificationFailureReason) bundle.get("failureReason");
      // A key that is present with a null value is rejected just like a missing key, so
      // getFailureReason does not return null for an instance built here.
      if (failureReason == null) {
        throw new IllegalArgumentException("Argument \"failureReason\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("failureReason", failureReason);
    } else {
      throw new IllegalArgumentException("Required argument \"failureReason\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static VehicleHandoverVerificationFailedFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    VehicleHandoverVerificationFailedFragmentArgs __result = new VehicleHandoverVerificationFailedFragmentArgs();
    // Same rules as fromBundle: a missing key or a null value throws IllegalArgumentException. No
    // class-loader step or Parcelable/Serializable check is done here.
    if (savedStateHandle.contains("failureReason")) {
      LiveVerificationFailureReason failureReason;
      failureReason = (LiveVerificationFailureReason) savedStateHandle.get("failureReason");
      if (failureReason == null) {
        throw new IllegalArgumentException("Argument \"failureReason\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("failureReason", failureReason);
    } else {
      throw new IllegalArgumentException("Required argument \"failureReason\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public LiveVerificationFailureReason getFailureReason() {
    // Would return null only if the map lacked the key, which the factories and both Builder
    // constructors do not allow.
    return (LiveVerificationFailureReason) arguments.get("failureReason");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // When the key is absent, an empty bundle is returned instead of throwing.
    if (arguments.containsKey("failureReason")) {
      LiveVerificationFailureReason failureReason;
      failureReason = (LiveVerificationFailureReason) arguments.get("failureReason");
      // Parcelable is tried first. A null value also takes this branch, because casting null to
      // Parcelable succeeds, so the null is stored as a parcelable entry.
      if (Parcelable.class.isAssignableFrom(LiveVerificationFailureReason.class) || failureReason == null) {
        __result.putParcelable("failureReason", Parcelable.class.cast(failureReason));
      } else if (Serializable.class.isAssignableFrom(LiveVerificationFailureReason.class)) {
        __result.putSerializable("failureReason", Serializable.class.cast(failureReason));
      } else {
        throw new UnsupportedOperationException(LiveVerificationFailureReason.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("failureReason")) {
      LiveVerificationFailureReason failureReason;
      failureReason = (LiveVerificationFailureReason) arguments.get("failureReason");
      // Chooses between the Parcelable and Serializable cast by the same rules as toBundle, and
      // stores the value in a new handle.
      if (Parcelable.class.isAssignableFrom(LiveVerificationFailureReason.class) || failureReason == null) {
        __result.set("failureReason", Parcelable.class.cast(failureReason));
      } else if (Serializable.class.isAssignableFrom(LiveVerificationFailureReason.class)) {
        __result.set("failureReason", Serializable.class.cast(failureReason));
      } else {
        throw new UnsupportedOperationException(LiveVerificationFailureReason.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    VehicleHandoverVerificationFailedFragmentArgs that = (VehicleHandoverVerificationFailedFragmentArgs) object;
    // Two instances are equal when both have or both lack the key and their values match by
    // equals. A null value equals only another null.
    if (arguments.containsKey("failureReason") != that.arguments.containsKey("failureReason")) {
      return false;
    }
    if (getFailureReason() != null ? !getFailureReason().equals(that.getFailureReason()) : that.getFailureReason() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the usual 31-based hash over the single value, starting from 1. A value whose hashCode
    // is 5 gives 31*1+5 = 36, and a null value gives 31.
    result = 31 * result + (getFailureReason() != null ? getFailureReason().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VehicleHandoverVerificationFailedFragmentArgs{"
        + "failureReason=" + getFailureReason()
        + "}";
  }

  /**
   * Mutable builder that uses the same key. Both constructors leave the key set, so build never
   * yields an instance without it.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull VehicleHandoverVerificationFailedFragmentArgs original) {
      // Copies the original's entries, so setter calls on this builder do not change the original
      // instance.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull LiveVerificationFailureReason failureReason) {
      if (failureReason == null) {
        throw new IllegalArgumentException("Argument \"failureReason\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("failureReason", failureReason);
    }

    @NonNull
    public VehicleHandoverVerificationFailedFragmentArgs build() {
      // Passes its map to the copying constructor, so two build calls give independent instances
      // and later setter calls affect neither.
      VehicleHandoverVerificationFailedFragmentArgs result = new VehicleHandoverVerificationFailedFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setFailureReason(@NonNull LiveVerificationFailureReason failureReason) {
      // Null is rejected at run time as well as by the annotation, so the key always keeps a
      // non-null value.
      if (failureReason == null) {
        throw new IllegalArgumentException("Argument \"failureReason\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("failureReason", failureReason);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public LiveVerificationFailureReason getFailureReason() {
      return (LiveVerificationFailureReason) arguments.get("failureReason");
    }
  }
}
