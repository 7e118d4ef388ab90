package com.renbelia.mobile.android.documentcapture.view.selection

import com.renbelia.mobile.android.common.ui.widgets.CompoundTextResource

/**
 * What the document selection screen shows: its title, the capture's objective, the countries
 * (with the preselected one) and the "don't have the documents" option.
 */
data class DocumentSelectionViewData(
    val title: CompoundTextResource,
    val objective: CaptureObjectiveTypeViewData,
    val preselectedCountry: CountryViewData?,
    val countries: List<CountryViewData>,
    val notListedCountry: CountryNotListedViewData,
    val doNotHaveDocumentsViewData: DoNotHaveDocumentsViewData
)
