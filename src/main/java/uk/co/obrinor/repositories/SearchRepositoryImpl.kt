/*
 * Runs vehicle searches against the API service. It turns each typed filter into the string form
 * the request takes, passes the stored API token, and checks the response before handing it on.
 * Filters that are null or unmapped become null arguments. A response with no results and server
 * error messages becomes an exception instead of an empty result.
 */
package uk.co.obrinor.repositories

import org.threeten.bp.LocalDateTime

import org.threeten.bp.format.DateTimeFormatter

import javax.inject.Inject

import javax.inject.Singleton

import io.reactivex.Single

import uk.co.obrinor.localStorage.StoredLocalValues
import uk.co.obrinor.models.exceptions.HiyaExceptionWithMessage
import uk.co.obrinor.models.exceptions.ObrinorApiException
import uk.co.obrinor.models.responseModels.SearchResultVehiclesResponseModel
import uk.co.obrinor.retrofit.API
import uk.co.obrinor.ui.vehicleSearch.SortSearchType
import uk.co.obrinor.ui.vehicleSearch.filters.CarType
import uk.co.obrinor.ui.vehicleSearch.filters.FuelType
import uk.co.obrinor.ui.vehicleSearch.filters.SearchHubFilter
import uk.co.obrinor.ui.vehicleSearch.filters.SeatNumberOption
import uk.co.obrinor.ui.vehicleSearch.filters.TransmissionOption

