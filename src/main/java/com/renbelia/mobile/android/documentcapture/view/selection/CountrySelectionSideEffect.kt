/*
 * One-shot instructions the view model sends through a channel to set the Cta button state and
 * hide the keyboard.
 */
package com.renbelia.mobile.android.documentcapture.view.selection

internal sealed class CountrySelectionSideEffect {

    object ShowCtaButtonDisabled : CountrySelectionSideEffect()
    object ShowCtaButtonEnabled : CountrySelectionSideEffect()

    object HideCtaButton : CountrySelectionSideEffect()
    object HideKeyboard : CountrySelectionSideEffect()

}
