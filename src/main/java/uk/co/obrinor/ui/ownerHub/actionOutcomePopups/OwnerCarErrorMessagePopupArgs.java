/*
 * Carries one required, non-null String message for the error popup, stored in a HashMap under the
 * key messageString. Every way of creating an instance rejects a null message: the two static
 * readers check the value, the Builder constructor and setter check it, and the copying Builder
 * starts from an instance that already passed those checks. toBundle and toSavedStateHandle write
 * the key back, so fromBundle(toBundle()) gives an equal instance.
 */
package uk.co.obrinor.ui.ownerHub.actionOutcomePopups;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OwnerCarErrorMessagePopupArgs implements NavArgs {
    /**
     * Holds the single messageString entry; the key must match the one used when reading and
     * writing Bundles and SavedStateHandles.
     */
    private final HashMap arguments = new HashMap();

    private OwnerCarErrorMessagePopupArgs() {
    }

    private OwnerCarErrorMessagePopupArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static OwnerCarErrorMessagePopupArgs fromBundle(@NonNull Bundle bundle) {
        OwnerCarErrorMessagePopupArgs __result = new OwnerCarErrorMessagePopupArgs();
        // The class loader matters only for parcelable values; the value read here is a String.
        bundle.setClassLoader(OwnerCarErrorMessagePopupArgs.class.getClassLoader());
        // Checking containsKey first tells a missing key apart from a key mapped to null: a
        // missing key gives the required-argument message, and a stored null gives the non-null
        // message. Both throw IllegalArgumentException.
        if (bundle.containsKey("messageString")) {
            String messageString;
            messageString = bundle.getString("messageString");
            if (messageString == null) {
                throw new IllegalArgumentException("Argument \"messageString\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("messageString", messageString);
        } else {
            throw new IllegalArgumentException("Required argument \"messageString\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public static OwnerCarErrorMessagePopupArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        OwnerCarErrorMessagePopupArgs __result = new OwnerCarErrorMessagePopupArgs();
        // Same two checks as fromBundle, applied to the SavedStateHandle entry.
        if (savedStateHandle.contains("messageString")) {
            String messageString;
            messageString = savedStateHandle.get("messageString");
            if (messageString == null) {
                throw new IllegalArgumentException("Argument \"messageString\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("messageString", messageString);
        } else {
            throw new IllegalArgumentException("Required argument \"messageString\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressLint("RestrictedApi")
    @SuppressWarnings("unchecked")
    @NonNull
    public String getMessageString() {
        // The cast cannot fail for instances built here, since only Strings are ever stored under
        // this key.
        return (String) this.arguments.get("messageString");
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
        OwnerCarErrorMessagePopupArgs that = (OwnerCarErrorMessagePopupArgs) object;
        if (this.arguments.containsKey("messageString") != that.arguments.containsKey("messageString")) {
            return false;
        }
        // Compares the text with String.equals rather than by reference, so two separately created
        // strings with the same characters count as equal.
        if (getMessageString() != null ? !getMessageString().equals(that.getMessageString()) : that.getMessageString() != null) {
            return false;
        }
        return true;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public int hashCode() {
        int result = 1;
        // Uses the String hash with multiplier 31 and base 1, matching what equals compares; a
        // null message would add 0 and give 31.
        result = 31 * result + (getMessageString() != null ? getMessageString().hashCode() : 0);
        return result;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public String toString() {
        return "OwnerCarErrorMessagePopupArgs{"
                + "messageString=" + getMessageString()
                + "}";
    }

    @SuppressLint("RestrictedApi")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The key is written only if present, so reading the Bundle back with fromBundle gives an
        // equal instance.
        if (this.arguments.containsKey("messageString")) {
            String messageString = (String) this.arguments.get("messageString");
            __result.putString("messageString", messageString);
        }
        return __result;
    }

    @SuppressLint("RestrictedApi")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        // Same copy as toBundle, so fromSavedStateHandle can read the result back.
        if (this.arguments.containsKey("messageString")) {
            String messageString = (String) this.arguments.get("messageString");
            __result.set("messageString", messageString);
        }
        return __result;
    }

    /**
     * Mutable staging map. Both constructors leave it holding a non-null messageString, so build
     * always produces a valid instance.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressLint("RestrictedApi")
        public Builder(@NonNull OwnerCarErrorMessagePopupArgs original) {
            // Copies the original's entry into this Builder's own map; later setter calls do not
            // affect the original.
            this.arguments.putAll(original.arguments);
        }

        public Builder(@NonNull String messageString) {
            // The @NonNull annotation is not checked at runtime, so this explicit test enforces
            // the non-null rule for Java callers.
            if (messageString == null) {
                throw new IllegalArgumentException("Argument \"messageString\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("messageString", messageString);
        }

        @NonNull
        @SuppressLint("RestrictedApi")
        public OwnerCarErrorMessagePopupArgs build() {
            // The private constructor copies the staged map, so the Builder can be changed again
            // without affecting this result.
            OwnerCarErrorMessagePopupArgs result = new OwnerCarErrorMessagePopupArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setMessageString(@NonNull String messageString) {
            // The same null check as in the constructor keeps the rule when the value is replaced.
            if (messageString == null) {
                throw new IllegalArgumentException("Argument \"messageString\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("messageString", messageString);
            return this;
        }

        @SuppressLint("RestrictedApi")
        @SuppressWarnings("unchecked")
        @NonNull
        public String getMessageString() {
            return (String) arguments.get("messageString");
        }
    }
}
