/*
 * Holds the arguments of the driver booking screen: a required booking reference and two flags
 * that default to false. fromBundle and fromSavedStateHandle read these values, checking them, and
 * store them in a map; toBundle and toSavedStateHandle write them back under the same keys. The
 * Builder makes an instance in code, either new from a booking reference or copied from an
 * existing one. The key strings are shared by all of these paths and the Builder, so renaming one
 * means changing it in each place.
 */
package uk.co.obrinor.ui.driverBookings;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class DriverBookingFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; it fills in the getters and the two conversion methods.
   */
  private final HashMap arguments = new HashMap();

  private DriverBookingFragmentArgs() {
  }

  /**
   * The map given is copied, so later changes made by the Builder do not reach a built instance.
   */
  private DriverBookingFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static DriverBookingFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DriverBookingFragmentArgs __result = new DriverBookingFragmentArgs();
    // Points the Bundle at this class's loader before any key is read, so that unparcelling uses
    // it.
    bundle.setClassLoader(DriverBookingFragmentArgs.class.getClassLoader());
    // bookingRef must be present and non-null; without it, the screen cannot be built and an
    // IllegalArgumentException is thrown.
    if (bundle.containsKey("bookingRef")) {
      String bookingRef;
      // getString returns null when the key holds a non-String value, so a wrong type also ends in
      // the exception below.
      bookingRef = bundle.getString("bookingRef");
      if (bookingRef == null) {
        throw new IllegalArgumentException("Argument \"bookingRef\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("bookingRef", bookingRef);
    } else {
      throw new IllegalArgumentException("Required argument \"bookingRef\" is missing and does not have an android:defaultValue");
    }
    // Each flag takes its stored value, or false when the key is missing; getBoolean also gives
    // false if the value stored under the key is not a boolean.
    if (bundle.containsKey("isCurrentActiveBooking")) {
      boolean isCurrentActiveBooking;
      isCurrentActiveBooking = bundle.getBoolean("isCurrentActiveBooking");
      __result.arguments.put("isCurrentActiveBooking", isCurrentActiveBooking);
    } else {
      __result.arguments.put("isCurrentActiveBooking", false);
    }
    if (bundle.containsKey("refreshCurrentActiveBooking")) {
      boolean refreshCurrentActiveBooking;
      refreshCurrentActiveBooking = bundle.getBoolean("refreshCurrentActiveBooking");
      __result.arguments.put("refreshCurrentActiveBooking", refreshCurrentActiveBooking);
    } else {
      __result.arguments.put("refreshCurrentActiveBooking", false);
    }
    return __result;
  }

  /**
   * Same rules as fromBundle, but the values are read from a SavedStateHandle, which keeps them as
   * objects.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public static DriverBookingFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    DriverBookingFragmentArgs __result = new DriverBookingFragmentArgs();
    if (savedStateHandle.contains("bookingRef")) {
      String bookingRef;
      // The value is cast to String through the generic get; a value of another type throws
      // ClassCastException instead of becoming null.
      bookingRef = savedStateHandle.get("bookingRef");
      if (bookingRef == null) {
        throw new IllegalArgumentException("Argument \"bookingRef\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("bookingRef", bookingRef);
    } else {
      throw new IllegalArgumentException("Required argument \"bookingRef\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("isCurrentActiveBooking")) {
      boolean isCurrentActiveBooking;
      // The value is unboxed into a primitive, so a key that is present but holds null throws
      // NullPointerException instead of falling back to false.
      isCurrentActiveBooking = savedStateHandle.get("isCurrentActiveBooking");
      __result.arguments.put("isCurrentActiveBooking", isCurrentActiveBooking);
    } else {
      __result.arguments.put("isCurrentActiveBooking", false);
    }
    if (savedStateHandle.contains("refreshCurrentActiveBooking")) {
      boolean refreshCurrentActiveBooking;
      refreshCurrentActiveBooking = savedStateHandle.get("refreshCurrentActiveBooking");
      __result.arguments.put("refreshCurrentActiveBooking", refreshCurrentActiveBooking);
    } else {
      __result.arguments.put("refreshCurrentActiveBooking", false);
    }
    return __result;
  }

  /**
   * bookingRef is set by every creation path (fromBundle, fromSavedStateHandle and both Builder
   * constructors), so this does not return null.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public String getBookingRef() {
    return (String) arguments.get("bookingRef");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsCurrentActiveBooking() {
    return (boolean) arguments.get("isCurrentActiveBooking");
  }

  @SuppressWarnings("unchecked")
  public boolean getRefreshCurrentActiveBooking() {
    return (boolean) arguments.get("refreshCurrentActiveBooking");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // bookingRef is written only when present, while a missing flag is still written as false, so
    // the output can always be read back by fromBundle.
    if (arguments.containsKey("bookingRef")) {
      String bookingRef = (String) arguments.get("bookingRef");
      __result.putString("bookingRef", bookingRef);
    }
    if (arguments.containsKey("isCurrentActiveBooking")) {
      boolean isCurrentActiveBooking = (boolean) arguments.get("isCurrentActiveBooking");
      __result.putBoolean("isCurrentActiveBooking", isCurrentActiveBooking);
    } else {
      __result.putBoolean("isCurrentActiveBooking", false);
    }
    if (arguments.containsKey("refreshCurrentActiveBooking")) {
      boolean refreshCurrentActiveBooking = (boolean) arguments.get("refreshCurrentActiveBooking");
      __result.putBoolean("refreshCurrentActiveBooking", refreshCurrentActiveBooking);
    } else {
      __result.putBoolean("refreshCurrentActiveBooking", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // A new handle is made on each call; it mirrors toBundle key by key so that
    // fromSavedStateHandle can read it back.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("bookingRef")) {
      String bookingRef = (String) arguments.get("bookingRef");
      __result.set("bookingRef", bookingRef);
    }
    if (arguments.containsKey("isCurrentActiveBooking")) {
      boolean isCurrentActiveBooking = (boolean) arguments.get("isCurrentActiveBooking");
      __result.set("isCurrentActiveBooking", isCurrentActiveBooking);
    } else {
      __result.set("isCurrentActiveBooking", false);
    }
    if (arguments.containsKey("refreshCurrentActiveBooking")) {
      boolean refreshCurrentActiveBooking = (boolean) arguments.get("refreshCurrentActiveBooking");
      __result.set("refreshCurrentActiveBooking", refreshCurrentActiveBooking);
    } else {
      __result.set("refreshCurrentActiveBooking", false);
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
    DriverBookingFragmentArgs that = (DriverBookingFragmentArgs) object;
    if (arguments.containsKey("bookingRef") != that.arguments.containsKey("bookingRef")) {
      return false;
    }
    // Compares the strings by content, with a null check on both sides, and not by reference.
    if (getBookingRef() != null ? !getBookingRef().equals(that.getBookingRef()) : that.getBookingRef() != null) {
      return false;
    }
    if (arguments.containsKey("isCurrentActiveBooking") != that.arguments.containsKey("isCurrentActiveBooking")) {
      return false;
    }
    if (getIsCurrentActiveBooking() != that.getIsCurrentActiveBooking()) {
      return false;
    }
    if (arguments.containsKey("refreshCurrentActiveBooking") != that.arguments.containsKey("refreshCurrentActiveBooking")) {
      return false;
    }
    if (getRefreshCurrentActiveBooking() != that.getRefreshCurrentActiveBooking()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: bookingRef "AB" has hash 2081, giving 31 + 2081 = 2112; a true
    // isCurrentActiveBooking gives 31 * 2112 + 1 = 65473; a false refresh flag gives 31 * 65473 =
    // 2029663.
    result = 31 * result + (getBookingRef() != null ? getBookingRef().hashCode() : 0);
    result = 31 * result + (getIsCurrentActiveBooking() ? 1 : 0);
    result = 31 * result + (getRefreshCurrentActiveBooking() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DriverBookingFragmentArgs{"
        + "bookingRef=" + getBookingRef()
        + ", isCurrentActiveBooking=" + getIsCurrentActiveBooking()
        + ", refreshCurrentActiveBooking=" + getRefreshCurrentActiveBooking()
        + "}";
  }

  /**
   * Builds an instance in code; every setter returns the builder, and build() copies the map, so
   * one builder can produce several separate instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull DriverBookingFragmentArgs original) {
      // Copies the original's map, so later setter calls do not change the original.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String bookingRef) {
      // Checked at run time as well, because the @NonNull annotation alone does not stop a null
      // value.
      if (bookingRef == null) {
        throw new IllegalArgumentException("Argument \"bookingRef\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bookingRef", bookingRef);
      // The flags default to false, as they do in fromBundle when their keys are missing.
      this.arguments.put("isCurrentActiveBooking", false);
      this.arguments.put("refreshCurrentActiveBooking", false);
    }

    @NonNull
    public DriverBookingFragmentArgs build() {
      // The constructor copies this map, so changes made to the builder after build() do not reach
      // the returned instance.
      DriverBookingFragmentArgs result = new DriverBookingFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setBookingRef(@NonNull String bookingRef) {
      if (bookingRef == null) {
        throw new IllegalArgumentException("Argument \"bookingRef\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bookingRef", bookingRef);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setIsCurrentActiveBooking(boolean isCurrentActiveBooking) {
      // Overwrites the flag in the builder's map only; instances that were already built keep
      // their value.
      this.arguments.put("isCurrentActiveBooking", isCurrentActiveBooking);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setRefreshCurrentActiveBooking(boolean refreshCurrentActiveBooking) {
      this.arguments.put("refreshCurrentActiveBooking", refreshCurrentActiveBooking);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getBookingRef() {
      return (String) arguments.get("bookingRef");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsCurrentActiveBooking() {
      // The value is unboxed, which is safe here because both constructors leave each flag key
      // set.
      return (boolean) arguments.get("isCurrentActiveBooking");
    }

    @SuppressWarnings("unchecked")
    public boolean getRefreshCurrentActiveBooking() {
      return (boolean) arguments.get("refreshCurrentActiveBooking");
    }
  }
}
