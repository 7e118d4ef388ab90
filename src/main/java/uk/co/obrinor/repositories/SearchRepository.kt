/*
 * Declares the vehicle search contract: one call takes optional location, date, vehicle and offer
 * filters and returns the matching vehicles as an RxJava Single.
 */
package uk.co.obrinor.repositories

import org.threeten.bp.LocalDateTime

import io.reactivex.Single

import uk.co.obrinor.models.responseModels.SearchResultVehiclesResponseModel
import uk.co.obrinor.ui.vehicleSearch.SortSearchType
import uk.co.obrinor.ui.vehicleSearch.filters.CarType
import uk.co.obrinor.ui.vehicleSearch.filters.FuelType
import uk.co.obrinor.ui.vehicleSearch.filters.SearchHubFilter
import uk.co.obrinor.ui.vehicleSearch.filters.SeatNumberOption
import uk.co.obrinor.ui.vehicleSearch.filters.TransmissionOption

interface SearchRepository {

    /**
     * Every parameter defaults to null, so callers can name only the filters they use. Kotlin lets
     * overrides inherit these defaults but not redeclare them, so the defaults apply even when the
     * call goes through the implementation.
     */
    fun searchVehicles(
        locationDescription: String? = null,
        longLat: String? = null,
        transmissionType: TransmissionOption? = null,
        fuelType: FuelType? = null,
        vehicleType: CarType? = null,
        minSeats: SeatNumberOption? = null,
        maxSeats: SeatNumberOption? = null,
        vehicleFeatureIds: List<Int>? = null,
        vehicleMake: List<String>? = null,
        quickStart: Boolean? = null,
        startDate: LocalDateTime? = null,
        endDate: LocalDateTime? = null,
        isDefaultSearch: Boolean? = null,
        filters: SearchHubFilter? = null,
        sortType: SortSearchType? = null,
        instantBooking: Boolean? = null,
        maxPrice: Float? = null,
        milesIncluded: Int? = null,
        isCarClub: Boolean? = null,
        hasNhsOffer: Boolean? = null
    ): Single<SearchResultVehiclesResponseModel>
}
