/*
 * Holds the one required boolean, isCheckoutSuccessful, passed to the driver-verification
 * declaration screen, and converts it to and from a Bundle or SavedStateHandle. fromBundle and
 * fromSavedStateHandle throw if the key is absent, so every instance they build holds a value. The
 * Builder is the other way to build an instance, and it sets the key in each of its constructors.
 * toBundle and toSavedStateHandle write the value back under the same key, so reading what they
 * write gives an equal instance.
 */
package uk.co.obrinor.ui.driverVerification;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class DriverVerificationDeclarationFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to boxed value; the boolean is stored as a Boolean and unboxed by
   * each getter.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by the from* methods, which fill the map after construction.
   */
  private DriverVerificationDeclarationFragmentArgs() {
  }

  /**
   * Copies the Builder's map, so later Builder changes do not reach an instance that is already
   * built.
   */
  private DriverVerificationDeclarationFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static DriverVerificationDeclarationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DriverVerificationDeclarationFragmentArgs __result = new DriverVerificationDeclarationFragmentArgs();
    // Gives the Bundle a class loader for unparcelling; it has to be set before the first read.
    bundle.setClassLoader(DriverVerificationDeclarationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isCheckoutSuccessful")) {
      boolean isCheckoutSuccessful;
      isCheckoutSuccessful = bundle.getBoolean("isCheckoutSuccessful");
      __result.arguments.put("isCheckoutSuccessful", isCheckoutSuccessful);
    } else {
      // The argument has no default, so a missing key is an error rather than a silent false.
      throw new IllegalArgumentException("Required argument \"isCheckoutSuccessful\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static DriverVerificationDeclarationFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    DriverVerificationDeclarationFragmentArgs __result = new DriverVerificationDeclarationFragmentArgs();
    if (savedStateHandle.contains("isCheckoutSuccessful")) {
      boolean isCheckoutSuccessful;
      // The cast unboxes the stored value, so a stored null throws NullPointerException and a
      // non-Boolean value throws ClassCastException.
      isCheckoutSuccessful = ((boolean) savedStateHandle.get("isCheckoutSuccessful"));
      __result.arguments.put("isCheckoutSuccessful", isCheckoutSuccessful);
    } else {
      throw new IllegalArgumentException("Required argument \"isCheckoutSuccessful\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsCheckoutSuccessful() {
    // Every instance made by the from* methods or the Builder has this key, so the unboxing cast
    // never meets a missing entry.
    return (boolean) arguments.get("isCheckoutSuccessful");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Skipping a missing key means nothing is written for it, so a reader meets a missing argument
    // rather than a made-up false.
    if (arguments.containsKey("isCheckoutSuccessful")) {
      boolean isCheckoutSuccessful = (boolean) arguments.get("isCheckoutSuccessful");
      __result.putBoolean("isCheckoutSuccessful", isCheckoutSuccessful);
    }    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("isCheckoutSuccessful")) {
      boolean isCheckoutSuccessful = (boolean) arguments.get("isCheckoutSuccessful");
      __result.set("isCheckoutSuccessful", isCheckoutSuccessful);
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
    DriverVerificationDeclarationFragmentArgs that = (DriverVerificationDeclarationFragmentArgs) object;
    // Compares whether the key is present before comparing values, so instances that differ only
    // in having the key are not equal.
    if (arguments.containsKey("isCheckoutSuccessful") != that.arguments.containsKey("isCheckoutSuccessful")) {
      return false;
    }
    if (getIsCheckoutSuccessful() != that.getIsCheckoutSuccessful()) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // Worked example: true gives 31*1 + 1 = 32 and false gives 31; equals and hashCode both read
    // only this value, so they agree.
    result = 31 * result + (getIsCheckoutSuccessful() ? 1 : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "DriverVerificationDeclarationFragmentArgs{"
        + "isCheckoutSuccessful=" + getIsCheckoutSuccessful()
        + "}";
  }

  /**
   * Mutable builder with its own map; build copies that map, so one Builder can produce several
   * independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(boolean isCheckoutSuccessful) {
      // Sets the required value up front, so build always returns an instance that has it.
      this.arguments.put("isCheckoutSuccessful", isCheckoutSuccessful);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull DriverVerificationDeclarationFragmentArgs original) {
      // Starts from a copy of an existing instance's values, so one value can be changed and the
      // instance rebuilt.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DriverVerificationDeclarationFragmentArgs build() {
      DriverVerificationDeclarationFragmentArgs result = new DriverVerificationDeclarationFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setIsCheckoutSuccessful(boolean isCheckoutSuccessful) {
      this.arguments.put("isCheckoutSuccessful", isCheckoutSuccessful);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsCheckoutSuccessful() {
      // Returns the builder's current value, including any earlier setIsCheckoutSuccessful call.
      return (boolean) arguments.get("isCheckoutSuccessful");
    }
  }
}
