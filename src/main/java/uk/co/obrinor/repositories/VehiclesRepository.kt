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

import io.reactivex.Single as a0_2

interface VehiclesRepository {
    fun getOwnersVehicleList(ownerId: Long): a0_2<ArrayList<OwnerVehicleModel>>
    fun getOwnersVehicleDetails(id: Long): a0_2<OwnerVehicleModel>
    fun getVehicleValuation(registration: String): a0_2<VehicleValuation>
    fun getVehicleFeatures(): a0_2<List<HiyaVehicleFeaturesItem>>
    fun addVehicle(registration: String, seats: Int): a0_2<OwnerVehicleModel>
    /**
     * Only vehicleId is required; every other field defaults to null, so callers name just the
     * fields they pass.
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
    ): a0_2<OwnerVehicleModel>

    /** Vehicle Images*/
    fun retrieveImagesForVehicle(id: Long): a0_2<ArrayList<HiyaImagesModel>>
    fun retrieveVehicleDetails(id: Long): a0_2<HiyaVehicleModel>
    fun addImageToVehicle(id: Long, image: String): a0_2<ArrayList<HiyaImagesModel>>
    /**
     * Removal calls return ImagesModel items, unlike the HiyaImagesModel lists from the add,
     * retrieve and set-primary calls.
     */
    fun removeImageFromVehicle(vehicleId: Long, imageId: Long): a0_2<ArrayList<ImagesModel>>
    fun removeAllImagesFromVehicle(vehicleId: Long): a0_2<ArrayList<ImagesModel>>
    fun setPrimaryImageForVehicle(vehicleId: Long, imageId: Long): a0_2<List<HiyaImagesModel>>

    /** CALENDAR */
    fun updateAvailabilityCalendar(id: Long, body: JsonObject): a0_2<ArrayList<CalendarModel>>
    fun getAvailabilityCalendar(id: Long): a0_2<ArrayList<CalendarModel>>

    /** Location */
    fun getVehicleLocation(id: Long): a0_2<HiyaLocationModel>

    /** Remove/publish car */
    fun publishCar(vehicleId: Long): a0_2<ObrinorApiActionResponse>
    fun unPublishCar(vehicleId: Long): a0_2<ObrinorApiActionResponse>
}
