/*
 * Holds the single required boolean argument, isCheckoutSuccessful, for the extension confirmation
 * screen. It can be read from a Bundle or a SavedStateHandle, and either way an
 * IllegalArgumentException is thrown if the key is absent. It can be written back to either form
 * or put together through the nested Builder. All copies go through a raw HashMap keyed by
 * argument name. Both the outer class and the Builder keep their own map, so a built instance does
 * not change when the Builder is edited later.
 */
package uk.co.obrinor.ui.bookingRequest;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ExtensionConfirmationFragmentArgs implements NavArgs {
  /**
   * Maps argument names to boxed values. Only the key isCheckoutSuccessful is used.
   */
  private final HashMap arguments = new HashMap();

  /**
   * The empty constructor is used by the static factories, which then fill the map or throw.
   */
  private ExtensionConfirmationFragmentArgs() {
  }

  /**
   * Copies the Builder's entries into this object's own map, so later Builder edits do not reach
   * an instance already built.
   */
  private ExtensionConfirmationFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ExtensionConfirmationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ExtensionConfirmationFragmentArgs __result = new ExtensionConfirmationFragmentArgs();
    // Sets the class loader the Bundle uses when it unparcels values, before any of them is read.
    bundle.setClassLoader(ExtensionConfirmationFragmentArgs.class.getClassLoader());
    // The key is required and has no default. A Bundle without it fails here, and later reads are
    // never left to find a missing value.
    if (bundle.containsKey("isCheckoutSuccessful")) {
      boolean isCheckoutSuccessful = bundle.getBoolean("isCheckoutSuccessful");
      __result.arguments.put("isCheckoutSuccessful", isCheckoutSuccessful);
    } else {
      throw new IllegalArgumentException("Required argument \"isCheckoutSuccessful\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ExtensionConfirmationFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ExtensionConfirmationFragmentArgs __result = new ExtensionConfirmationFragmentArgs();
    // The same rule applies as for fromBundle: a missing key is rejected.
    if (savedStateHandle.contains("isCheckoutSuccessful")) {
      // Unboxing fails on a stored null value
      boolean isCheckoutSuccessful = savedStateHandle.<Boolean>get("isCheckoutSuccessful");
      __result.arguments.put("isCheckoutSuccessful", isCheckoutSuccessful);
    } else {
      throw new IllegalArgumentException("Required argument \"isCheckoutSuccessful\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Unboxes the stored value. Every path that creates an instance either sets the key or throws.
   */
  @SuppressWarnings("unchecked")
  public boolean getIsCheckoutSuccessful() {
    return (boolean) arguments.get("isCheckoutSuccessful");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // A fresh Bundle is built on each call, with the flag written as a primitive boolean.
    Bundle __result = new Bundle();
    if (arguments.containsKey("isCheckoutSuccessful")) {
      boolean isCheckoutSuccessful = (boolean) arguments.get("isCheckoutSuccessful");
      __result.putBoolean("isCheckoutSuccessful", isCheckoutSuccessful);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // This mirrors toBundle, but writes into a new SavedStateHandle, which fromSavedStateHandle
    // can read back.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("isCheckoutSuccessful")) {
      boolean isCheckoutSuccessful = (boolean) arguments.get("isCheckoutSuccessful");
      __result.set("isCheckoutSuccessful", isCheckoutSuccessful);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    // Equality depends only on whether the key is present and on its boolean value.
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ExtensionConfirmationFragmentArgs that = (ExtensionConfirmationFragmentArgs) object;
    if (arguments.containsKey("isCheckoutSuccessful") != that.arguments.containsKey("isCheckoutSuccessful")) {
      return false;
    }
    if (getIsCheckoutSuccessful() != that.getIsCheckoutSuccessful()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The result is 32 for true and 31 for false, in line with equals.
    int result = 1;
    result = 31 * result + (getIsCheckoutSuccessful() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ExtensionConfirmationFragmentArgs{"
        + "isCheckoutSuccessful=" + getIsCheckoutSuccessful()
        + "}";
  }

  /**
   * Lets callers create or change the argument set. Each build takes its own copy of the map.
   */
  @SuppressWarnings("unchecked")
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from an existing instance's map. That instance is not changed when the Builder is
     * edited.
     */
    public Builder(@NonNull ExtensionConfirmationFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * The required flag is a constructor parameter, so the Builder always holds the key.
     */
    public Builder(boolean isCheckoutSuccessful) {
      this.arguments.put("isCheckoutSuccessful", isCheckoutSuccessful);
    }

    @NonNull
    public ExtensionConfirmationFragmentArgs build() {
      ExtensionConfirmationFragmentArgs result = new ExtensionConfirmationFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setIsCheckoutSuccessful(boolean isCheckoutSuccessful) {
      this.arguments.put("isCheckoutSuccessful", isCheckoutSuccessful);
      return this;
    }

    /**
     * Reads the Builder's current value and unboxes it the same way the outer getter does.
     */
    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public boolean getIsCheckoutSuccessful() {
      return (boolean) arguments.get("isCheckoutSuccessful");
    }
  }
}
