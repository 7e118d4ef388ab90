/*
 * Carries one required string argument, bookingRef, held in a private map under that key.
 * Instances come from fromBundle or fromSavedStateHandle, which reject a missing or null value, or
 * from Builder, which rejects null. Each path stores the key, so getBookingRef returns non-null on
 * every instance. toBundle and toSavedStateHandle write the value back under the same key, so a
 * round trip through either yields an equal object.
 */
package uk.co.obrinor.ui.ownerBookings;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OwnerBookingsFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; the only key used is bookingRef, which holds a String.
   */
  private final HashMap arguments = new HashMap();

  private OwnerBookingsFragmentArgs() {
  }

  private OwnerBookingsFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's map, so later Builder changes do not reach objects already built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static OwnerBookingsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OwnerBookingsFragmentArgs __result = new OwnerBookingsFragmentArgs();
    // The bundle uses this loader when it unparcels its contents, so it is set before any read.
    bundle.setClassLoader(OwnerBookingsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("bookingRef")) {
      String bookingRef;
      // Bundle.getString yields null when the key maps to a non-String, so that case also ends in
      // the null check below.
      bookingRef = bundle.getString("bookingRef");
      if (bookingRef == null) {
        throw new IllegalArgumentException("Argument \"bookingRef\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("bookingRef", bookingRef);
    } else {
      throw new IllegalArgumentException("Required argument \"bookingRef\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static OwnerBookingsFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    OwnerBookingsFragmentArgs __result = new OwnerBookingsFragmentArgs();
    String bookingRef;
    if (savedStateHandle.contains("bookingRef")) {
      // The generic get is cast to String on assignment, so a stored value of another type throws
      // ClassCastException here and never reaches the null check.
      bookingRef = savedStateHandle.get("bookingRef");
      if (bookingRef == null) {
        throw new IllegalArgumentException("Argument \"bookingRef\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("bookingRef", bookingRef);
    } else {
      throw new IllegalArgumentException("Required argument \"bookingRef\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getBookingRef() {
    return (String) arguments.get("bookingRef");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Every instance holds the key, so the bundle always carries it; a fresh Bundle is returned on
    // each call.
    if (arguments.containsKey("bookingRef")) {
      String bookingRef = (String) arguments.get("bookingRef");
      __result.putString("bookingRef", bookingRef);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("bookingRef")) {
      String bookingRef = (String) arguments.get("bookingRef");
      __result.set("bookingRef", bookingRef);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    OwnerBookingsFragmentArgs that = (OwnerBookingsFragmentArgs) object;
    if (arguments.containsKey("bookingRef") != that.arguments.containsKey("bookingRef")) {
      return false;
    }
    // Compares by String.equals, so two objects with the same bookingRef are equal whichever path
    // built them.
    if (getBookingRef() != null ? !getBookingRef().equals(that.getBookingRef()) : that.getBookingRef() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For bookingRef "A": 31 * 1 + 65 = 96.
    result = 31 * result + (getBookingRef() != null ? getBookingRef().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OwnerBookingsFragmentArgs{"
        + "bookingRef=" + getBookingRef()
        + "}";
  }

  /**
   * Starts from an existing instance or a non-null bookingRef and lets the value be replaced. Each
   * build call makes a new instance, so one builder can be reused.
   */
  @SuppressWarnings("unchecked")
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull OwnerBookingsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String bookingRef) {
      if (bookingRef == null) {
        throw new IllegalArgumentException("Argument \"bookingRef\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bookingRef", bookingRef);
    }

    @NonNull
    public OwnerBookingsFragmentArgs build() {
      OwnerBookingsFragmentArgs result = new OwnerBookingsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setBookingRef(@NonNull String bookingRef) {
      if (bookingRef == null) {
        throw new IllegalArgumentException("Argument \"bookingRef\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bookingRef", bookingRef);
      return this;
    }

    @NonNull
    public String getBookingRef() {
      return (String) arguments.get("bookingRef");
    }
  }
}
