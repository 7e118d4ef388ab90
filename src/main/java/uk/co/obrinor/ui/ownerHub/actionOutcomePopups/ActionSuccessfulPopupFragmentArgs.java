/*
 * Carries three int arguments for the success popup: a heading string resource id, a message
 * string resource id and a navAction id. All three are kept as boxed Integers in one HashMap keyed
 * by argument name. Instances come from fromBundle or fromSavedStateHandle, which require all
 * three keys, or from Builder, whose constructors always set all three. toBundle and
 * toSavedStateHandle write the same keys back, so converting out and reading back in gives an
 * equal object.
 */
package uk.co.obrinor.ui.ownerHub.actionOutcomePopups;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ActionSuccessfulPopupFragmentArgs implements NavArgs {
    /**
     * Shared store for every member; the key strings here must match those used when reading and
     * writing Bundles and SavedStateHandles, or a round trip would lose or reject a value.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Starts with an empty map; the static factories fill it key by key and throw before returning
     * if any key is absent.
     */
    private ActionSuccessfulPopupFragmentArgs() {
    }

    /**
     * Used only by Builder.build; putAll fills this instance's own map, so later Builder setter
     * calls do not change an instance that was already built.
     */
    private ActionSuccessfulPopupFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static ActionSuccessfulPopupFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ActionSuccessfulPopupFragmentArgs __result = new ActionSuccessfulPopupFragmentArgs();
        // The class loader matters only for parcelable values; the three values read here are
        // plain ints.
        bundle.setClassLoader(ActionSuccessfulPopupFragmentArgs.class.getClassLoader());
        // The key is checked first because Bundle.getInt returns 0 for a missing key, which could
        // not be told apart from a real 0. A missing key throws instead.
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
        // Keys are checked in the order heading, message, navAction, so the exception names the
        // first absent key in that order.
        if (bundle.containsKey("navAction")) {
            int navAction;
            navAction = bundle.getInt("navAction");
            __result.arguments.put("navAction", navAction);
        } else {
            throw new IllegalArgumentException("Required argument \"navAction\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public static ActionSuccessfulPopupFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        ActionSuccessfulPopupFragmentArgs __result = new ActionSuccessfulPopupFragmentArgs();
        // Same required-key rule as fromBundle; get returns the stored Integer, which is unboxed
        // into the int local.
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
     * Casts the stored Object to int by unboxing; instances from the factories or Builder hold all
     * three keys.
     */
    @SuppressLint("RestrictedApi")
    public int getHeadingStringResId() {
        return (int) this.arguments.get("headingStringResId");
    }

    @SuppressLint("RestrictedApi")
    public int getMessageStringResId() {
        return (int) this.arguments.get("messageStringResId");
    }

    @SuppressLint("RestrictedApi")
    public int getNavAction() {
        return (int) this.arguments.get("navAction");
    }

    @Override
    @SuppressLint("RestrictedApi")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionSuccessfulPopupFragmentArgs that = (ActionSuccessfulPopupFragmentArgs) object;
        // For each key in turn, presence is compared first and then the int value; two instances
        // are equal only when all three ints match.
        if (this.arguments.containsKey("headingStringResId") != that.arguments.containsKey("headingStringResId")) {
            return false;
        }
        if (getHeadingStringResId() != that.getHeadingStringResId()) {
            return false;
        }
        if (this.arguments.containsKey("messageStringResId") != that.arguments.containsKey("messageStringResId")) {
            return false;
        }
        if (getMessageStringResId() != that.getMessageStringResId()) {
            return false;
        }
        if (this.arguments.containsKey("navAction") != that.arguments.containsKey("navAction")) {
            return false;
        }
        if (getNavAction() != that.getNavAction()) {
            return false;
        }
        return true;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public int hashCode() {
        int result = 1;
        // Folds the three ints with multiplier 31, matching the fields equals compares. For
        // heading 1, message 2 and navAction 3: 31*1+1=32, 31*32+2=994, 31*994+3=30817.
        result = 31 * result + getHeadingStringResId();
        result = 31 * result + getMessageStringResId();
        result = 31 * result + getNavAction();
        return result;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public String toString() {
        return "ActionSuccessfulPopupFragmentArgs{"
                + "headingStringResId=" + getHeadingStringResId()
                + ", messageStringResId=" + getMessageStringResId()
                + ", navAction=" + getNavAction()
                + "}";
    }

    @SuppressLint("RestrictedApi")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Only keys present in the map are written, mirroring what fromBundle expects, so
        // fromBundle(toBundle()) yields an equal instance.
        if (this.arguments.containsKey("headingStringResId")) {
            int headingStringResId = (int) this.arguments.get("headingStringResId");
            __result.putInt("headingStringResId", headingStringResId);
        }
        if (this.arguments.containsKey("messageStringResId")) {
            int messageStringResId = (int) this.arguments.get("messageStringResId");
            __result.putInt("messageStringResId", messageStringResId);
        }
        if (this.arguments.containsKey("navAction")) {
            int navAction = (int) this.arguments.get("navAction");
            __result.putInt("navAction", navAction);
        }
        return __result;
    }

    @SuppressLint("RestrictedApi")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        // Same key-by-key copy as toBundle, so fromSavedStateHandle can read the result back.
        if (this.arguments.containsKey("headingStringResId")) {
            int headingStringResId = (int) this.arguments.get("headingStringResId");
            __result.set("headingStringResId", headingStringResId);
        }
        if (this.arguments.containsKey("messageStringResId")) {
            int messageStringResId = (int) this.arguments.get("messageStringResId");
            __result.set("messageStringResId", messageStringResId);
        }
        if (this.arguments.containsKey("navAction")) {
            int navAction = (int) this.arguments.get("navAction");
            __result.set("navAction", navAction);
        }
        return __result;
    }

    /**
     * Mutable staging map for new instances. Both constructors leave it holding all three keys, so
     * build always produces a complete instance.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressLint("RestrictedApi")
        public Builder(@NonNull ActionSuccessfulPopupFragmentArgs original) {
            // Copies the original's entries into this Builder's own map, so setter calls here
            // leave the original unchanged.
            this.arguments.putAll(original.arguments);
        }

        /**
         * All three values are required up front; the int arguments are easy to pass in the wrong
         * order because they share a type.
         */
        public Builder(int headingStringResId, int messageStringResId, int navAction) {
            this.arguments.put("headingStringResId", headingStringResId);
            this.arguments.put("messageStringResId", messageStringResId);
            this.arguments.put("navAction", navAction);
        }

        @NonNull
        @SuppressLint("RestrictedApi")
        public ActionSuccessfulPopupFragmentArgs build() {
            // The private constructor copies the map, so the Builder can keep being changed and
            // reused after build.
            ActionSuccessfulPopupFragmentArgs result = new ActionSuccessfulPopupFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setHeadingStringResId(int headingStringResId) {
            this.arguments.put("headingStringResId", headingStringResId);
            return this;
        }

        @NonNull
        public Builder setMessageStringResId(int messageStringResId) {
            this.arguments.put("messageStringResId", messageStringResId);
            return this;
        }

        @NonNull
        public Builder setNavAction(int navAction) {
            this.arguments.put("navAction", navAction);
            return this;
        }

        @SuppressLint("RestrictedApi")
        public int getHeadingStringResId() {
            return (int) arguments.get("headingStringResId");
        }

        @SuppressLint("RestrictedApi")
        public int getMessageStringResId() {
            return (int) arguments.get("messageStringResId");
        }

        @SuppressLint("RestrictedApi")
        public int getNavAction() {
            return (int) arguments.get("navAction");
        }
    }
}
