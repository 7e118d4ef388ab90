/*
 * Holds the single required argument, failureReason, for the phone swap failed screen and converts
 * it between a Bundle, a SavedStateHandle and this object. fromBundle and fromSavedStateHandle
 * read the key and throw IllegalArgumentException when it is missing or null. toBundle and
 * toSavedStateHandle write the reason back, choosing Parcelable or Serializable by its class.
 * Builder gives a copy-and-change path: it starts from an existing args object or from a reason,
 * and build copies its map into a new instance.
 */
package uk.co.obrinor.ui.driverBookings.liveVerification;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import uk.co.obrinor.models.helpers.LiveVerificationFailureReason;

public class LiveVerificationPhoneSwapFailedFragmentArgs implements NavArgs {
  /**
   * Map from argument name to value. Every construction path below either puts a non-null reason
   * or copies a map that already holds one.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Empty constructor used by the two static readers, which fill the map themselves.
   */
  private LiveVerificationPhoneSwapFailedFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private LiveVerificationPhoneSwapFailedFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static LiveVerificationPhoneSwapFailedFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LiveVerificationPhoneSwapFailedFragmentArgs __result = new LiveVerificationPhoneSwapFailedFragmentArgs();
    // Sets the class loader before reading, so that a Parcelable reason defined in the app's own
    // classes can be unmarshalled from the Bundle.
    bundle.setClassLoader(LiveVerificationPhoneSwapFailedFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("failureReason")) {
      // The type check comes before the read, so an unsupported reason class fails with
      // UnsupportedOperationException whenever the key is present.
      if (!Parcelable.class.isAssignableFrom(LiveVerificationFailureReason.class) && !Serializable.class.isAssignableFrom(LiveVerificationFailureReason.class)) {
        throw new UnsupportedOperationException(LiveVerificationFailureReason.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      LiveVerificationFailureReason failureReason = (LiveVerificationFailureReason) bundle.get("failureReason");
      // A key that is present but holds a null value still counts as invalid: containsKey passed,
      // and this check throws.
      if (failureReason == null) {
        throw new IllegalArgumentException("Argument \"failureReason\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("failureReason", failureReason);
    } else {
      // A missing key is an error because no default exists; callers cannot get an args object
      // without a reason.
      throw new IllegalArgumentException("Required argument \"failureReason\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static LiveVerificationPhoneSwapFailedFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    LiveVerificationPhoneSwapFailedFragmentArgs __result = new LiveVerificationPhoneSwapFailedFragmentArgs();
    if (savedStateHandle.contains("failureReason")) {
      LiveVerificationFailureReason failureReason = (LiveVerificationFailureReason) savedStateHandle.get("failureReason");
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
    return (LiveVerificationFailureReason) arguments.get("failureReason");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("failureReason")) {
      LiveVerificationFailureReason failureReason = (LiveVerificationFailureReason) arguments.get("failureReason");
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
      LiveVerificationFailureReason failureReason = (LiveVerificationFailureReason) arguments.get("failureReason");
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

  /**
   * Unlike the directions object, equality compares only the reason; no action id takes part.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    LiveVerificationPhoneSwapFailedFragmentArgs that = (LiveVerificationPhoneSwapFailedFragmentArgs) object;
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
    // One field folded into 1: a reason hash r gives 31 + r.
    int result = 1;
    result = 31 * result + (getFailureReason() != null ? getFailureReason().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LiveVerificationPhoneSwapFailedFragmentArgs{"
        + "failureReason=" + getFailureReason()
        + "}";
  }

  /**
   * Mutable builder. Each build returns a separate immutable-looking snapshot of its current map.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of another args object's map, so changing this builder leaves the
     * original untouched.
     */
    public Builder(@NonNull LiveVerificationPhoneSwapFailedFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull LiveVerificationFailureReason failureReason) {
      if (failureReason == null) {
        throw new IllegalArgumentException("Argument \"failureReason\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("failureReason", failureReason);
    }

    /**
     * Each call makes a new args object holding a copy of the current entries, so one builder can
     * produce several independent results.
     */
    @NonNull
    public LiveVerificationPhoneSwapFailedFragmentArgs build() {
      LiveVerificationPhoneSwapFailedFragmentArgs result = new LiveVerificationPhoneSwapFailedFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setFailureReason(@NonNull LiveVerificationFailureReason failureReason) {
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
