/*
 * Declares listing the user's locations and adding one, each returned as a Single; adding yields
 * the resulting location.
 */
package uk.co.obrinor.repositories

import io.reactivex.Single
import uk.co.obrinor.models.helpers.HiyaLocationModel
import uk.co.obrinor.models.requestModels.AddLocationRequestModel

interface HiyaLocationRepository {
    fun fetchUsersLocations(): Single<List<HiyaLocationModel>>

    fun addLocation(addLocationRequestModel: AddLocationRequestModel): Single<HiyaLocationModel>
}
