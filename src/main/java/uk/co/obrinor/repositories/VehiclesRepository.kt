/*
 * Declares the vehicle operations available for an owner's cars: listing and editing vehicles,
 * valuation and feature lookups, managing images, the availability calendar, location, and publish
 * state. Each call returns an RxJava Single, so a caller gets one result or one error per request.
 */
package uk.co.obrinor.repositories

import com.google.gson.JsonObject

import uk.co.obrinor.models.helpers.CalendarModel
import uk.co.obrinor.models.helpers.HiyaImagesModel
import uk.co.obrinor.models.helpers.HiyaLocationModel
import uk.co.obrinor.models.helpers.HiyaVehicleModel
import uk.co.obrinor.models.helpers.ImagesModel
import uk.co.obrinor.models.helpers.OwnerVehicleModel
import uk.co.obrinor.models.helpers.VehicleValuation
import uk.co.obrinor.models.responseModels.ObrinorApiActionResponse
import uk.co.obrinor.ui.vehicleSearch.filters.HiyaVehicleFeaturesItem

import io.reactivex.Single

interface VehiclesRepository {
    fun getOwnersVehicleList(ownerId: Long): Single<ArrayList<OwnerVehicleModel>>
    fun getOwnersVehicleDetails(id: Long): Single<OwnerVehicleModel>
    fun getVehicleValuation(registration: String): Single<VehicleValuation>
    fun getVehicleFeatures(): Single<List<HiyaVehicleFeaturesItem>>
    fun addVehicle(registration: String, seats: Int): Single<OwnerVehicleModel>
    /**
     * Every field except vehicleId defaults to null, so a caller can pass only the fields it sets
     * by name. The contract does not say whether null leaves a value unchanged.
     */
    fun updateVehicle(
        vehicleId: Long,
        make: String? = null,
        model: String? = null,
        year: Int? = null,
        mileage: Int? = null,
        seats: Int? = null,
        price: Float? = null,
        features: List<Int>? = null,
    ): Single<OwnerVehicleModel>

    /** Vehicle Images*/
    fun retrieveImagesForVehicle(id: Long): Single<ArrayList<HiyaImagesModel>>
    fun retrieveVehicleDetails(id: Long): Single<HiyaVehicleModel>
    fun addImageToVehicle(id: Long, image: String): Single<ArrayList<HiyaImagesModel>>
    /**
     * The removal calls return ImagesModel lists rather than the HiyaImagesModel type used by the
     * fetch, add and primary-image calls.
     */
    fun removeImageFromVehicle(vehicleId: Long, imageId: Long): Single<ArrayList<ImagesModel>>
    fun removeAllImagesFromVehicle(vehicleId: Long): Single<ArrayList<ImagesModel>>
    fun setPrimaryImageForVehicle(vehicleId: Long, imageId: Long): Single<List<HiyaImagesModel>>

    /** CALENDAR */
    fun updateAvailabilityCalendar(id: Long, body: JsonObject): Single<ArrayList<CalendarModel>>
    fun getAvailabilityCalendar(id: Long): Single<ArrayList<CalendarModel>>

    /** Location */
    fun getVehicleLocation(locationId: Long): Single<HiyaLocationModel>

    /** Remove/publish car */
    fun publishCar(vehicleId: Long): Single<ObrinorApiActionResponse>
    /**
     * Publishing and unpublishing return only an action response, not the vehicle, so fresh
     * vehicle state needs a separate fetch.
     */
    fun unPublishCar(vehicleId: Long): Single<ObrinorApiActionResponse>
}
