/*
 * Builds the navigation requests that the driver-side screens hand to the Navigation component,
 * each one naming a single R.id action. Most factories return an ActionOnlyNavDirections, which
 * carries only the id and an empty argument Bundle. The two popup factories that take a message
 * and a title return nested builder classes instead. These builders keep the strings in a private
 * map, let chained setters replace them, and copy them into a new Bundle whenever getArguments is
 * called. Equality and hashing of the builders cover the stored strings and the fixed action id.
 */
package uk.co.obrinor;

import android.os.Bundle;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Holds only static factories, and the private constructor prevents instances, so callers write
 * calls such as NavDriverSideDirections.actionBackToSearch().
 */
public class NavDriverSideDirections {
    private NavDriverSideDirections() {
    }

    /**
     * Each parameterless factory returns a new ActionOnlyNavDirections on every call and differs
     * from the others only by the R.id it names, so the target destination receives an empty
     * argument Bundle.
     */
    @NonNull
    public static NavDirections actionCloseDriverSideActionSuccessfulPopup() {
        return new ActionOnlyNavDirections(R.id.action_close_DriverSideActionSuccessfulPopup);
    }

    @NonNull
    public static NavDirections actionCloseDriverSideErrorMessagePopup() {
        return new ActionOnlyNavDirections(R.id.action_close_DriverSideErrorMessagePopup);
    }

    @NonNull
    public static NavDirections actionBackToSearch() {
        return new ActionOnlyNavDirections(R.id.action_back_to_search);
    }

    @NonNull
    public static NavDirections actionClosePaymentCardFragment() {
        return new ActionOnlyNavDirections(R.id.action_ClosePaymentCardFragment);
    }

    @NonNull
    public static NavDirections actionGoBackToLicenceDetailsScreen() {
        return new ActionOnlyNavDirections(R.id.action_GoBackToLicenceDetailsScreen);
    }

    @NonNull
    public static NavDirections actionGoBackToVerifyAccountMenuScreen() {
        return new ActionOnlyNavDirections(R.id.action_GoBackToVerifyAccountMenuScreen);
    }

    @NonNull
    public static NavDirections actionGoBackToDriverAccountMenuScreen() {
        return new ActionOnlyNavDirections(R.id.action_GoBackToDriverAccountMenuScreen);
    }

    @NonNull
    public static NavDirections actionCloseChooseLicenceCountryAtDriverAccountPopup() {
        return new ActionOnlyNavDirections(R.id.action_close_ChooseLicenceCountryAtDriverAccountPopup);
    }

    @NonNull
    public static NavDirections actionCloseChooseOccupationAtDriverAccountPopup() {
        return new ActionOnlyNavDirections(R.id.action_close_ChooseOccupationAtDriverAccountPopup);
    }

    @NonNull
    public static NavDirections goToChooseLicenceCountryAtDriverAccountPopup() {
        return new ActionOnlyNavDirections(R.id.go_to_ChooseLicenceCountryAtDriverAccountPopup);
    }

    @NonNull
    public static NavDirections goToChooseOccupationAtDriverAccountPopup() {
        return new ActionOnlyNavDirections(R.id.go_to_ChooseOccupationAtDriverAccountPopup);
    }

    /**
     * Returns the concrete builder type rather than NavDirections, so a caller can still chain
     * setMessageString or setTitleString before navigating; a null argument makes the constructor
     * throw IllegalArgumentException.
     */
    @NonNull
    public static GoToDriverSideActionSuccessfulPopup goToDriverSideActionSuccessfulPopup(
            @NonNull String messageString, @NonNull String titleString) {
        return new GoToDriverSideActionSuccessfulPopup(messageString, titleString);
    }

    /**
     * Same contract as goToDriverSideActionSuccessfulPopup, but targets
     * go_to_DriverSideErrorMessagePopup while using the same two keys.
     */
    @NonNull
    public static GoToDriverSideErrorMessagePopup goToDriverSideErrorMessagePopup(
            @NonNull String messageString, @NonNull String titleString) {
        return new GoToDriverSideErrorMessagePopup(messageString, titleString);
    }

