/*
 * Builds the navigation requests for the owner car-listing screens. Factories without data return
 * an ActionOnlyNavDirections that names one R.id action and carries an empty Bundle. Three
 * factories return nested builders: two hold one required String each, and
 * GoToActionSuccessfulPopup holds three ints. Each builder stores its values in a private map
 * filled by the constructor and lets chained setters replace them. It copies them into a new
 * Bundle under the same key names whenever getArguments is called, and equality and hashing cover
 * the stored values plus the fixed action id.
 */
package uk.co.obrinor;

import android.os.Bundle;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Static access only; the private constructor blocks instances.
 */
public class NavOwnerCarListingDirections {
    private NavOwnerCarListingDirections() {
    }

    /**
     * The three ints become the Bundle keys headingStringResId, messageStringResId and navAction
     * in this order; since they share the type int, the compiler cannot catch arguments passed in
     * the wrong positions.
     */
    @NonNull
    public static GoToActionSuccessfulPopup goToActionSuccessfulPopup(
            int headingStringResId, int messageStringResId, int navAction) {
        return new GoToActionSuccessfulPopup(headingStringResId, messageStringResId, navAction);
    }

    /**
     * A null message makes the builder's constructor throw IllegalArgumentException; otherwise the
     * string is delivered under messageString.
     */
    @NonNull
    public static GoToErrorMessagePopup goToErrorMessagePopup(@NonNull String messageString) {
        return new GoToErrorMessagePopup(messageString);
    }

    /**
     * Same shape as goToErrorMessagePopup, but with the key informationString and the action
     * go_to_ListingInformationPopup.
     */
    @NonNull
    public static GoToListingInformationPopup goToListingInformationPopup(@NonNull String informationString) {
        return new GoToListingInformationPopup(informationString);
    }

    /**
     * From here to the end of the factories, each returns a new argument-free
     * ActionOnlyNavDirections; this is the only go_to id among them, and the rest are action_close
     * ids.
     */
    @NonNull
    public static NavDirections goToCurrentAddressPopup() {
        return new ActionOnlyNavDirections(R.id.go_to_CurrentAddressPopup);
    }

    @NonNull
    public static NavDirections actionCloseActionSuccessfulPopup() {
        return new ActionOnlyNavDirections(R.id.action_close_ActionSuccessfulPopup);
    }

    @NonNull
    public static NavDirections actionCloseCurrentAddressPopup() {
        return new ActionOnlyNavDirections(R.id.action_close_CurrentAddressPopup);
    }

    @NonNull
    public static NavDirections actionCloseDailyPricePopup() {
        return new ActionOnlyNavDirections(R.id.action_close_DailyPricePopup);
    }

    @NonNull
    public static NavDirections actionCloseDeleteCarPopup() {
        return new ActionOnlyNavDirections(R.id.action_close_DeleteCarPopup);
    }

    @NonNull
    public static NavDirections actionCloseDescriptionFragment() {
        return new ActionOnlyNavDirections(R.id.action_close_DescriptionFragment);
    }

    @NonNull
    public static NavDirections actionCloseErrorMessagePopup() {
        return new ActionOnlyNavDirections(R.id.action_close_ErrorMessagePopup);
    }

    @NonNull
    public static NavDirections actionCloseGpsLocationPopup() {
        return new ActionOnlyNavDirections(R.id.action_close_GpsLocationPopup);
    }

    @NonNull
    public static NavDirections actionCloseInstructionsFragment() {
        return new ActionOnlyNavDirections(R.id.action_close_InstructionsFragment);
    }

    @NonNull
    public static NavDirections actionCloseListingInformationPopup() {
        return new ActionOnlyNavDirections(R.id.action_close_ListingInformationPopup);
    }

    @NonNull
    public static NavDirections actionCloseMileageAllowancePopup() {
        return new ActionOnlyNavDirections(R.id.action_close_MileageAllowancePopup);
    }

    @NonNull
    public static NavDirections actionCloseOuterSaveButtonFragment() {
        return new ActionOnlyNavDirections(R.id.action_close_OuterSaveButtonFragment);
    }

