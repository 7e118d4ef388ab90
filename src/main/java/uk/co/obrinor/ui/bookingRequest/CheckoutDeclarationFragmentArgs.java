/*
 * Carries three required boolean arguments, showPreAuth, isChargy and isCheckoutSuccessful, in one
 * map keyed by their names. Instances come from fromBundle or fromSavedStateHandle, which reject
 * input lacking any key, or from the Builder. toBundle and toSavedStateHandle write the same keys
 * back out. equals, hashCode and toString read the values through the getters.
 */
package uk.co.obrinor.ui.bookingRequest;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CheckoutDeclarationFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to boxed Boolean. Every construction path puts all three keys,
   * which the unboxing getters rely on.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two static readers, which fill the map themselves.
   */
  private CheckoutDeclarationFragmentArgs() {
  }

  /**
   * Copies the Builder's entries, so later setter calls on that Builder leave this instance
   * unchanged.
   */
  private CheckoutDeclarationFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CheckoutDeclarationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CheckoutDeclarationFragmentArgs __result = new CheckoutDeclarationFragmentArgs();
    // Puts this class's loader on the bundle before any read; the bundle uses it if it must
    // unparcel its contents.
    bundle.setClassLoader(CheckoutDeclarationFragmentArgs.class.getClassLoader());
    // Keys are checked in a fixed order and the first missing one throws; a bundle holding only
    // showPreAuth fails with the message naming isChargy.
    if (bundle.containsKey("showPreAuth")) {
      boolean showPreAuth;
      showPreAuth = bundle.getBoolean("showPreAuth");
      __result.arguments.put("showPreAuth", showPreAuth);
    } else {
      throw new IllegalArgumentException("Required argument \"showPreAuth\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isChargy")) {
      boolean isChargy;
      isChargy = bundle.getBoolean("isChargy");
      __result.arguments.put("isChargy", isChargy);
    } else {
      throw new IllegalArgumentException("Required argument \"isChargy\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isCheckoutSuccessful")) {
      boolean isCheckoutSuccessful;
      isCheckoutSuccessful = bundle.getBoolean("isCheckoutSuccessful");
      __result.arguments.put("isCheckoutSuccessful", isCheckoutSuccessful);
    } else {
      throw new IllegalArgumentException("Required argument \"isCheckoutSuccessful\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CheckoutDeclarationFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    CheckoutDeclarationFragmentArgs __result = new CheckoutDeclarationFragmentArgs();
    // Same checks and order as fromBundle. Each stored value is unboxed to boolean, so it must be
    // a Boolean; a null value throws NullPointerException instead of the IllegalArgumentException
    // below.
    if (savedStateHandle.contains("showPreAuth")) {
      boolean showPreAuth;
      showPreAuth = savedStateHandle.get("showPreAuth");
      __result.arguments.put("showPreAuth", showPreAuth);
    } else {
      throw new IllegalArgumentException("Required argument \"showPreAuth\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("isChargy")) {
      boolean isChargy;
      isChargy = savedStateHandle.get("isChargy");
      __result.arguments.put("isChargy", isChargy);
    } else {
      throw new IllegalArgumentException("Required argument \"isChargy\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("isCheckoutSuccessful")) {
      boolean isCheckoutSuccessful;
      isCheckoutSuccessful = savedStateHandle.get("isCheckoutSuccessful");
      __result.arguments.put("isCheckoutSuccessful", isCheckoutSuccessful);
    } else {
      throw new IllegalArgumentException("Required argument \"isCheckoutSuccessful\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getShowPreAuth() {
    // The cast unboxes the stored Boolean. A missing key would give null and throw, but every
    // construction path sets all three keys.
    return (boolean) arguments.get("showPreAuth");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsChargy() {
    return (boolean) arguments.get("isChargy");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsCheckoutSuccessful() {
    return (boolean) arguments.get("isCheckoutSuccessful");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // For instances built here these guards never skip a key, so the bundle gets all three
    // booleans under the names fromBundle reads.
    if (arguments.containsKey("showPreAuth")) {
      boolean showPreAuth = (boolean) arguments.get("showPreAuth");
      __result.putBoolean("showPreAuth", showPreAuth);
    }
    if (arguments.containsKey("isChargy")) {
      boolean isChargy = (boolean) arguments.get("isChargy");
      __result.putBoolean("isChargy", isChargy);
    }
    if (arguments.containsKey("isCheckoutSuccessful")) {
      boolean isCheckoutSuccessful = (boolean) arguments.get("isCheckoutSuccessful");
      __result.putBoolean("isCheckoutSuccessful", isCheckoutSuccessful);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle, producing a new handle that fromSavedStateHandle reads back into an equal
    // instance.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("showPreAuth")) {
      boolean showPreAuth = (boolean) arguments.get("showPreAuth");
      __result.set("showPreAuth", showPreAuth);
    }
    if (arguments.containsKey("isChargy")) {
      boolean isChargy = (boolean) arguments.get("isChargy");
      __result.set("isChargy", isChargy);
    }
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
    CheckoutDeclarationFragmentArgs that = (CheckoutDeclarationFragmentArgs) object;
    // Presence is compared before each value, so an instance lacking a key never equals one
    // holding it. Values are then compared through the getters.
    if (arguments.containsKey("showPreAuth") != that.arguments.containsKey("showPreAuth")) {
      return false;
    }
    if (getShowPreAuth() != that.getShowPreAuth()) {
      return false;
    }
    if (arguments.containsKey("isChargy") != that.arguments.containsKey("isChargy")) {
      return false;
    }
    if (getIsChargy() != that.getIsChargy()) {
      return false;
    }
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
    // Folds the three flags with multiplier 31, counting true as 1 and false as 0; for true,
    // false, true the result runs 1, 32, 992, 30753.
    int result = 1;
    result = 31 * result + (getShowPreAuth() ? 1 : 0);
    result = 31 * result + (getIsChargy() ? 1 : 0);
    result = 31 * result + (getIsCheckoutSuccessful() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the values in declaration order, for example
    // CheckoutDeclarationFragmentArgs{showPreAuth=true, isChargy=false,
    // isCheckoutSuccessful=true}.
    return "CheckoutDeclarationFragmentArgs{"
        + "showPreAuth=" + getShowPreAuth()
        + ", isChargy=" + getIsChargy()
        + ", isCheckoutSuccessful=" + getIsCheckoutSuccessful()
        + "}";
  }

  /**
   * Mutable builder over its own map: start from an existing instance or from all three values,
   * adjust with chained setters, then build.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so the original is unaffected by later setter calls.
     */
    public Builder(@NonNull CheckoutDeclarationFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(boolean showPreAuth, boolean isChargy, boolean isCheckoutSuccessful) {
      this.arguments.put("showPreAuth", showPreAuth);
      this.arguments.put("isChargy", isChargy);
      this.arguments.put("isCheckoutSuccessful", isCheckoutSuccessful);
    }

    @NonNull
    public CheckoutDeclarationFragmentArgs build() {
      // The new instance copies the map, so this Builder can be changed and built again without
      // altering earlier results.
      CheckoutDeclarationFragmentArgs result = new CheckoutDeclarationFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setShowPreAuth(boolean showPreAuth) {
      this.arguments.put("showPreAuth", showPreAuth);
      return this;
    }

    @NonNull
    public Builder setIsChargy(boolean isChargy) {
      this.arguments.put("isChargy", isChargy);
      return this;
    }

    @NonNull
    public Builder setIsCheckoutSuccessful(boolean isCheckoutSuccessful) {
      this.arguments.put("isCheckoutSuccessful", isCheckoutSuccessful);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getShowPreAuth() {
      return (boolean) arguments.get("showPreAuth");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsChargy() {
      return (boolean) arguments.get("isChargy");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsCheckoutSuccessful() {
      return (boolean) arguments.get("isCheckoutSuccessful");
    }
  }
}
