/*
 * Holds one required int navigation argument, listPosition, in a String-keyed map and converts it
 * to and from a Bundle or a SavedStateHandle. fromBundle and fromSavedStateHandle fill a fresh
 * instance and throw IllegalArgumentException when the key is absent. The nested Builder fills its
 * own map and copies it into a new instance on build(). getListPosition, equals, hashCode and
 * toString all read that single map entry.
 */
package uk.co.obrinor.ui.vehicleSearch.list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SearchResultListForCarsAtSameLocationFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name, with the value stored boxed as an Integer. Every public way of
   * creating an instance puts the listPosition key, so the reads below rely on it being there.
   */
  private final HashMap arguments = new HashMap();

  private SearchResultListForCarsAtSameLocationFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SearchResultListForCarsAtSameLocationFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later changes to the passed map, such as a Builder's, do not reach
    // this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SearchResultListForCarsAtSameLocationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SearchResultListForCarsAtSameLocationFragmentArgs __result = new SearchResultListForCarsAtSameLocationFragmentArgs();
    bundle.setClassLoader(SearchResultListForCarsAtSameLocationFragmentArgs.class.getClassLoader());
    // There is no default value, so a missing key is an error rather than falling back to
    // something like 0.
    if (bundle.containsKey("listPosition")) {
      int listPosition;
      listPosition = bundle.getInt("listPosition");
      __result.arguments.put("listPosition", listPosition);
    } else {
      throw new IllegalArgumentException("Required argument \"listPosition\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SearchResultListForCarsAtSameLocationFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SearchResultListForCarsAtSameLocationFragmentArgs __result = new SearchResultListForCarsAtSameLocationFragmentArgs();
    if (savedStateHandle.contains("listPosition")) {
      int listPosition;
      // The stored value is cast to Integer and unboxed. A null stored under the key would throw
      // NullPointerException here, and a value of any other type would throw ClassCastException.
      listPosition = ((Integer)savedStateHandle.get("listPosition")).intValue();
      __result.arguments.put("listPosition", listPosition);
    } else {
      throw new IllegalArgumentException("Required argument \"listPosition\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getListPosition() {
    // The cast unboxes the stored Integer. If the key were absent, get would return null and the
    // unboxing would throw NullPointerException.
    return (int) arguments.get("listPosition");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key is written only when present. Instances built through the public paths always carry
    // it, so the resulting bundle includes listPosition.
    if (arguments.containsKey("listPosition")) {
      int listPosition = (int) arguments.get("listPosition");
      __result.putInt("listPosition", listPosition);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("listPosition")) {
      int listPosition = (int) arguments.get("listPosition");
      // Stored boxed so that fromSavedStateHandle can read it back through its Integer cast.
      __result.set("listPosition", Integer.valueOf(listPosition));
    }
    return __result;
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
    SearchResultListForCarsAtSameLocationFragmentArgs that = (SearchResultListForCarsAtSameLocationFragmentArgs) object;
    // Both sides must agree on whether the key exists before their values are compared.
    if (arguments.containsKey("listPosition") != that.arguments.containsKey("listPosition")) {
      return false;
    }
    if (getListPosition() != that.getListPosition()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With listPosition 4 this gives 31 * 1 + 4 = 35. It stays consistent with equals because both
    // depend only on that value.
    result = 31 * result + getListPosition();
    return result;
  }

  @Override
  public String toString() {
    return "SearchResultListForCarsAtSameLocationFragmentArgs{"
        + "listPosition=" + getListPosition()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SearchResultListForCarsAtSameLocationFragmentArgs original) {
      // Copies the original's map, so setListPosition on this builder leaves the original
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(int listPosition) {
      this.arguments.put("listPosition", listPosition);
    }

    @NonNull
    public SearchResultListForCarsAtSameLocationFragmentArgs build() {
      // The private constructor copies the map, so later setter calls on this builder do not alter
      // the instance already built.
      SearchResultListForCarsAtSameLocationFragmentArgs result = new SearchResultListForCarsAtSameLocationFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setListPosition(int listPosition) {
      this.arguments.put("listPosition", listPosition);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getListPosition() {
      // Both constructors put the key, so this unboxing finds a value unless a copied original
      // lacked it.
      return (int) arguments.get("listPosition");
    }
  }
}
