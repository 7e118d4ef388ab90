/*
 * Holds empty-search screen state: whether results are empty, whether to show the marketing popup,
 * plus optional text and search location.
 */
package uk.co.obrinor.models.helpers

import uk.co.obrinor.models.helpers.base.TextToDisplay

data class EmptySearchResultsScreenState(
    val areSearchResultsEmpty: Boolean,
    val showPleaseMarketForUsPopup: Boolean,
    val textToDisplay: TextToDisplay? = null,
    val locationOfSearch: CoordinatesModel? = null
)
