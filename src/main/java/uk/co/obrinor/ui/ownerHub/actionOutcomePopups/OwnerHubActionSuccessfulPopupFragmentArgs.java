/*
 * Carries three required int arguments for the owner hub success popup: headingStringResId,
 * messageStringResId and navAction. Each is stored as a boxed Integer in a map under its own name.
 * fromBundle and fromSavedStateHandle check the keys in that fixed order and throw
 * IllegalArgumentException at the first one missing, and the Builder's three-int constructor sets
 * all three at once. Because every path fills all three keys, the getters' unboxing casts always
 * find a value. toBundle and toSavedStateHandle write the same keys back, and equals, hashCode and
 * toString read all three.
 */
package uk.co.obrinor.ui.ownerHub.actionOutcomePopups;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class OwnerHubActionSuccessfulPopupFragmentArgs implements NavArgs {
  /**
   * Values are boxed Integers that the getters cast and unbox, so a missing key would surface as
   * NullPointerException.
   */
  private final HashMap arguments = new HashMap();

  private OwnerHubActionSuccessfulPopupFragmentArgs() {
  }

  private OwnerHubActionSuccessfulPopupFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Reads each key with getInt once it is known to exist. No range check is made, so any int,
   * including 0, is accepted as it is. If heading is present but messageStringResId is absent, the
   * heading is read and then the missing-argument error for messageStringResId is thrown, so no
   * partial object is returned.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public static OwnerHubActionSuccessfulPopupFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OwnerHubActionSuccessfulPopupFragmentArgs __result = new OwnerHubActionSuccessfulPopupFragmentArgs();
    bundle.setClassLoader(OwnerHubActionSuccessfulPopupFragmentArgs.class.getClassLoader());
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
   * Casts each stored value to Integer and unboxes it. A key present with a null value fails with
   * NullPointerException at unboxing, and a non-Integer value fails with ClassCastException,
   * rather than the IllegalArgumentException used for an absent key.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static OwnerHubActionSuccessfulPopupFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    OwnerHubActionSuccessfulPopupFragmentArgs __result = new OwnerHubActionSuccessfulPopupFragmentArgs();
    if (savedStateHandle.contains("headingStringResId")) {
      int headingStringResId;
      headingStringResId = (Integer) savedStateHandle.get("headingStringResId");
      __result.arguments.put("headingStringResId", headingStringResId);
    } else {
      throw new IllegalArgumentException("Required argument \"headingStringResId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("messageStringResId")) {
      int messageStringResId;
      messageStringResId = (Integer) savedStateHandle.get("messageStringResId");
      __result.arguments.put("messageStringResId", messageStringResId);
    } else {
      throw new IllegalArgumentException("Required argument \"messageStringResId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("navAction")) {
      int navAction;
      navAction = (Integer) savedStateHandle.get("navAction");
      __result.arguments.put("navAction", navAction);
    } else {
      throw new IllegalArgumentException("Required argument \"navAction\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Checks presence and then value for each argument in declaration order, stopping at the first
   * difference. The ints are compared with !=, so two args objects are equal only when all three
   * numbers match.
   */
  @SuppressWarnings({"unchecked", "ConstantConditions"})
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    OwnerHubActionSuccessfulPopupFragmentArgs that = (OwnerHubActionSuccessfulPopupFragmentArgs) object;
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

  @SuppressWarnings({"unchecked", "ConstantConditions"})
  public int getHeadingStringResId() {
    return (int) arguments.get("headingStringResId");
  }

  @SuppressWarnings({"unchecked", "ConstantConditions"})
  public int getMessageStringResId() {
    return (int) arguments.get("messageStringResId");
  }

  @SuppressWarnings({"unchecked", "ConstantConditions"})
  public int getNavAction() {
    return (int) arguments.get("navAction");
  }

  /**
   * Folds in the three ints with the 31 multiplier in heading, message, navAction order. For 1, 2
   * and 3: 31+1=32, then 32*31+2=994, then 994*31+3=30817. Large resource ids wrap in int
   * arithmetic, which still gives equal objects equal hashes.
   */
  @SuppressWarnings({"unchecked", "ConstantConditions"})
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + getHeadingStringResId();
    result = 31 * result + getMessageStringResId();
    result = 31 * result + getNavAction();
    return result;
  }

  /**
   * Uses putInt for each key found in the map, so the bundle has the shape fromBundle expects and
   * reading it back gives an equal object.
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

  /**
   * Mirrors toBundle for SavedStateHandle. Values go in boxed, which is the form
   * fromSavedStateHandle casts back to Integer.
   */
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

  @SuppressWarnings({"unchecked", "ConstantConditions"})
  @Override
  public String toString() {
    return "OwnerHubActionSuccessfulPopupFragmentArgs{"
        + "headingStringResId=" + getHeadingStringResId()
        + ", messageStringResId=" + getMessageStringResId()
        + ", navAction=" + getNavAction()
        + "}";
  }

  /**
   * Holds its own map. build hands that map to the copying constructor, so the builder can be
   * reused or changed after build without affecting objects it already produced.
   */
  @SuppressWarnings("unchecked")
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's map, so setters here never change the original args object.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull OwnerHubActionSuccessfulPopupFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(int headingStringResId, int messageStringResId, int navAction) {
      this.arguments.put("headingStringResId", headingStringResId);
      this.arguments.put("messageStringResId", messageStringResId);
      this.arguments.put("navAction", navAction);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OwnerHubActionSuccessfulPopupFragmentArgs build() {
      OwnerHubActionSuccessfulPopupFragmentArgs result = new OwnerHubActionSuccessfulPopupFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings({"unchecked", "ConstantConditions"})
    public int getHeadingStringResId() {
      return (int) arguments.get("headingStringResId");
    }

    @SuppressWarnings({"unchecked", "ConstantConditions"})
    public int getMessageStringResId() {
      return (int) arguments.get("messageStringResId");
    }

    @SuppressWarnings({"unchecked", "ConstantConditions"})
    public int getNavAction() {
      return (int) arguments.get("navAction");
    }

    /**
     * The setters accept any int without validation and return this, so calls can be chained
     * before build.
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
  }
}
