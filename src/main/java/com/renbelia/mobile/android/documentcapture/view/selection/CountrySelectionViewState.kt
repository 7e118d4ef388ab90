/*
 * Screen states: the full list with the not-listed option, the search results without it, or an
 * empty-results state. The two list states carry the current selection, if any.
 */
package com.renbelia.mobile.android.documentcapture.view.selection

internal sealed class CountrySelectionViewState {

    data class ShowCountrySelection(
        val countries: List<CountryViewData>,
        val countryNotListedOption: CountryNotListedViewData?,
        val selectedCountryOption: CountrySelectionOptionViewData?
    ) : CountrySelectionViewState()

    data class ShowCountrySearch(
        val countries: List<CountryViewData>,
        val selectedCountryOption: CountrySelectionOptionViewData?
    ) : CountrySelectionViewState()

    object ShowNoSearchResults : CountrySelectionViewState()

}
