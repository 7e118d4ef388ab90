/*
 * Carries three int navigation arguments for the action-successful popup: a heading string
 * resource id, a message string resource id and a navAction value. The static factories fill an
 * instance from a Bundle or SavedStateHandle and reject any missing key, and the Builder's int
 * constructor sets all three, so every instance holds every key. Getters read from one shared map,
 * and toBundle and toSavedStateHandle write under the same key names, so a round trip through
 * either form yields an equal object.
 */
package uk.co.obrinor.ui.ownerSide.actionOutcomePopups;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OwnerSideActionSuccessfulPopupFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to boxed Integer; these key strings must match those used in the
   * factories, getters and Builder.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the factories, which fill the map or throw before returning.
   */
  private OwnerSideActionSuccessfulPopupFragmentArgs() {
  }

  /**
   * Copies the Builder's map rather than keeping it, so later setter calls on that Builder leave
   * an already built instance unchanged.
   */
  @SuppressWarnings("unchecked")
  private OwnerSideActionSuccessfulPopupFragmentArgs(HashMap argumentsMap
      ) {
    arguments.putAll(argumentsMap);
  }

  /**
   * Checks the keys in a fixed order and throws IllegalArgumentException on the first one absent;
   * a bundle holding only headingStringResId fails on messageStringResId, and navAction is never
   * checked. A present key holding a non-int value is read by Bundle.getInt as 0 instead of
   * failing.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static OwnerSideActionSuccessfulPopupFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OwnerSideActionSuccessfulPopupFragmentArgs __result = new OwnerSideActionSuccessfulPopupFragmentArgs();
    // Set before any read so that values still held in parcelled form unmarshal with this app's
    // classes.
    bundle.setClassLoader(OwnerSideActionSuccessfulPopupFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("headingStringResId")) {
      int headingStringResId;
      headingStringResId = bundle.getInt("headingStringResId");
      __result.arguments.put("headingStringResId", headingStringResId);
    } else {
      throw new IllegalArgumentException("Required argument \"headingStringResId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("messageStringResId")) {
      int messageStringResId;
      messageStringResId = bundle.getInt("messageStringResId");
      __result.arguments.put("messageStringResId", messageStringResId);
    } else {
      throw new IllegalArgumentException("Required argument \"messageStringResId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("navAction")) {
      int navAction;
      navAction = bundle.getInt("navAction");
      __result.arguments.put("navAction", navAction);
    } else {
      throw new IllegalArgumentException("Required argument \"navAction\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Same checks as fromBundle, but each value is unboxed on assignment to int, so a key holding
   * null throws NullPointerException and a non-Integer value throws ClassCastException instead of
   * reading as 0.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static OwnerSideActionSuccessfulPopupFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    OwnerSideActionSuccessfulPopupFragmentArgs __result = new OwnerSideActionSuccessfulPopupFragmentArgs();
    if (savedStateHandle.contains("headingStringResId")) {
      int headingStringResId;
      headingStringResId = savedStateHandle.get("headingStringResId");
      __result.arguments.put("headingStringResId", headingStringResId);
    } else {
      throw new IllegalArgumentException("Required argument \"headingStringResId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("messageStringResId")) {
      int messageStringResId;
      messageStringResId = savedStateHandle.get("messageStringResId");
      __result.arguments.put("messageStringResId", messageStringResId);
    } else {
      throw new IllegalArgumentException("Required argument \"messageStringResId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("navAction")) {
      int navAction;
      navAction = savedStateHandle.get("navAction");
      __result.arguments.put("navAction", navAction);
    } else {
      throw new IllegalArgumentException("Required argument \"navAction\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Unboxing cannot meet a missing key, because every path that builds an instance stores all
   * three.
   */
  @SuppressWarnings("unchecked")
  public int getHeadingStringResId() {
    return (int) arguments.get("headingStringResId");
  }

  @SuppressWarnings("unchecked")
  public int getMessageStringResId() {
    return (int) arguments.get("messageStringResId");
  }

  @SuppressWarnings("unchecked")
  public int getNavAction() {
    return (int) arguments.get("navAction");
  }

  /**
   * Writes each key under the name fromBundle reads, so fromBundle(args.toBundle()) equals args.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("headingStringResId")) {
      int headingStringResId = (int) arguments.get("headingStringResId");
      __result.putInt("headingStringResId", headingStringResId);
    }
    if (arguments.containsKey("messageStringResId")) {
      int messageStringResId = (int) arguments.get("messageStringResId");
      __result.putInt("messageStringResId", messageStringResId);
    }
    if (arguments.containsKey("navAction")) {
      int navAction = (int) arguments.get("navAction");
      __result.putInt("navAction", navAction);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("headingStringResId")) {
      int headingStringResId = (int) arguments.get("headingStringResId");
      __result.set("headingStringResId", headingStringResId);
    }
    if (arguments.containsKey("messageStringResId")) {
      int messageStringResId = (int) arguments.get("messageStringResId");
      __result.set("messageStringResId", messageStringResId);
    }
    if (arguments.containsKey("navAction")) {
      int navAction = (int) arguments.get("navAction");
      __result.set("navAction", navAction);
    }
    return __result;
  }

  /**
   * For each key in turn, both objects must either have it or lack it, and the unboxed values must
   * match; a subclass instance never compares equal because the classes are compared.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    OwnerSideActionSuccessfulPopupFragmentArgs that = (OwnerSideActionSuccessfulPopupFragmentArgs) object;
    if (arguments.containsKey("headingStringResId") != that.arguments.containsKey("headingStringResId")) {
      return false;
    }
    if (getHeadingStringResId() != that.getHeadingStringResId()) {
      return false;
    }
    if (arguments.containsKey("messageStringResId") != that.arguments.containsKey("messageStringResId")) {
      return false;
    }
    if (getMessageStringResId() != that.getMessageStringResId()) {
      return false;
    }
    if (arguments.containsKey("navAction") != that.arguments.containsKey("navAction")) {
      return false;
    }
    if (getNavAction() != that.getNavAction()) {
      return false;
    }
    return true;
  }

  /**
   * Folds the values with multiplier 31 in field order; for heading 1, message 2 and navAction 3
   * the steps are 31*1+1=32, 31*32+2=994, 31*994+3=30817, and overflow simply wraps.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + getHeadingStringResId();
    result = 31 * result + getMessageStringResId();
    result = 31 * result + getNavAction();
    return result;
  }

  @Override
  public String toString() {
    return "OwnerSideActionSuccessfulPopupFragmentArgs{"
        + "headingStringResId=" + getHeadingStringResId()
        + ", messageStringResId=" + getMessageStringResId()
        + ", navAction=" + getNavAction()
        + "}";
  }

  /**
   * Mutable builder over its own map; build can be called repeatedly, and each call returns a
   * separate snapshot.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing instance's values, so they can be changed without altering
     * that instance.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull OwnerSideActionSuccessfulPopupFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Requiring all three values here is what guarantees that built args always contain every key.
     */
    @SuppressWarnings("unchecked")
    public Builder(int headingStringResId, int messageStringResId, int navAction) {
      this.arguments.put("headingStringResId", headingStringResId);
      this.arguments.put("messageStringResId", messageStringResId);
      this.arguments.put("navAction", navAction);
    }

    @NonNull
    public OwnerSideActionSuccessfulPopupFragmentArgs build() {
      OwnerSideActionSuccessfulPopupFragmentArgs result = new OwnerSideActionSuccessfulPopupFragmentArgs(arguments);
      return result;
    }

    /**
     * The setters overwrite a single value and return this for chaining.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setHeadingStringResId(int headingStringResId) {
      this.arguments.put("headingStringResId", headingStringResId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setMessageStringResId(int messageStringResId) {
      this.arguments.put("messageStringResId", messageStringResId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setNavAction(int navAction) {
      this.arguments.put("navAction", navAction);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getHeadingStringResId() {
      return (int) arguments.get("headingStringResId");
    }

    @SuppressWarnings("unchecked")
    public int getMessageStringResId() {
      return (int) arguments.get("messageStringResId");
    }

    @SuppressWarnings("unchecked")
    public int getNavAction() {
      return (int) arguments.get("navAction");
    }
  }
}
