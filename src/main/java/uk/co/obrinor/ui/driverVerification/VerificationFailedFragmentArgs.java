/*
 * Holds the required non-null String reason passed to the verification-failed screen and converts
 * it to and from a Bundle or SavedStateHandle. Both readers throw when the key is missing or its
 * value is null. The Builder rejects null in its String constructor and its setter, so every
 * instance built through these paths has a non-null reason. The writers put the string back under
 * the same key, so reading what they write gives an equal instance.
 */
package uk.co.obrinor.ui.driverVerification;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class VerificationFailedFragmentArgs implements NavArgs {
  /**
   * Maps argument name to value; only the key reason is used.
   */
  private final HashMap arguments = new HashMap();

  private VerificationFailedFragmentArgs() {
  }

  private VerificationFailedFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static VerificationFailedFragmentArgs fromBundle(@NonNull Bundle bundle) {
    VerificationFailedFragmentArgs __result = new VerificationFailedFragmentArgs();
    // Sets the class loader before the first read so the Bundle can unparcel its contents.
    bundle.setClassLoader(VerificationFailedFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("reason")) {
      String reason;
      reason = bundle.getString("reason");
      // A key that is present but holds null is rejected separately from a missing key, because
      // the argument is declared non-null.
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
  public static VerificationFailedFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    VerificationFailedFragmentArgs __result = new VerificationFailedFragmentArgs();
    if (savedStateHandle.contains("reason")) {
      String reason;
      // A value that is not a String fails this cast with ClassCastException before the null check
      // runs.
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
    // Non-null for any instance made through the readers or the Builder, since each of them
    // rejects null first.
    return (String) arguments.get("reason");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("reason")) {
      String reason = (String) arguments.get("reason");
      __result.putString("reason", reason);
    }    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("reason")) {
      String reason = (String) arguments.get("reason");
      __result.set("reason", reason);
    }    return __result;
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
    VerificationFailedFragmentArgs that = (VerificationFailedFragmentArgs) object;
    if (arguments.containsKey("reason") != that.arguments.containsKey("reason")) {
      return false;
    }
    // Compares reasons with equals and treats two null reasons as equal.
    if (getReason() != null ? !getReason().equals(that.getReason()) : that.getReason() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // Worked example: reason "x" gives 31*1 + "x".hashCode() = 31 + 120 = 151.
    result = 31 * result + (getReason() != null ? getReason().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "VerificationFailedFragmentArgs{"
        + "reason=" + getReason()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies an existing instance's values so the reason can be changed and the instance rebuilt.
     */
    public Builder(@NonNull VerificationFailedFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String reason) {
      // The runtime check backs the @NonNull annotation, which by itself does not stop a null at
      // run time.
      if (reason == null) {
        throw new IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reason", reason);
    }

    @NonNull
    public VerificationFailedFragmentArgs build() {
      // build copies the map, so later setReason calls do not change instances already built.
      VerificationFailedFragmentArgs result = new VerificationFailedFragmentArgs(arguments);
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
