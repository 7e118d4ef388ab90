/*
 * Three sort choices for search results: PRICE, DISTANCE and DEFAULT.
 */
package uk.co.obrinor.ui.vehicleSearch

enum class SortSearchType {
    PRICE, DISTANCE, DEFAULT

}
