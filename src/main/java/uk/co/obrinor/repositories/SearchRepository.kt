package uk.co.obrinor.repositories

import Mf.g_2

import sd.A_2

import uk.co.obrinor.models.responseModels.SearchResultVehiclesResponseModel
import uk.co.obrinor.ui.vehicleSearch.SortSearchType
import uk.co.obrinor.ui.vehicleSearch.filters.CarType
import uk.co.obrinor.ui.vehicleSearch.filters.FuelType
import uk.co.obrinor.ui.vehicleSearch.filters.SearchHubFilter
import uk.co.obrinor.ui.vehicleSearch.filters.SeatNumberOption
import uk.co.obrinor.ui.vehicleSearch.filters.TransmissionOption

/**
 * Every filter defaults to null, so callers name only the ones they use. In Kotlin, overrides
 * inherit these defaults and cannot declare their own.
 */
interface SearchRepository {

    /**
     * The returned single fails when the API reports failure or returns only error messages.
     * Otherwise it emits the whole response.
     */
    fun searchVehicles(
        latitude: String? = null,
        longitude: String? = null,
        transmission: TransmissionOption? = null,
        fuelType: FuelType? = null,
        carType: CarType? = null,
        minSeats: SeatNumberOption? = null,
        maxSeats: SeatNumberOption? = null,
        attributeIds: List<Int>? = null,
        attributes: List<String>? = null,
        hasQuickstart: Boolean? = null,
        locationName: String? =  null,
        startDateTime: g_2? = null,
        endDateTime: g_2? = null,
        includeUnavailable: Boolean? = null,
        sortType: SortSearchType? = null,
        isInstantBook: Boolean? = null,
        hubFilter: SearchHubFilter? = null,
        radius: Float? = null,
        page: Int? = null,
        isCarClub: Boolean? = null,
        hasNhsOffer: Boolean? = null
    ): A_2<SearchResultVehiclesResponseModel>
}
