/*
 * Copies two required String navigation arguments out of a Bundle into a private map and hands
 * them back through typed getters. The private constructor means fromBundle is the only way to get
 * an instance, so a built object always holds both values.
 */
package uk.co.obrinor.ui.listCar.eligibility;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * The two required arguments "title" and "subtitle" that ListCarRegoFragmentDirections'
 * ActionListCarRegoFragmentToListCarNotEligibleFragment puts in its Bundle.
 */
public class ListCarNotEligibleFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ListCarNotEligibleFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ListCarNotEligibleFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ListCarNotEligibleFragmentArgs __result = new ListCarNotEligibleFragmentArgs();
    bundle.setClassLoader(ListCarNotEligibleFragmentArgs.class.getClassLoader());
    // Keys are checked in this order, so a Bundle missing both reports "title" first. An absent
    // key and a key mapped to null fail with different messages.
    for (String key : new String[] {"title", "subtitle"}) {
      if (!bundle.containsKey(key)) {
        throw new IllegalArgumentException("Required argument \"" + key + "\" is missing and does not have an android:defaultValue");
      }
      // Bundle.getString also returns null when the key holds a value of another type, so a
      // non-String argument ends up at the null-value exception below.
      String value = bundle.getString(key);
      if (value == null) {
        throw new IllegalArgumentException("Argument \"" + key + "\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put(key, value);
    }
    return __result;
  }

  @NonNull
  public String getTitle() {
    // The cast cannot fail and the result is never null, because fromBundle stores only non-null
    // Strings under both keys.
    return (String) arguments.get("title");
  }

  @NonNull
  public String getSubtitle() {
    return (String) arguments.get("subtitle");
  }
}
