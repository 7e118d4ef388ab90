/*
 * Carries two float coordinates, latitude and longitude, into a location screen, and converts them
 * between a Bundle, a SavedStateHandle and this typed object. Both readers throw
 * IllegalArgumentException when either key is absent. Every way of building an instance leaves
 * both keys in the map: the two readers and the nested Builder. The getters and writers therefore
 * rely on both keys being set. equals and hashCode treat the floats by their bits, so the two
 * agree.
 */
package uk.co.obrinor.ui.ownerHub.location;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CarGpsLocationFragmentArgs implements NavArgs {
  /**
   * Untyped map from argument name to a boxed Float; only float values are ever put here, which is
   * what lets each getter cast straight back to float.
   */
  private final HashMap arguments = new HashMap();

  private CarGpsLocationFragmentArgs() {
  }

  private CarGpsLocationFragmentArgs(HashMap argumentsMap) {
    // The entries are copied, so later setter calls on the Builder do not reach an instance
    // already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CarGpsLocationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CarGpsLocationFragmentArgs __result = new CarGpsLocationFragmentArgs();
    bundle.setClassLoader(CarGpsLocationFragmentArgs.class.getClassLoader());
    // containsKey is checked first because getFloat returns 0.0f for a missing key, and a real
    // coordinate of 0 could not be told apart from an absent one.
    if (bundle.containsKey("gpsLatitude")) {
      float gpsLatitude;
      gpsLatitude = bundle.getFloat("gpsLatitude");
      __result.arguments.put("gpsLatitude", gpsLatitude);
    } else {
      throw new IllegalArgumentException("Required argument \"gpsLatitude\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("gpsLongitude")) {
      float gpsLongitude;
      gpsLongitude = bundle.getFloat("gpsLongitude");
      __result.arguments.put("gpsLongitude", gpsLongitude);
    } else {
      throw new IllegalArgumentException("Required argument \"gpsLongitude\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Same rule as fromBundle, applied to a SavedStateHandle: latitude is checked first, then
   * longitude, and a missing key throws.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static CarGpsLocationFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    CarGpsLocationFragmentArgs __result = new CarGpsLocationFragmentArgs();
    if (savedStateHandle.contains("gpsLatitude")) {
      float gpsLatitude;
      gpsLatitude = savedStateHandle.get("gpsLatitude");
      __result.arguments.put("gpsLatitude", gpsLatitude);
    } else {
      throw new IllegalArgumentException("Required argument \"gpsLatitude\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("gpsLongitude")) {
      float gpsLongitude;
      gpsLongitude = savedStateHandle.get("gpsLongitude");
      __result.arguments.put("gpsLongitude", gpsLongitude);
    } else {
      throw new IllegalArgumentException("Required argument \"gpsLongitude\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * The cast unboxes the stored Float; the key is present on every instance, as noted above.
   */
  public float getGpsLatitude() {
    return (float) arguments.get("gpsLatitude");
  }

  public float getGpsLongitude() {
    return (float) arguments.get("gpsLongitude");
  }

  /**
   * Uses the keys fromBundle reads, so toBundle followed by fromBundle gives an equal instance.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("gpsLatitude")) {
      float gpsLatitude = (float) arguments.get("gpsLatitude");
      __result.putFloat("gpsLatitude", gpsLatitude);
    }
    if (arguments.containsKey("gpsLongitude")) {
      float gpsLongitude = (float) arguments.get("gpsLongitude");
      __result.putFloat("gpsLongitude", gpsLongitude);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("gpsLatitude")) {
      float gpsLatitude = (float) arguments.get("gpsLatitude");
      __result.set("gpsLatitude", gpsLatitude);
    }
    if (arguments.containsKey("gpsLongitude")) {
      float gpsLongitude = (float) arguments.get("gpsLongitude");
      __result.set("gpsLongitude", gpsLongitude);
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
    CarGpsLocationFragmentArgs that = (CarGpsLocationFragmentArgs) object;
    // Presence is compared before the value, so an instance holding a key never equals one lacking
    // it.
    if (arguments.containsKey("gpsLatitude") != that.arguments.containsKey("gpsLatitude")) {
      return false;
    }
    // Float.compare is used rather than ==, so NaN matches NaN while 0.0f and -0.0f differ, in
    // step with the floatToIntBits hash.
    if (Float.compare(that.getGpsLatitude(), getGpsLatitude()) != 0) {
      return false;
    }
    if (arguments.containsKey("gpsLongitude") != that.arguments.containsKey("gpsLongitude")) {
      return false;
    }
    if (Float.compare(that.getGpsLongitude(), getGpsLongitude()) != 0) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: latitude 0.0f and longitude 0.0f give 31 * (31 * 1 + 0) + 0 = 961; a latitude of
    // -0.0f has other bits and so another hash.
    result = 31 * result + Float.floatToIntBits(getGpsLatitude());
    result = 31 * result + Float.floatToIntBits(getGpsLongitude());
    return result;
  }

  @Override
  public String toString() {
    return "CarGpsLocationFragmentArgs{"
        + "gpsLatitude=" + getGpsLatitude()
        + ", gpsLongitude=" + getGpsLongitude()
        + "}";
  }

  /**
   * Mutable builder over its own map. It starts either from a copy of an existing instance or from
   * both coordinates, so build always receives both keys.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull CarGpsLocationFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(float gpsLatitude, float gpsLongitude) {
      this.arguments.put("gpsLatitude", gpsLatitude);
      this.arguments.put("gpsLongitude", gpsLongitude);
    }

    @NonNull
    public CarGpsLocationFragmentArgs build() {
      // Each call makes a fresh instance from a copy of the current map, so the Builder can be
      // changed and built again without altering earlier results.
      CarGpsLocationFragmentArgs result = new CarGpsLocationFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setGpsLatitude(float gpsLatitude) {
      this.arguments.put("gpsLatitude", gpsLatitude);
      return this;
    }

    @NonNull
    public Builder setGpsLongitude(float gpsLongitude) {
      this.arguments.put("gpsLongitude", gpsLongitude);
      return this;
    }

    @SuppressWarnings("unchecked")
    public float getGpsLatitude() {
      return (float) arguments.get("gpsLatitude");
    }

    @SuppressWarnings("unchecked")
    public float getGpsLongitude() {
      return (float) arguments.get("gpsLongitude");
    }
  }
}
