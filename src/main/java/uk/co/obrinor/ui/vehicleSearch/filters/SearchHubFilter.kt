package uk.co.obrinor.ui.vehicleSearch.filters

/**
 * The hub shortcut a search is filtered by.
 */
enum class SearchHubFilter {
    FAST_RESPONDERS, HIRE_AGAIN, POPULAR, NEW
}
