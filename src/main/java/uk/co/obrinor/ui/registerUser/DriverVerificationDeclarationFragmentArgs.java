/*
 * Holds the one required boolean, isCheckoutSuccessful, that the driver verification declaration
 * screen receives, stored in a raw HashMap under that key. The static factories read it from a
 * Bundle or a SavedStateHandle and throw IllegalArgumentException when the key is absent. toBundle
 * and toSavedStateHandle write it back under the same key. The nested Builder starts from a
 * boolean or from a copy of an existing instance's map, and build copies its map into a new
 * instance, so later builder edits do not reach instances already built.
 */
package uk.co.obrinor.ui.registerUser;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class DriverVerificationDeclarationFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name. A value is present only once a factory or the Builder has put it, and
   * the getters cast and unbox whatever is stored.
   */
  private final HashMap arguments = new HashMap();

  private DriverVerificationDeclarationFragmentArgs() {
  }

  private DriverVerificationDeclarationFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DriverVerificationDeclarationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DriverVerificationDeclarationFragmentArgs __result = new DriverVerificationDeclarationFragmentArgs();
    // Set before any read so that the bundle unparcels its contents with this class's class
    // loader.
    bundle.setClassLoader(DriverVerificationDeclarationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isCheckoutSuccessful")) {
      boolean isCheckoutSuccessful = bundle.getBoolean("isCheckoutSuccessful");
      __result.arguments.put("isCheckoutSuccessful", isCheckoutSuccessful);
    } else {
      // There is no default to fall back on, so an absent key fails here rather than yielding
      // false.
      throw new IllegalArgumentException("Required argument \"isCheckoutSuccessful\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DriverVerificationDeclarationFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    DriverVerificationDeclarationFragmentArgs __result = new DriverVerificationDeclarationFragmentArgs();
    if (savedStateHandle.contains("isCheckoutSuccessful")) {
      boolean isCheckoutSuccessful = savedStateHandle.get("isCheckoutSuccessful");
      __result.arguments.put("isCheckoutSuccessful", isCheckoutSuccessful);
    } else {
      throw new IllegalArgumentException("Required argument \"isCheckoutSuccessful\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public boolean getIsCheckoutSuccessful() {
    // Cast and unboxed from the map. Every public way of creating an instance puts this key first,
    // so the lookup finds a value.
    return (boolean) arguments.get("isCheckoutSuccessful");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Copies the key only when it is present, so the bundle's key set mirrors the map's.
    if (arguments.containsKey("isCheckoutSuccessful")) {
      boolean isCheckoutSuccessful = (boolean) arguments.get("isCheckoutSuccessful");
      __result.putBoolean("isCheckoutSuccessful", isCheckoutSuccessful);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("isCheckoutSuccessful")) {
      boolean isCheckoutSuccessful = (boolean) arguments.get("isCheckoutSuccessful");
      __result.set("isCheckoutSuccessful", isCheckoutSuccessful);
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
    DriverVerificationDeclarationFragmentArgs that = (DriverVerificationDeclarationFragmentArgs) object;
    // One side having the key while the other lacks it makes the two unequal before any values are
    // compared.
    if (arguments.containsKey("isCheckoutSuccessful") != that.arguments.containsKey("isCheckoutSuccessful")) {
      return false;
    }
    return getIsCheckoutSuccessful() == that.getIsCheckoutSuccessful();
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1 and folds in the flag as 1 or 0, so the hash is 32 for true and 31 for false.
    result = 31 * result + (getIsCheckoutSuccessful() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DriverVerificationDeclarationFragmentArgs{"
        + "isCheckoutSuccessful=" + getIsCheckoutSuccessful()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's map, so edits made through the builder leave the original untouched.
     */
    public Builder(@NonNull DriverVerificationDeclarationFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(boolean isCheckoutSuccessful) {
      this.arguments.put("isCheckoutSuccessful", isCheckoutSuccessful);
    }

    @NonNull
    public DriverVerificationDeclarationFragmentArgs build() {
      // The private constructor copies this map, so later setter calls on the builder do not alter
      // the returned instance.
      DriverVerificationDeclarationFragmentArgs result = new DriverVerificationDeclarationFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setIsCheckoutSuccessful(boolean isCheckoutSuccessful) {
      this.arguments.put("isCheckoutSuccessful", isCheckoutSuccessful);
      return this;
    }

    public boolean getIsCheckoutSuccessful() {
      return (boolean) arguments.get("isCheckoutSuccessful");
    }
  }
}
