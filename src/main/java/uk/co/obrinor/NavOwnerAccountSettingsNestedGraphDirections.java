/*
 * Exposes the navigation requests available inside the owner account-settings graph. Most
 * factories forward unchanged to the matching static method in NavOwnerSideDirections and return
 * its result, so their ids and argument rules live there. Only the two licence-country popup
 * actions are built here, as ActionOnlyNavDirections with no arguments.
 */
package uk.co.obrinor;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class NavOwnerAccountSettingsNestedGraphDirections {
    private NavOwnerAccountSettingsNestedGraphDirections() {
    }

    @NonNull
    public static NavDirections goToOwnerSideChooseOccupationPopup() {
        return NavOwnerSideDirections.goToOwnerSideChooseOccupationPopup();
    }

    @NonNull
    public static NavDirections actionCloseOwnerSideChooseOccupationPopup() {
        return NavOwnerSideDirections.actionCloseOwnerSideChooseOccupationPopup();
    }

    @NonNull
    public static NavDirections actionCloseOwnerActionSuccessfulPopup() {
        return NavOwnerSideDirections.actionCloseOwnerActionSuccessfulPopup();
    }

    @NonNull
    public static NavDirections actionCloseOwnerSideErrorMessagePopup() {
        return NavOwnerSideDirections.actionCloseOwnerSideErrorMessagePopup();
    }

    /**
     * Passes heading, message and navAction through in that order; because all three are plain
     * ints, swapped arguments would compile but deliver the wrong values.
     */
    @NonNull
    public static NavOwnerSideDirections.GoToOwnerActionSuccessfulPopup goToOwnerActionSuccessfulPopup(
            int headingStringResId, int messageStringResId, int navAction) {
        return NavOwnerSideDirections.goToOwnerActionSuccessfulPopup(headingStringResId, messageStringResId, navAction);
    }

    /**
     * No check is made here; the string goes unchanged to
     * NavOwnerSideDirections.goToErrorMessagePopup.
     */
    @NonNull
    public static NavOwnerSideDirections.GoToErrorMessagePopup goToErrorMessagePopup(@NonNull String messageString) {
        return NavOwnerSideDirections.goToErrorMessagePopup(messageString);
    }

    @NonNull
    public static NavDirections actionCloseEarnMoreSetupInstantBookFragment() {
        return NavOwnerSideDirections.actionCloseEarnMoreSetupInstantBookFragment();
    }

    @NonNull
    public static NavDirections actionCloseEarnMoreSetupQuickstartFragment() {
        return NavOwnerSideDirections.actionCloseEarnMoreSetupQuickstartFragment();
    }

    @NonNull
    public static NavDirections actionCloseEarnMoreMileageAllowancePopup() {
        return NavOwnerSideDirections.actionCloseEarnMoreMileageAllowancePopup();
    }

    @NonNull
    public static NavDirections actionCloseCarDailyPricePopup() {
        return NavOwnerSideDirections.actionCloseCarDailyPricePopup();
    }

    /**
     * Unlike the forwarding methods above, this method and the next name their R.id directly and
     * carry an empty argument Bundle.
     */
    @NonNull
    public static NavDirections actionCloseChooseLicenceCountryAtOwnerAccountPopup() {
        return new ActionOnlyNavDirections(R.id.action_close_ChooseLicenceCountryAtOwnerAccountPopup);
    }

    @NonNull
    public static NavDirections goToChooseLicenceCountryAtOwnerAccountPopup() {
        return new ActionOnlyNavDirections(R.id.go_to_ChooseLicenceCountryAtOwnerAccountPopup);
    }
}
