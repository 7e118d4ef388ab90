/*
 * Declares the contract for managing and viewing rental vehicles. It covers adding a vehicle by
 * registration, reading and editing its details and booking settings, managing images, and
 * publishing or deleting it. It also covers moving it between locations, editing its availability
 * calendar, and fetching valuation, eligibility and reviews.
 */
package uk.co.obrinor.repositories

import java.util.ArrayList

import io.reactivex.Single

import uk.co.obrinor.models.helpers.CalendarEventModel
import uk.co.obrinor.models.helpers.CalendarModel
import uk.co.obrinor.models.helpers.DeleteVehicleReason
import uk.co.obrinor.models.helpers.HiyaImagesModel
import uk.co.obrinor.models.helpers.HiyaLocationModel
import uk.co.obrinor.models.helpers.HiyaUserReviewModel
import uk.co.obrinor.models.helpers.HiyaVehicleModel
import uk.co.obrinor.models.helpers.ImagesModel
import uk.co.obrinor.models.helpers.OwnerType
import uk.co.obrinor.models.helpers.OwnerVehicleModel
import uk.co.obrinor.models.helpers.StickerType
import uk.co.obrinor.models.helpers.VehicleEligibilityModel
import uk.co.obrinor.models.helpers.VehicleValuation
import uk.co.obrinor.models.requestModels.UpdateVehicleRequestModel
import uk.co.obrinor.models.responseModels.ObrinorApiActionResponse
import uk.co.obrinor.ui.vehicleSearch.filters.HiyaVehicleFeaturesItem

/**
 * Vehicle operations for owners and searchers. Every call is asynchronous and returns a
 * Single.
 */
interface HiyaVehicleRepository {

    /**
     * Only the registration is required. Location, owner type and owner id default to null, so
     * callers can name just the arguments they have.
     */
    fun addVehicle(
        registration : String,
        vehicleLocationId : Int? = null,
        ownerType : OwnerType? = null,
        ownerId : Long? = null
    ): Single<OwnerVehicleModel>

    fun retrieveVehicleDetails(vehicleId : Long): Single<HiyaVehicleModel>

    /**
     * Read and write image calls do not share one element type. Retrieve and add return
     * HiyaImagesModel lists, while the remove calls return ImagesModel lists.
     */
    fun retrieveImagesForVehicle(vehicleId : Long): Single<ArrayList<HiyaImagesModel>>

    fun getVehicleLocation(locationId : Long): Single<HiyaLocationModel>

    /**
     * The image travels as a single String, and the call emits the vehicle's image list rather
     * than just the new image.
     */
    fun addImageToVehicle(
        vehicleId : Long,
        imageData : String
    ): Single<ArrayList<HiyaImagesModel>>

    fun removeImageFromVehicle(
        vehicleId: Long,
        imageId : Long
    ): Single<ArrayList<ImagesModel>>

    fun removeAllImagesFromVehicle(
        vehicleId: Long
    ): Single<ArrayList<ImagesModel>>

    /**
     * Returns a read-only List, unlike the ArrayList returned by the other image calls.
     */
    fun setPrimaryImageForVehicle(
        vehicleId: Long,
        primaryImageId: Long
    ): Single<List<HiyaImagesModel>>

    /**
     * Every setting defaults to null, so a caller can pass just the vehicle id and the named
     * fields it sets. The overload below takes an already built UpdateVehicleRequestModel instead.
     */
    fun updateVehicle(
        vehicleId: Long,
        milesPerDay: Int? = null,
        weeklyMileageAllowance: Int? = null,
        dailyPrice: Int? = null,
        dailyPriceAmount: Int? = null,
        minDurationHours: Int? = null,
        maxDurationHours: Int? = null,
        noticePeriodHours: Int? = null,
        instantBook: Boolean? = null,
        instantBookPermissionRequested: Boolean? = null,
        requestInstantBookUpdate: Boolean? = null,
        quickStartRequested: Boolean? = null,
        requestQuickstartUpdate: Boolean? = null
    ): Single<OwnerVehicleModel>

    fun updateVehicle(
        vehicleId: Long,
        request: UpdateVehicleRequestModel
    ): Single<OwnerVehicleModel>

    fun getVehicleMakes(): Single<List<String>>

    fun getVehicleFeatures(): Single<List<HiyaVehicleFeaturesItem>>

    /**
     * Deletion requires a DeleteVehicleReason, and it emits an action response rather than a
     * vehicle model.
     */
    fun deleteVehicle(vehicleId: Long, reason : DeleteVehicleReason): Single<ObrinorApiActionResponse>

    /**
     * Keyed by user id, not vehicle id, and emits every vehicle in that owner's list.
     */
    fun getOwnersVehicleList(userId: Long): Single<ArrayList<OwnerVehicleModel>>

    fun getOwnersVehicleDetails(vehicleId: Long): Single<OwnerVehicleModel>

    /**
     * Publishing and unpublishing take only the vehicle id and emit an action response, not the
     * updated vehicle.
     */
    fun publishCar(vehicleId: Long) : Single<ObrinorApiActionResponse>

    fun unPublishCar(vehicleId: Long) : Single<ObrinorApiActionResponse>

    /**
     * Takes the vehicle's current location id as well as the new one.
     */
    fun changeVehiclesLocation(
        vehicleId: Long,
        newLocationId: Long,
        currentLocationId: Long
    ): Single<OwnerVehicleModel>

    fun getAvailabilityCalendar(vehicleId: Long): Single<ArrayList<CalendarModel>>

    /**
     * Added or changed events and removed events are passed as separate lists. The call emits the
     * refreshed calendar list.
     */
    fun updateAvailabilityCalendar(
        vehicleId: Long,
        events: List<CalendarEventModel>,
        removedEvents: List<CalendarEventModel>
    ): Single<ArrayList<CalendarModel>>

    /**
     * Valuation and eligibility are looked up by registration, so they can be called before a
     * vehicle id exists.
     */
    fun getVehicleValuation(registration: String): Single<VehicleValuation>

    fun getReviews(vehicleId: Long) : Single<List<HiyaUserReviewModel>>

    fun getVehiclePlatformEligibility(registration: String): Single<VehicleEligibilityModel>
}
