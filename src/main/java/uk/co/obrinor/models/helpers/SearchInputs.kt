/*
 * Holds vehicle-search criteria as one immutable value, where defaults mean the filter is not in
 * use: null for optional filters, ALL for seat bounds, empty collections, DEFAULT sort and a fixed
 * default location. numberOfFiltersSet reads these fields to count how many filters are active.
 */
package uk.co.obrinor.models.helpers

import org.threeten.bp.LocalDateTime
import uk.co.obrinor.ui.vehicleSearch.SortSearchType
import uk.co.obrinor.ui.vehicleSearch.filters.CarType
import uk.co.obrinor.ui.vehicleSearch.filters.FuelType
import uk.co.obrinor.ui.vehicleSearch.filters.SeatNumberOption
import uk.co.obrinor.ui.vehicleSearch.filters.TransmissionOption

data class SearchInputs(
    val maxPrice: Float? = null,
    val milesPerDay: Int? = null,
    val minSeatNumberOption: SeatNumberOption = SeatNumberOption.ALL,
    val maxSeatNumberOption: SeatNumberOption = SeatNumberOption.ALL,
    val transmissionOption: TransmissionOption? = null,
    val fuelType: FuelType? = null,
    val carType: CarType? = null,
    val hireAgainOption: Boolean? = null,
    val isInstantBook: Boolean? = null,
    val isFastResponse: Boolean? = null,
    val hasQuickstart: Boolean? = null,
    val isCarClub: Boolean? = null,
    val hasNhsOffer: Boolean? = null,
    val chosenVehicleFeatures: List<Int> = emptyList(),
    val chosenVehicleMakes: Set<String> = emptySet(),
    val sortType: SortSearchType = SortSearchType.DEFAULT,
    val location: SearchLocation = SearchLocation(
        "Finsbury Park, London, UK",
        CoordinatesModel(51.56885, -0.101744),
    ),
    val startDateTime: LocalDateTime? = null,
    val endDateTime: LocalDateTime? = null
) {
    /**
     * Counts each chosen feature and make as one filter, then adds one for each other filter in
     * use; sort, location and dates are never counted. Example: two features, one make and
     * maxPrice set gives 4.
     */
    fun numberOfFiltersSet(): Int {
        var numberOfFilters = 0
        // Features are a List, so a repeated id counts twice; makes are a Set, so duplicates count
        // only once.
        numberOfFilters += chosenVehicleFeatures.size
        numberOfFilters +=  chosenVehicleMakes.size
        if (maxPrice != null) numberOfFilters++
        if (milesPerDay != null) numberOfFilters++
        if (minSeatNumberOption != SeatNumberOption.ALL) numberOfFilters++
        if (maxSeatNumberOption != SeatNumberOption.ALL) numberOfFilters++
        if (transmissionOption != null) numberOfFilters++
        if (fuelType != null) numberOfFilters++
        if (carType != null) numberOfFilters++
        if (isInstantBook ?: false) numberOfFilters++
        if (hireAgainOption ?: false) numberOfFilters++
        if (isFastResponse ?: false) numberOfFilters++
        if (hasQuickstart ?: false) numberOfFilters++
        if (isCarClub ?: false) numberOfFilters++
        if (hasNhsOffer ?: false) numberOfFilters++

        return numberOfFilters
    }
}