    /**
     * Pairs the action go_to_DriverSideActionSuccessfulPopup with two required strings; only the
     * outer factory can create it, and setters change the object in place and return it.
     */
    public static class GoToDriverSideActionSuccessfulPopup implements NavDirections {
        /**
         * Maps argument name to value, and its keys double as the Bundle keys; the constructor
         * fills both keys and nothing removes them, so the containsKey checks always find both
         * entries.
         */
        private final HashMap arguments = new HashMap();
        private GoToDriverSideActionSuccessfulPopup(@NonNull String messageString, @NonNull String titleString) {
            // @NonNull is not enforced at run time, so each argument is checked by hand; the
            // message is stored before the title is checked, but a null title still throws, so the
            // half-filled object is never returned.
            if (messageString == null) {
                throw new IllegalArgumentException("Argument \"messageString\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("messageString", messageString);
                if (titleString == null) {
                    throw new IllegalArgumentException("Argument \"titleString\" is marked as non-null but was passed a null value.");
                } else {
                    this.arguments.put("titleString", titleString);
                }
            }
        }

        /**
         * Replaces the message and returns this same object, e.g.
         * goToDriverSideActionSuccessfulPopup("a", "b").setMessageString("c") navigates with
         * messageString "c" and titleString "b"; a null is rejected and the old value stays.
         */
        @NonNull
        public NavDriverSideDirections.GoToDriverSideActionSuccessfulPopup setMessageString(@NonNull String messageString) {
            if (messageString == null) {
                throw new IllegalArgumentException("Argument \"messageString\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("messageString", messageString);
                return this;
            }
        }

        @NonNull
        public NavDriverSideDirections.GoToDriverSideActionSuccessfulPopup setTitleString(@NonNull String titleString) {
            if (titleString == null) {
                throw new IllegalArgumentException("Argument \"titleString\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("titleString", titleString);
                return this;
            }
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // A new Bundle is built on every call, so later setter calls change what the next call
            // returns but never a Bundle already handed out.
            Bundle __result = new Bundle();
            // The receiving destination must look up the values by the strings messageString and
            // titleString.
            if (this.arguments.containsKey("messageString")) {
                String messageString = (String)this.arguments.get("messageString");
                __result.putString("messageString", messageString);
            }

            if (this.arguments.containsKey("titleString")) {
                String titleString = (String)this.arguments.get("titleString");
                __result.putString("titleString", titleString);
            }

            return __result;
        }

        /**
         * Fixed action id the NavController resolves; it is not kept in the map, so it never
         * appears in the Bundle.
         */
        @Override
        public int getActionId() {
            return R.id.go_to_DriverSideActionSuccessfulPopup;
        }

        /**
         * The cast cannot fail and the result is never null, because only non-null Strings are
         * ever stored under this key.
         */
        @NonNull
        public String getMessageString() {
            return (String)this.arguments.get("messageString");
        }

        @NonNull
        public String getTitleString() {
            return (String)this.arguments.get("titleString");
        }

        /**
         * Equal only to the same class with matching key presence, equal strings and the same
         * action id; since both keys are always present, the result rests on the two strings, e.g.
         * ("a","b") equals ("a","b") but not ("a","c").
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                NavDriverSideDirections.GoToDriverSideActionSuccessfulPopup that = (NavDriverSideDirections.GoToDriverSideActionSuccessfulPopup)object;
                if (this.arguments.containsKey("messageString") != that.arguments.containsKey("messageString")) {
                    return false;
                } else if (this.getMessageString() != null ? this.getMessageString().equals(that.getMessageString()) : that.getMessageString() == null) {
                    if (this.arguments.containsKey("titleString") != that.arguments.containsKey("titleString")) {
                        return false;
                    } else if (this.getTitleString() != null ? this.getTitleString().equals(that.getTitleString()) : that.getTitleString() == null) {
                        return this.getActionId() == that.getActionId();
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        /**
         * Folds the same fields that equals compares, so equal builders hash equally: starting at
         * 1, each step multiplies by 31 and adds the next term, and int overflow wraps.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getMessageString() != null ? this.getMessageString().hashCode() : 0);
            result = 31 * result + (this.getTitleString() != null ? this.getTitleString().hashCode() : 0);
            // Expanded, the result is 29791 + 961*h(message) + 31*h(title) + actionId, modulo
            // 2^32.
            result = 31 * result + this.getActionId();
            return result;
        }

        /**
         * Reads through the getters, so the output shows the latest setter values, e.g.
         * GoToDriverSideActionSuccessfulPopup(actionId=<id>){messageString=a, titleString=b}.
         */
        @Override
        public String toString() {
            return "GoToDriverSideActionSuccessfulPopup(actionId=" + this.getActionId() + "){messageString=" + this.getMessageString() + ", titleString=" + this.getTitleString() + "}";
        }
    }

    /**
     * Mirrors GoToDriverSideActionSuccessfulPopup member for member, differing only in the action
     * id go_to_DriverSideErrorMessagePopup and in its class name; a change to how one class
     * handles arguments has to be copied to the other to keep them in step.
     */
    public static class GoToDriverSideErrorMessagePopup implements NavDirections {
        private final HashMap arguments = new HashMap();
        private GoToDriverSideErrorMessagePopup(@NonNull String messageString, @NonNull String titleString) {
            if (messageString == null) {
                throw new IllegalArgumentException("Argument \"messageString\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("messageString", messageString);
                if (titleString == null) {
                    throw new IllegalArgumentException("Argument \"titleString\" is marked as non-null but was passed a null value.");
                } else {
                    this.arguments.put("titleString", titleString);
                }
            }
        }

        @NonNull
        public NavDriverSideDirections.GoToDriverSideErrorMessagePopup setMessageString(@NonNull String messageString) {
            if (messageString == null) {
                throw new IllegalArgumentException("Argument \"messageString\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("messageString", messageString);
                return this;
            }
        }

        @NonNull
        public NavDriverSideDirections.GoToDriverSideErrorMessagePopup setTitleString(@NonNull String titleString) {
            if (titleString == null) {
                throw new IllegalArgumentException("Argument \"titleString\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("titleString", titleString);
                return this;
            }
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("messageString")) {
                String messageString = (String)this.arguments.get("messageString");
                __result.putString("messageString", messageString);
            }

            if (this.arguments.containsKey("titleString")) {
                String titleString = (String)this.arguments.get("titleString");
                __result.putString("titleString", titleString);
            }

            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.go_to_DriverSideErrorMessagePopup;
        }

        @NonNull
        public String getMessageString() {
            return (String)this.arguments.get("messageString");
        }

        @NonNull
        public String getTitleString() {
            return (String)this.arguments.get("titleString");
        }

        @Override
        public boolean equals(Object object) {
            // Because of the getClass test, an error builder never equals a success builder that
            // holds the same strings.
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                NavDriverSideDirections.GoToDriverSideErrorMessagePopup that = (NavDriverSideDirections.GoToDriverSideErrorMessagePopup)object;
                if (this.arguments.containsKey("messageString") != that.arguments.containsKey("messageString")) {
                    return false;
                } else if (this.getMessageString() != null ? this.getMessageString().equals(that.getMessageString()) : that.getMessageString() == null) {
                    if (this.arguments.containsKey("titleString") != that.arguments.containsKey("titleString")) {
                        return false;
                    } else if (this.getTitleString() != null ? this.getTitleString().equals(that.getTitleString()) : that.getTitleString() == null) {
                        return this.getActionId() == that.getActionId();
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getMessageString() != null ? this.getMessageString().hashCode() : 0);
            result = 31 * result + (this.getTitleString() != null ? this.getTitleString().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "GoToDriverSideErrorMessagePopup(actionId=" + this.getActionId() + "){messageString=" + this.getMessageString() + ", titleString=" + this.getTitleString() + "}";
        }
    }
}