@Singleton
class SearchRepositoryImpl @Inject constructor(
    private val obrinorApiService: API,
    private val storedLocalValues: StoredLocalValues
) : SearchRepository {

    override fun searchVehicles(
        locationDescription: String?,
        longLat: String?,
        transmissionType: TransmissionOption?,
        fuelType: FuelType?,
        vehicleType: CarType?,
        minSeats: SeatNumberOption?,
        maxSeats: SeatNumberOption?,
        vehicleFeatureIds: List<Int>?,
        vehicleMake: List<String>?,
        quickStart: Boolean?,
        startDate: LocalDateTime?,
        endDate: LocalDateTime?,
        isDefaultSearch: Boolean?,
        filters: SearchHubFilter?,
        sortType: SortSearchType?,
        instantBooking: Boolean?,
        maxPrice: Float?,
        milesIncluded: Int?,
        isCarClub: Boolean?,
        hasNhsOffer: Boolean?
    ): Single<SearchResultVehiclesResponseModel> {
        // Arguments are positional and must match the service method's parameter order; the null
        // after the quick-start flag fills a slot this method has no input for.
        return obrinorApiService.hiyaSearchVehiclesSingle(
            storedLocalValues.obrinorApiToken,
            locationDescription,
            longLat,
            convert(transmissionType),
            convert(fuelType),
            convert(vehicleType),
            convert(minSeats),
            convert(maxSeats),
            convertParamsArray(vehicleFeatureIds),
            convertParamsArray(vehicleMake),
            convertHasQuickstart(quickStart),
            null,
            formatLocalDateTime(startDate),
            formatLocalDateTime(endDate),
            isDefaultSearch,
            convert(sortType),
            convertIsInstantBook(instantBooking),
            convert(filters),
            maxPrice,
            milesIncluded,
            convertIsCarClub(isCarClub),
            convertHasNhsOffer(hasNhsOffer)
        ).map { response: SearchResultVehiclesResponseModel ->
            if (response.isSuccessful != true) {
                // Thrown when isSuccessful is false or null, not only false.
                throw ObrinorApiException(response.isSuccessful, response.error)
            } else {
                val errorMessage = extractSearchErrorMessage(response.messages?.errors)
                val results = response.result
                // An error is raised only when both hold. For example, three results plus an error
                // message still return the response, while zero results and no messages return the
                // empty response.
                if (results.isNullOrEmpty() && errorMessage != null) {
                    throw HiyaExceptionWithMessage(errorMessage)
                } else {
                    response
                }
            }
        }
    }

    /**
     * Any value not listed, including null, maps to null, so that filter is sent as null.
     */
    private fun convert(option: TransmissionOption?): String? {
        return when(option) {
            TransmissionOption.MANUAL -> "manual"
            TransmissionOption.AUTOMATIC -> "automatic"
            else -> null
        }
    }

    private fun convert(type: FuelType?): String? {
        return when(type) {
            FuelType.PETROL -> "petrol"
            FuelType.DIESEL -> "diesel"
            FuelType.HYBRID -> "hybrid"
            FuelType.ELECTRIC -> "electric"
            else -> null
        }
    }

    /**
     * Car types are sent as numeric codes "1" to "7", not as names.
     */
    private fun convert(type: CarType?): String? {
        return when(type) {
            CarType.EXECUTIVE_SALOON -> "1"
            CarType.SPORTS_CONVERTIBLE -> "2"
            CarType.ESTATE -> "3"
            CarType.CITY_HATCHBACK -> "4"
            CarType.FOUR_BY_FOUR -> "5"
            CarType.FAMILY_MPV -> "6"
            CarType.VAN -> "7"
            else -> null
        }
    }

    private fun convert(filter: SearchHubFilter?): String? {
        return when(filter) {
            SearchHubFilter.FAST_RESPONDERS -> "fast-responders"
            SearchHubFilter.HIRE_AGAIN -> "hire-again"
            SearchHubFilter.POPULAR -> "popular"
            SearchHubFilter.NEW -> "new"
            else -> null
        }
    }

    private fun convert(type: SortSearchType?): String? {
        return when(type) {
            SortSearchType.PRICE -> "price"
            SortSearchType.DISTANCE -> "distance"
            else -> null
        }
    }

    /**
     * Each seat option is sent as its seat count, e.g. SEVEN_SEATERS gives "7".
     */
    private fun convert(option: SeatNumberOption?): String? {
        return when(option) {
            SeatNumberOption.TWO_SEATERS -> "2"
            SeatNumberOption.FIVE_SEATERS -> "5"
            SeatNumberOption.SEVEN_SEATERS -> "7"
            else -> null
        }
    }

    /**
     * Joins items with commas using their string form, e.g. [3, 8, 12] gives "3,8,12". A null or
     * empty list returns null.
     */
    private fun <T> convertParamsArray(list: List<T>?): String? {
        var result: String? = null
        if (!list.isNullOrEmpty()) {
            var resultString = ""
            for (item in list) {
                if (!resultString.isNullOrEmpty()) resultString += ","
                resultString += item
            }
            if (!resultString.isNullOrEmpty()) {
                result = resultString
            }
        }
        return result
    }

    /**
     * Only true gives "Y"; false and null both give null. The three converters below follow the
     * same rule.
     */
    private fun convertHasQuickstart(value: Boolean?): String? {
        return if (value != true) null else "Y"
    }

    private fun convertIsInstantBook(value: Boolean?): String? {
        return if (value != true) null else "Y"
    }

    private fun convertIsCarClub(value: Boolean?): String? {
        return if (value != true) null else "Y"
    }

    private fun convertHasNhsOffer(value: Boolean?): String? {
        return if (value != true) null else "Y"
    }

    /**
     * ISO_LOCAL_DATE_TIME joins date and time with "T" and adds no zone or offset; null stays
     * null.
     */
    private fun formatLocalDateTime(dateTime: LocalDateTime?): String? {
        return dateTime?.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
    }

    /**
     * Keys are ignored and values are joined with a blank line in the map's iteration order, e.g.
     * {a=X, b=Y} gives "X\n\nY". A null or empty map returns null.
     */
    private fun extractSearchErrorMessage(map: Map<String, String>?): String? {
        var result: String? = null
        if (!map.isNullOrEmpty()) {
            var messageString = ""
            map.entries.forEachIndexed { index, entry ->
                messageString += if (index == 0) "${entry.value}" else "\n\n${entry.value}"
            }
            result = messageString
        }
        return result
    }


}