    /**
     * Carries go_to_ListingInformationPopup with one required string; the private constructor
     * means instances come only from goToListingInformationPopup.
     */
    public static class GoToListingInformationPopup implements NavDirections {
        /**
         * Holds the single informationString entry, which the constructor fills and nothing
         * removes.
         */
        private final HashMap arguments = new HashMap();

        private GoToListingInformationPopup(@NonNull String informationString) {
            // A null throws before anything is stored, since @NonNull alone does not stop a null
            // arriving at run time.
            if (informationString == null) {
                throw new IllegalArgumentException("Argument \"informationString\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("informationString", informationString);
            }
        }

        /**
         * Overwrites the value in place and returns this, e.g.
         * goToListingInformationPopup("x").setInformationString("y") navigates with "y"; a null
         * keeps the old value.
         */
        @NonNull
        public NavOwnerCarListingDirections.GoToListingInformationPopup setInformationString(@NonNull String informationString) {
            if (informationString == null) {
                throw new IllegalArgumentException("Argument \"informationString\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("informationString", informationString);
                return this;
            }
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // Builds a new Bundle on each call, so later setter calls never alter a Bundle already
            // given out.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("informationString")) {
                String informationString = (String)this.arguments.get("informationString");
                __result.putString("informationString", informationString);
            }

            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.go_to_ListingInformationPopup;
        }

        @NonNull
        public String getInformationString() {
            // The cast is sound because only non-null Strings are stored under this key.
            return (String)this.arguments.get("informationString");
        }

        /**
         * Equal only to another GoToListingInformationPopup with an equal string and the same
         * action id; since the key is always present, the presence check never decides the
         * outcome.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                NavOwnerCarListingDirections.GoToListingInformationPopup that = (NavOwnerCarListingDirections.GoToListingInformationPopup)object;
                if (this.arguments.containsKey("informationString") != that.arguments.containsKey("informationString")) {
                    return false;
                } else if (this.getInformationString() != null ? this.getInformationString().equals(that.getInformationString()) : that.getInformationString() == null) {
                    return this.getActionId() == that.getActionId();
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Works out to 961 + 31*h + actionId, where h is the string's hashCode and int
            // overflow wraps; e.g. for h = 1 the result is 992 + actionId.
            int result = 1;
            result = 31 * result + (this.getInformationString() != null ? this.getInformationString().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "GoToListingInformationPopup(actionId=" + this.getActionId() + "){informationString=" + this.getInformationString() + "}";
        }
    }

    /**
     * Same pattern as GoToListingInformationPopup, with the key messageString and the action
     * go_to_ErrorMessagePopup.
     */
    public static class GoToErrorMessagePopup implements NavDirections {
        private final HashMap arguments = new HashMap();

        private GoToErrorMessagePopup(@NonNull String messageString) {
            // A null is refused before the map is touched.
            if (messageString == null) {
                throw new IllegalArgumentException("Argument \"messageString\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("messageString", messageString);
            }
        }

        /**
         * Replaces the message and returns this for chaining; a null leaves the old value in
         * place.
         */
        @NonNull
        public NavOwnerCarListingDirections.GoToErrorMessagePopup setMessageString(@NonNull String messageString) {
            if (messageString == null) {
                throw new IllegalArgumentException("Argument \"messageString\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("messageString", messageString);
                return this;
            }
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // Copies messageString into a new Bundle on every call.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("messageString")) {
                String messageString = (String)this.arguments.get("messageString");
                __result.putString("messageString", messageString);
            }

            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.go_to_ErrorMessagePopup;
        }

        @NonNull
        public String getMessageString() {
            return (String)this.arguments.get("messageString");
        }

        @Override
        public boolean equals(Object object) {
            // The class check keeps this builder from equalling a GoToListingInformationPopup that
            // holds the same text.
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                NavOwnerCarListingDirections.GoToErrorMessagePopup that = (NavOwnerCarListingDirections.GoToErrorMessagePopup)object;
                if (this.arguments.containsKey("messageString") != that.arguments.containsKey("messageString")) {
                    return false;
                } else if (this.getMessageString() != null ? this.getMessageString().equals(that.getMessageString()) : that.getMessageString() == null) {
                    return this.getActionId() == that.getActionId();
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Uses the same fold as the other single-string builder: 961 + 31*h + actionId.
            int result = 1;
            result = 31 * result + (this.getMessageString() != null ? this.getMessageString().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "GoToErrorMessagePopup(actionId=" + this.getActionId() + "){messageString=" + this.getMessageString() + "}";
        }
    }

    /**
     * Carries go_to_ActionSuccessfulPopup with three int values; there are no null checks, since
     * ints cannot be null, so the values are boxed to Integer in the map and unboxed on read.
     */
    public static class GoToActionSuccessfulPopup implements NavDirections {
        /**
         * Holds the keys headingStringResId, messageStringResId and navAction, all set by the
         * constructor and never removed.
         */
        private final HashMap arguments = new HashMap();

        private GoToActionSuccessfulPopup(int headingStringResId, int messageStringResId, int navAction) {
            this.arguments.put("headingStringResId", headingStringResId);
            this.arguments.put("messageStringResId", messageStringResId);
            this.arguments.put("navAction", navAction);
        }

        /**
         * Each int setter overwrites one entry and returns this; any int is accepted, with no
         * range check.
         */
        @NonNull
        public NavOwnerCarListingDirections.GoToActionSuccessfulPopup setHeadingStringResId(int headingStringResId) {
            this.arguments.put("headingStringResId", headingStringResId);
            return this;
        }

        @NonNull
        public NavOwnerCarListingDirections.GoToActionSuccessfulPopup setMessageStringResId(int messageStringResId) {
            this.arguments.put("messageStringResId", messageStringResId);
            return this;
        }

        @NonNull
        public NavOwnerCarListingDirections.GoToActionSuccessfulPopup setNavAction(int navAction) {
            this.arguments.put("navAction", navAction);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // Stored as Bundle ints, so the destination has to read them with the int accessors
            // under the same keys.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("headingStringResId")) {
                // The unboxing cannot meet null, because the constructor stored every key.
                int headingStringResId = (Integer)this.arguments.get("headingStringResId");
                __result.putInt("headingStringResId", headingStringResId);
            }

            if (this.arguments.containsKey("messageStringResId")) {
                int messageStringResId = (Integer)this.arguments.get("messageStringResId");
                __result.putInt("messageStringResId", messageStringResId);
            }

            if (this.arguments.containsKey("navAction")) {
                int navAction = (Integer)this.arguments.get("navAction");
                __result.putInt("navAction", navAction);
            }

            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.go_to_ActionSuccessfulPopup;
        }

        /**
         * Unboxes the stored Integer, relying on the constructor having filled the key, as it
         * always does for instances made here.
         */
        public int getHeadingStringResId() {
            return (Integer)this.arguments.get("headingStringResId");
        }

        public int getMessageStringResId() {
            return (Integer)this.arguments.get("messageStringResId");
        }

        public int getNavAction() {
            return (Integer)this.arguments.get("navAction");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                NavOwnerCarListingDirections.GoToActionSuccessfulPopup that = (NavOwnerCarListingDirections.GoToActionSuccessfulPopup)object;
                // Compares the ints as primitives, so no null handling is needed; the first field
                // that differs ends the test, and the action id is compared last.
                if (this.arguments.containsKey("headingStringResId") != that.arguments.containsKey("headingStringResId")) {
                    return false;
                } else if (this.getHeadingStringResId() != that.getHeadingStringResId()) {
                    return false;
                } else if (this.arguments.containsKey("messageStringResId") != that.arguments.containsKey("messageStringResId")) {
                    return false;
                } else if (this.getMessageStringResId() != that.getMessageStringResId()) {
                    return false;
                } else if (this.arguments.containsKey("navAction") != that.arguments.containsKey("navAction")) {
                    return false;
                } else if (this.getNavAction() != that.getNavAction()) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // For heading 1, message 2 and navAction 3, the steps give 32, then 994, then 30817,
            // and finally 955327 + actionId, with int overflow wrapping.
            int result = 1;
            result = 31 * result + this.getHeadingStringResId();
            result = 31 * result + this.getMessageStringResId();
            result = 31 * result + this.getNavAction();
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints the raw int values rather than the resolved strings.
            return "GoToActionSuccessfulPopup(actionId=" + this.getActionId() + "){headingStringResId=" + this.getHeadingStringResId() + ", messageStringResId=" + this.getMessageStringResId() + ", navAction=" + this.getNavAction() + "}";
        }
    }
}
