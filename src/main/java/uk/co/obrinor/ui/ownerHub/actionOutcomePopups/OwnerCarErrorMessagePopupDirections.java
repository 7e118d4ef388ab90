/*
 * A holder class, never instantiated, whose static methods pass their arguments unchanged to the
 * same-named methods of NavOwnerCarListingDirections. This makes the graph-level directions
 * reachable from the error message popup. It offers the same set of methods as the success popup's
 * directions holder, so both popups can reach the same destinations.
 */
package uk.co.obrinor.ui.ownerHub.actionOutcomePopups;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import uk.co.obrinor.NavOwnerCarListingDirections;

public class OwnerCarErrorMessagePopupDirections {
    /**
     * The private constructor stops instances being made; all members are static.
     */
    private OwnerCarErrorMessagePopupDirections() {
    }

    /**
     * The three ids keep their order; all are ints, so a swapped pair would compile and pass the
     * wrong resource or action.
     */
    @NonNull
    public static NavOwnerCarListingDirections.GoToActionSuccessfulPopup goToActionSuccessfulPopup(
            int headingStringResId,
            int messageStringResId,
            int navAction) {
        return NavOwnerCarListingDirections.goToActionSuccessfulPopup(headingStringResId, messageStringResId, navAction);
    }

    @NonNull
    public static NavOwnerCarListingDirections.GoToErrorMessagePopup goToErrorMessagePopup(
            @NonNull String messageString) {
        return NavOwnerCarListingDirections.goToErrorMessagePopup(messageString);
    }

    @NonNull
    public static NavOwnerCarListingDirections.GoToListingInformationPopup goToListingInformationPopup(
            @NonNull String messageString) {
        return NavOwnerCarListingDirections.goToListingInformationPopup(messageString);
    }

    /**
     * From here on, each no-argument method returns directions that carry no arguments, delegating
     * directly to the shared class.
     */
    @NonNull
    public static NavDirections actionCloseDeleteCarPopup() {
        return NavOwnerCarListingDirections.actionCloseDeleteCarPopup();
    }

    @NonNull
    public static NavDirections actionCloseErrorMessagePopup() {
        return NavOwnerCarListingDirections.actionCloseErrorMessagePopup();
    }

    @NonNull
    public static NavDirections actionCloseActionSuccessfulPopup() {
        return NavOwnerCarListingDirections.actionCloseActionSuccessfulPopup();
    }

    @NonNull
    public static NavDirections actionCloseDailyPricePopup() {
        return NavOwnerCarListingDirections.actionCloseDailyPricePopup();
    }

    @NonNull
    public static NavDirections actionCloseCurrentAddressPopup() {
        return NavOwnerCarListingDirections.actionCloseCurrentAddressPopup();
    }

    @NonNull
    public static NavDirections actionCloseGpsLocationPopup() {
        return NavOwnerCarListingDirections.actionCloseGpsLocationPopup();
    }

    /**
     * Unlike the methods around it, this one opens a popup rather than closing one.
     */
    @NonNull
    public static NavDirections goToCurrentAddressPopup() {
        return NavOwnerCarListingDirections.goToCurrentAddressPopup();
    }

    @NonNull
    public static NavDirections actionCloseMileageAllowancePopup() {
        return NavOwnerCarListingDirections.actionCloseMileageAllowancePopup();
    }

    @NonNull
    public static NavDirections actionCloseListingInformationPopup() {
        return NavOwnerCarListingDirections.actionCloseListingInformationPopup();
    }

    @NonNull
    public static NavDirections actionCloseDescriptionFragment() {
        return NavOwnerCarListingDirections.actionCloseDescriptionFragment();
    }

    @NonNull
    public static NavDirections actionCloseInstructionsFragment() {
        return NavOwnerCarListingDirections.actionCloseInstructionsFragment();
    }

    @NonNull
    public static NavDirections actionCloseOuterSaveButtonFragment() {
        return NavOwnerCarListingDirections.actionCloseOuterSaveButtonFragment();
    }
}
