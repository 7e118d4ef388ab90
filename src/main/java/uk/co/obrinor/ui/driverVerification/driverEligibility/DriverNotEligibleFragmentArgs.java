/*
 * Holds the not-eligible screen's one required argument, a non-null reason string, and converts it
 * between a Bundle, a SavedStateHandle and this object. Both static readers reject a missing or
 * null reason with IllegalArgumentException, and both writers store it under the same "reason"
 * key, so reading back what was written gives an equal object. Builder starts from a reason or an
 * existing instance, and build copies its map into a new instance.
 */
package uk.co.obrinor.ui.driverVerification.driverEligibility;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class DriverNotEligibleFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; every public way of getting an instance leaves it holding
   * a non-null "reason".
   */
  private final HashMap arguments = new HashMap();

  private DriverNotEligibleFragmentArgs() {
  }

  /**
   * Only Builder.build calls this; putAll copies the entries, so later setReason calls on the
   * Builder do not reach instances already built.
   */
  private DriverNotEligibleFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static DriverNotEligibleFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DriverNotEligibleFragmentArgs __result = new DriverNotEligibleFragmentArgs();
    // Set before any value is read from the bundle.
    bundle.setClassLoader(DriverNotEligibleFragmentArgs.class.getClassLoader());
    // An absent key and a key present with a null value fail separately: a Bundle filled by
    // putString("reason", null) passes this check but throws below.
    if (bundle.containsKey("reason")) {
      String reason;
      reason = bundle.getString("reason");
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
  public static DriverNotEligibleFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    DriverNotEligibleFragmentArgs __result = new DriverNotEligibleFragmentArgs();
    // Follows the same rules as fromBundle, reading from the handle and casting to String; a value
    // of another type under "reason" would raise ClassCastException instead.
    if (savedStateHandle.contains("reason")) {
      String reason;
      reason = (String) savedStateHandle.get("reason");
      if (reason == null) {
        throw new IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("reason", reason);
    } else {
      throw new IllegalArgumentException("Required argument \"reason\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getReason() {
    return (String) arguments.get("reason");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key is always present in instances made through this class, so the reason is always
    // written.
    if (arguments.containsKey("reason")) {
      String reason = (String) arguments.get("reason");
      __result.putString("reason", reason);
    }
    return __result;
  }

  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Returns a new handle each time instead of writing into an existing one.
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
    DriverNotEligibleFragmentArgs that = (DriverNotEligibleFragmentArgs) object;
    // Unlike the action classes, equality here rests on the reason alone, with no action id.
    if (arguments.containsKey("reason") != that.arguments.containsKey("reason")) {
      return false;
    }
    if (getReason() != null ? !getReason().equals(that.getReason()) : that.getReason() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Works out to 31 plus the reason's hash, consistent with equals.
    result = 31 * result + (getReason() != null ? getReason().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DriverNotEligibleFragmentArgs{"
        + "reason=" + getReason()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull DriverNotEligibleFragmentArgs original) {
      // Copies the original's entries, so setReason on this Builder leaves the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String reason) {
      if (reason == null) {
        throw new IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reason", reason);
    }

    @NonNull
    public DriverNotEligibleFragmentArgs build() {
      DriverNotEligibleFragmentArgs result = new DriverNotEligibleFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setReason(@NonNull String reason) {
      if (reason == null) {
        throw new IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reason", reason);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getReason() {
      return (String) arguments.get("reason");
    }
  }
}
