package uk.co.obrinor.repositories

import io.reactivex.Single as A_2
import uk.co.obrinor.models.helpers.HiyaLocationModel
import uk.co.obrinor.models.requestModels.AddLocationRequestModel

/**
 * Locations belonging to the user, fetched and added remotely.
 */
interface HiyaLocationRepository {
    fun fetchUsersLocations(): A_2<List<HiyaLocationModel>>

    fun addLocation(addLocationRequestModel: AddLocationRequestModel): A_2<HiyaLocationModel>
}
