/*
 * User actions the view model handles: picking an option along with the current search text,
 * typing a query, and confirming.
 */
package com.renbelia.mobile.android.documentcapture.view.selection

internal sealed class CountrySelectionViewEvent {

    data class CountrySelected(val country: CountrySelectionOptionViewData, val query: String) : CountrySelectionViewEvent()

    data class SearchCountry(val query: String) : CountrySelectionViewEvent()
    object CountryConfirmed : CountrySelectionViewEvent()

}
