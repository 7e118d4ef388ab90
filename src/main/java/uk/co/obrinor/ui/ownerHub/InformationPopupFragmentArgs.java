/*
 * Holds the one required string argument "informationString" for a navigation destination and
 * converts it to and from a Bundle or a SavedStateHandle. Both constructors are private, so
 * instances come only from fromBundle, fromSavedStateHandle or Builder.build. The two readers
 * throw IllegalArgumentException when the key is absent or its value is null. toBundle and
 * toSavedStateHandle write the key back only when the map holds it. equals and hashCode look only
 * at that one value, so args read from equal bundles compare equal.
 */
package uk.co.obrinor.ui.ownerHub;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings({"AndroidLintMultipleCameraPermission", "MissingSuperCall"})
public class InformationPopupFragmentArgs implements NavArgs {
  // Raw map keyed by argument name. Getters cast values back out of it, and every instance that
  // leaves the static readers or Builder.build holds the "informationString" key.
  private final HashMap arguments = new HashMap();

  // Used only by the two static readers, which fill the map or throw before returning.
  private InformationPopupFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private InformationPopupFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later setInformationString calls on the Builder that built this
    // object do not change it.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static InformationPopupFragmentArgs fromBundle(@NonNull Bundle bundle) {
    InformationPopupFragmentArgs __result = new InformationPopupFragmentArgs();
    // Sets this class's loader on the Bundle before any read, so unparceling can resolve classes
    // of this app.
    bundle.setClassLoader(InformationPopupFragmentArgs.class.getClassLoader());
    // A key mapped to null passes containsKey but fails the null check below, so an absent key and
    // a null value both end in IllegalArgumentException.
    if (bundle.containsKey("informationString")) {
      String informationString;
      informationString = bundle.getString("informationString");
      if (informationString == null) {
        throw new IllegalArgumentException("Argument \"informationString\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("informationString", informationString);
    } else {
      throw new IllegalArgumentException("Required argument \"informationString\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static InformationPopupFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    InformationPopupFragmentArgs __result = new InformationPopupFragmentArgs();
    if (savedStateHandle.contains("informationString")) {
      String informationString;
      // A stored value of another type fails this cast with ClassCastException, not
      // IllegalArgumentException.
      informationString = (String) savedStateHandle.get("informationString");
      if (informationString == null) {
        throw new IllegalArgumentException("Argument \"informationString\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("informationString", informationString);
    } else {
      throw new IllegalArgumentException("Required argument \"informationString\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public @NonNull String getInformationString() {
    // Returns null only when the key is absent, which the public ways of building an instance rule
    // out.
    return (String) arguments.get("informationString");
  }

  @SuppressWarnings("unchecked")
  public @NonNull Bundle toBundle() {
    Bundle __result = new Bundle();
    // The presence check keeps an absent key out of the Bundle instead of writing a null string.
    if (arguments.containsKey("informationString")) {
      String informationString = (String) arguments.get("informationString");
      __result.putString("informationString", informationString);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public @NonNull SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("informationString")) {
      String informationString = (String) arguments.get("informationString");
      __result.set("informationString", informationString);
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
    InformationPopupFragmentArgs that = (InformationPopupFragmentArgs) object;
    // Presence is compared first; the value comparison below is null-safe on both sides.
    if (arguments.containsKey("informationString") != that.arguments.containsKey("informationString")) {
      return false;
    }
    if (getInformationString() != null ? !getInformationString().equals(that.getInformationString()) : that.getInformationString() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    // Seeds with 1 and then applies one step of 31 * result + hash; for "a" (hash 97) this gives
    // 31 + 97 = 128.
    result = 31 * result + (getInformationString() != null ? getInformationString().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "InformationPopupFragmentArgs{"
        + "informationString=" + getInformationString()
        + "}";
  }

  // Mutable counterpart that starts from a required value or from a copy of existing args; build
  // copies its map, so the Builder can be changed and reused afterwards.
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String informationString) {
      // Checked at run time despite @NonNull, because a Java caller can still pass null.
      if (informationString == null) {
        throw new IllegalArgumentException("Argument \"informationString\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("informationString", informationString);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull InformationPopupFragmentArgs original) {
      // Copies entries, so edits through this Builder leave the original args unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public InformationPopupFragmentArgs build() {
      InformationPopupFragmentArgs result = new InformationPopupFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public @NonNull Builder setInformationString(@NonNull String informationString) {
      if (informationString == null) {
        throw new IllegalArgumentException("Argument \"informationString\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("informationString", informationString);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public @NonNull String getInformationString() {
      return (String) arguments.get("informationString");
    }
  }
}
