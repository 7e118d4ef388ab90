/*
 * Carries the three navigation arguments of the booking screen: a required booking reference
 * string and two flags that default to false. The values live in one HashMap keyed by argument
 * name. fromBundle and fromSavedStateHandle fill it from passed or saved state, toBundle and
 * toSavedStateHandle write it back out under the same keys, and the Builder fills it directly.
 * Every path that yields an instance ends with bookingRef set, so the getters read the map without
 * checks.
 */
package uk.co.obrinor.ui.driverBookings.bookingScreen;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class DriverBookingFragmentArgs implements NavArgs {
  /**
   * A raw map from argument name to value. Its keys are the same strings used in the Bundle and
   * SavedStateHandle, so renaming a key means changing every method that uses it.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two factory methods, which then fill every key or throw.
   */
  private DriverBookingFragmentArgs() {
  }

  /**
   * Copies the builder's entries, so later builder setters do not change an instance that was
   * already built.
   */
  private DriverBookingFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static DriverBookingFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DriverBookingFragmentArgs __result = new DriverBookingFragmentArgs();
    // Sets the class loader before any value is read, so the bundle unparcels its contents with
    // this app's classes.
    bundle.setClassLoader(DriverBookingFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("bookingRef")) {
      String bookingRef;
      bookingRef = bundle.getString("bookingRef");
      // A key that is present but holds a null value is rejected just like a missing key, and both
      // throw IllegalArgumentException.
      if (bookingRef == null) {
        throw new IllegalArgumentException("Argument \"bookingRef\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("bookingRef", bookingRef);
    } else {
      throw new IllegalArgumentException("Required argument \"bookingRef\" is missing and does not have an android:defaultValue");
    }
    // A missing flag defaults to false. For example, a bundle holding only bookingRef yields both
    // flags false.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public static DriverBookingFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    DriverBookingFragmentArgs __result = new DriverBookingFragmentArgs();
    if (savedStateHandle.contains("bookingRef")) {
      String bookingRef;
      // The cast throws ClassCastException if a non-String value was stored under this key.
      bookingRef = (String) savedStateHandle.get("bookingRef");
      if (bookingRef == null) {
        throw new IllegalArgumentException("Argument \"bookingRef\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("bookingRef", bookingRef);
    } else {
      throw new IllegalArgumentException("Required argument \"bookingRef\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("isCurrentActiveBooking")) {
      boolean isCurrentActiveBooking;
      // The value is cast to Boolean and then unboxed. A stored null throws NullPointerException
      // and a non-Boolean value throws ClassCastException, not IllegalArgumentException.
      isCurrentActiveBooking = (Boolean) savedStateHandle.get("isCurrentActiveBooking");
      __result.arguments.put("isCurrentActiveBooking", isCurrentActiveBooking);
    } else {
      __result.arguments.put("isCurrentActiveBooking", false);
    }
    if (savedStateHandle.contains("refreshCurrentActiveBooking")) {
      boolean refreshCurrentActiveBooking;
      refreshCurrentActiveBooking = (Boolean) savedStateHandle.get("refreshCurrentActiveBooking");
      __result.arguments.put("refreshCurrentActiveBooking", refreshCurrentActiveBooking);
    } else {
      __result.arguments.put("refreshCurrentActiveBooking", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getBookingRef() {
    // Never null for a built instance, since every way of making one checks or copies bookingRef.
    return (String) arguments.get("bookingRef");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsCurrentActiveBooking() {
    // The key must be present, because unboxing a missing value throws NullPointerException. The
    // fromBundle, fromSavedStateHandle and Builder(String) paths always set it.
    return (boolean) arguments.get("isCurrentActiveBooking");
  }

  @SuppressWarnings("unchecked")
  public boolean getRefreshCurrentActiveBooking() {
    return (boolean) arguments.get("refreshCurrentActiveBooking");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Writes the same keys that fromBundle reads, so fromBundle(args.toBundle()) equals args. For
    // bookingRef "B1" with isCurrentActiveBooking true, the bundle holds "B1", true and false.
    Bundle __result = new Bundle();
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
    // Mirrors toBundle for a SavedStateHandle, using the keys that fromSavedStateHandle reads.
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
    @SuppressWarnings("unchecked")
    DriverBookingFragmentArgs that = (DriverBookingFragmentArgs) object;
    // Each argument is compared twice: first whether both maps hold the key, then the value read
    // through its getter.
    if (arguments.containsKey("bookingRef") != that.arguments.containsKey("bookingRef")) {
      return false;
    }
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
    // Uses a 31-based polynomial. With bookingRef hash h, isCurrentActiveBooking true and
    // refreshCurrentActiveBooking false, the result is ((31 + h) * 31 + 1) * 31 + 0, which is
    // 29822 + 961h with int wraparound. Equal instances hash alike because equals compares the
    // same three values.
    result = 31 * result + (getBookingRef() != null ? getBookingRef().hashCode() : 0);
    result = 31 * result + (getIsCurrentActiveBooking() ? 1 : 0);
    result = 31 * result + (getRefreshCurrentActiveBooking() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Reads each value through its getter, so it prints the current entries in a fixed order.
    return "DriverBookingFragmentArgs{"
        + "bookingRef=" + getBookingRef()
        + ", isCurrentActiveBooking=" + getIsCurrentActiveBooking()
        + ", refreshCurrentActiveBooking=" + getRefreshCurrentActiveBooking()
        + "}";
  }

  /**
   * Creates or edits argument sets, using a map separate from any instance it copies or builds.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull DriverBookingFragmentArgs original) {
      // Copies the entries into the builder's own map, so setters here leave the original instance
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    /**
     * Starts from the one required value and stores both flags as false, so build can be called at
     * once.
     */
    public Builder(@NonNull String bookingRef) {
      if (bookingRef == null) {
        throw new IllegalArgumentException("Argument \"bookingRef\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bookingRef", bookingRef);
      this.arguments.put("isCurrentActiveBooking", false);
      this.arguments.put("refreshCurrentActiveBooking", false);
    }

    @NonNull
    public DriverBookingFragmentArgs build() {
      // The private constructor copies the map, so one builder can build several instances, each
      // keeping the values set when build was called.
      DriverBookingFragmentArgs result = new DriverBookingFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setBookingRef(@NonNull String bookingRef) {
      // Rejects null here so that no instance can be built with a null booking reference.
      if (bookingRef == null) {
        throw new IllegalArgumentException("Argument \"bookingRef\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bookingRef", bookingRef);
      return this;
    }

    @NonNull
    public Builder setIsCurrentActiveBooking(boolean isCurrentActiveBooking) {
      // Setters return this so calls can be chained, for example new
      // Builder(ref).setIsCurrentActiveBooking(true).build().
      this.arguments.put("isCurrentActiveBooking", isCurrentActiveBooking);
      return this;
    }

    @NonNull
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
      // Unboxes the stored flag; Builder(String) stores false until the setter runs.
      return (boolean) arguments.get("isCurrentActiveBooking");
    }

    @SuppressWarnings("unchecked")
    public boolean getRefreshCurrentActiveBooking() {
      return (boolean) arguments.get("refreshCurrentActiveBooking");
    }
  }
}
