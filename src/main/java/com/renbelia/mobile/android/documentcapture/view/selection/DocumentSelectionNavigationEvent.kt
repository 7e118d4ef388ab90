/*
 * Defines the navigation requests the document selection screen can emit, as cases of the shared
 * document navigation event that only the nested cases here can extend.
 */
package com.renbelia.mobile.android.documentcapture.view.selection

import com.renbelia.mobile.android.documentcapture.view.DocumentNavigationEvent

internal sealed class DocumentSelectionNavigationEvent private constructor() : DocumentNavigationEvent.AbstractDocumentNavigationEvent() {

    /**
     * Both country options are nullable, while the country list itself is required.
     */
    internal data class NavigateToCountrySelection(
        val countries: List<CountryViewData>,
        val countryNotListedOption: CountryNotListedViewData?,
        val selectedCountryOption: CountrySelectionOptionViewData?
    ) : DocumentSelectionNavigationEvent()

    internal data class NavigateToDocumentEducational(
        val viewData: DocumentViewData,
        val countryIso3Code: String,
        val objective: CaptureObjectiveTypeViewData
    ) : DocumentSelectionNavigationEvent()

}
