/*
 * Holds the one required int argument "innerScreen" for a navigation destination and converts it
 * to and from a Bundle or a SavedStateHandle. The static readers throw IllegalArgumentException
 * only when the key is absent. An int cannot be null, so there is no null check on this path. The
 * value is boxed into a raw map and unboxed by every getter. equals, hashCode and toString all go
 * through getInnerScreen.
 */
package uk.co.obrinor.ui.ownerHub;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings({"AndroidLintMultipleCameraPermission", "MissingSuperCall"})
public class OuterSaveButtonFragmentArgs implements NavArgs {
  // The value is stored as a boxed Integer under "innerScreen"; every getter unboxes it with an
  // (int) cast.
  private final HashMap arguments = new HashMap();

  private OuterSaveButtonFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private OuterSaveButtonFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OuterSaveButtonFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OuterSaveButtonFragmentArgs __result = new OuterSaveButtonFragmentArgs();
    bundle.setClassLoader(OuterSaveButtonFragmentArgs.class.getClassLoader());
    // Bundle.getInt returns 0 when the key holds a value that is not an int, so such a Bundle
    // yields innerScreen 0 rather than an exception.
    if (bundle.containsKey("innerScreen")) {
      int innerScreen;
      innerScreen = bundle.getInt("innerScreen");
      __result.arguments.put("innerScreen", innerScreen);
    } else {
      throw new IllegalArgumentException("Required argument \"innerScreen\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OuterSaveButtonFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    OuterSaveButtonFragmentArgs __result = new OuterSaveButtonFragmentArgs();
    if (savedStateHandle.contains("innerScreen")) {
      int innerScreen;
      // Unboxing on assignment means a stored null throws NullPointerException and a non-Integer
      // value throws ClassCastException, neither of which is IllegalArgumentException.
      innerScreen = savedStateHandle.get("innerScreen");
      __result.arguments.put("innerScreen", innerScreen);
    } else {
      throw new IllegalArgumentException("Required argument \"innerScreen\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getInnerScreen() {
    // The unboxing cast would throw if the key were absent, but every public way of building an
    // instance puts it.
    return (int) arguments.get("innerScreen");
  }

  @SuppressWarnings("unchecked")
  public @NonNull Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("innerScreen")) {
      int innerScreen = (int) arguments.get("innerScreen");
      __result.putInt("innerScreen", innerScreen);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public @NonNull SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("innerScreen")) {
      int innerScreen = (int) arguments.get("innerScreen");
      __result.set("innerScreen", innerScreen);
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
    OuterSaveButtonFragmentArgs that = (OuterSaveButtonFragmentArgs) object;
    if (arguments.containsKey("innerScreen") != that.arguments.containsKey("innerScreen")) {
      return false;
    }
    // With an unboxed int, the comparison is plain equality, so no null handling is needed.
    if (getInnerScreen() != that.getInnerScreen()) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    // For innerScreen 5 the result is 31 + 5 = 36; large values wrap under int overflow, for
    // example Integer.MAX_VALUE gives a negative hash.
    result = 31 * result + getInnerScreen();
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "OuterSaveButtonFragmentArgs{"
        + "innerScreen=" + getInnerScreen()
        + "}";
  }

  // Its map starts with the required int or with a copy of existing args, and build copies that
  // map into the new instance.
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(int innerScreen) {
      // Takes any int, including 0 and negative values; the range is not checked here.
      this.arguments.put("innerScreen", innerScreen);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull OuterSaveButtonFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public OuterSaveButtonFragmentArgs build() {
      OuterSaveButtonFragmentArgs result = new OuterSaveButtonFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public @NonNull Builder setInnerScreen(int innerScreen) {
      this.arguments.put("innerScreen", innerScreen);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public int getInnerScreen() {
      return (int) arguments.get("innerScreen");
    }
  }
}
