/*
 * Wraps each vehicle call on the injected API service as an RxJava Single that emits the call's
 * domain model or fails. Every method except valuation, makes and features first reads the API
 * token from StoredLocalValues and passes it with its arguments. Each response then goes through
 * the same map step. A false or null success flag throws ObrinorApiException, carrying that flag
 * and the error, and the Single delivers it through onError. Otherwise the payload is unwrapped,
 * except for publish, unpublish and delete, which pass the whole action response on. The class
 * holds no mutable state of its own, so the stored token is the only state its calls share.
 */
package uk.co.obrinor.repositories

import javax.inject.Inject
import javax.inject.Singleton

import io.reactivex.Single

import uk.co.obrinor.localStorage.StoredLocalValues
import uk.co.obrinor.models.exceptions.ObrinorApiException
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
import uk.co.obrinor.models.requestModels.AddVehicleImagesRequestModel
import uk.co.obrinor.models.requestModels.ChangeVehiclesLocationRequestModel
import uk.co.obrinor.models.requestModels.CreateVehicleRequestModel
import uk.co.obrinor.models.requestModels.UpdateCalendarRequestModel
import uk.co.obrinor.models.requestModels.UpdateVehicleRequestModel
import uk.co.obrinor.models.responseModels.ObrinorApiActionResponse
import uk.co.obrinor.retrofit.API
import uk.co.obrinor.retrofit.serializeForApiCall
import uk.co.obrinor.ui.vehicleSearch.filters.HiyaVehicleFeaturesItem

/**
 * Constructor-injected and scoped as a singleton, so callers share one instance; this is harmless
 * because the class keeps nothing between calls beyond its two injected dependencies.
 */
@Singleton
class HiyaVehicleRepositoryImpl @Inject constructor(
    private val obrinorApiService: API,
    private val storedLocalValues: StoredLocalValues
) : HiyaVehicleRepository {
    /**
     * Sends no token, unlike most methods here, so it is usable before any token has been stored.
     */
    override fun getVehicleValuation(vehiclePlate: String): Single<VehicleValuation> {
        return obrinorApiService.getVehicleValuation(vehiclePlate).map {
            // Comparing with != true makes a null flag count as failure, the same as false. An
            // exception thrown inside map does not escape to the caller; the Single emits it as an
            // error.
            if (it.isSuccessful != true) {
                throw ObrinorApiException(it.isSuccessful, it.error)
            }

            // A successful response whose result is null makes !! throw a NullPointerException,
            // which also arrives through onError. RxJava does not allow a null emission, so the
            // map never emits null.
            return@map it.result!!
        }
    }

    /**
     * Makes, like features below, come back as a plain list with no token or arguments.
     */
    override fun getVehicleMakes(): Single<List<String>> {
        return obrinorApiService.getVehicleMakesSingle().map {
            if (it.isSuccessful != true) {
                throw ObrinorApiException(it.isSuccessful, it.error)
            }

            return@map it.result!!
        }
    }

    override fun getVehicleFeatures(): Single<List<HiyaVehicleFeaturesItem>> {
        return obrinorApiService.getVehicleFeaturesSingle().map {
            if (it.isSuccessful != true) {
                throw ObrinorApiException(it.isSuccessful, it.error)
            }

            return@map it.result!!
        }
    }

    override fun addImageToVehicle(
        vehicleId: Long,
        base64String: String
    ): Single<ArrayList<HiyaImagesModel>> {
        // The token is read when this method is called, not when the Single is subscribed, so a
        // Single built before login and subscribed later still sends the earlier value.
        val obrinorApiToken = storedLocalValues.obrinorApiToken

        // The request model takes a list of base64 images. Here it always gets exactly one, so
        // several images need several calls.
        val addVehicleImageRequestModel = AddVehicleImagesRequestModel().apply {
            images = listOf(
                base64String
            )
        }

        return obrinorApiService.addImagesToVehicle(
            obrinorApiToken,
            vehicleId,
            addVehicleImageRequestModel
        ).map {
            if (it.isSuccessful != true) {
                throw ObrinorApiException(it.isSuccessful, it.error)
            }

            return@map it.result!!
        }
    }

    /**
     * Takes only the vehicle id; the result is typed as ImagesModel rather than the
     * HiyaImagesModel used by add and retrieve.
     */
    override fun removeAllImagesFromVehicle(vehicleId: Long): Single<ArrayList<ImagesModel>> {
        val obrinorApiToken = storedLocalValues.obrinorApiToken

        return obrinorApiService.removeAllImagesFromVehicle(obrinorApiToken, vehicleId).map {
            if (it.isSuccessful != true) {
                throw ObrinorApiException(it.isSuccessful, it.error)
            }

            return@map it.result!!
        }
    }

    override fun removeImageFromVehicle(
        vehicleId: Long,
        imageId: Long
    ): Single<ArrayList<ImagesModel>> {
        val obrinorApiToken = storedLocalValues.obrinorApiToken

        // Both ids go straight through: imageId names the image inside the vehicle given by
        // vehicleId.
        return obrinorApiService.removeImageFromVehicle(obrinorApiToken, vehicleId, imageId).map {
            if (it.isSuccessful != true) {
                throw ObrinorApiException(it.isSuccessful, it.error)
            }

            return@map it.result!!
        }
    }

    override fun retrieveImagesForVehicle(hiyaVehicleId: Long): Single<ArrayList<HiyaImagesModel>> {
        val obrinorApiToken = storedLocalValues.obrinorApiToken

        return obrinorApiService.getImagesOfVehicle(obrinorApiToken, hiyaVehicleId).map {
            if (it.isSuccessful != true) {
                throw ObrinorApiException(it.isSuccessful, it.error)
            }

            return@map it.result!!
        }
    }

    override fun setPrimaryImageForVehicle(
        vehicleId: Long,
        primaryImageId: Long
    ): Single<List<HiyaImagesModel>> {
        val obrinorApiToken = storedLocalValues.obrinorApiToken

        // The result is a List rather than the ArrayList returned by the other image calls, so
        // callers cannot rely on getting a mutable list.
        return obrinorApiService.setPrimaryImageForVehicle(
            obrinorApiToken,
            vehicleId,
            primaryImageId
        ).map {
            if (it.isSuccessful != true) {
                throw ObrinorApiException(it.isSuccessful, it.error)
            }

            return@map it.result!!
        }
    }

    override fun getOwnersVehicleList(ownersId: Long): Single<ArrayList<OwnerVehicleModel>> {
        val obrinorApiToken = storedLocalValues.obrinorApiToken

        // Lists the vehicles for the ownersId given, which may be a user other than the token's
        // holder; the token still goes with the request.
        return obrinorApiService.getUserVehiclesSingle(
            obrinorApiToken,
            ownersId
        ).map {
            if (it.isSuccessful != true) {
                throw ObrinorApiException(it.isSuccessful, it.error)
            }

            return@map it.result!!
        }
    }

    override fun getOwnersVehicleDetails(vehicleId: Long): Single<OwnerVehicleModel> {
        val obrinorApiToken = storedLocalValues.obrinorApiToken
        // Returns the owner-side OwnerVehicleModel, while retrieveVehicleDetails further down
        // returns HiyaVehicleModel from another endpoint.
        return obrinorApiService.getVehicleDetails(obrinorApiToken, vehicleId).map {
            if (it.isSuccessful != true) {
                throw ObrinorApiException(it.isSuccessful, it.error)
            }

            return@map it.result!!
        }
    }

    override fun addVehicle(
        identifier: String,
        locationId: Int?,
        ownerType: OwnerType?,
        ownersId: Long?
    ): Single<OwnerVehicleModel> {
        val obrinorApiToken = storedLocalValues.obrinorApiToken

        // A null ownerType stays null in the request, and serializeForApiCall is only applied to a
        // non-null value; it goes as the owner's engagement. The plate is sent as the identifier
        // string without changes. The body has no owner id: the server takes the token's user.
        val createVehicleRequestModel = CreateVehicleRequestModel(
            identifier = identifier,
            engagement = ownerType?.serializeForApiCall(),
            locationId = locationId?.toLong()
        )

        return obrinorApiService.addVehicleSingle(
            obrinorApiToken,
            createVehicleRequestModel
        ).map {
            if (it.isSuccessful != true) {
                throw ObrinorApiException(it.isSuccessful, it.error)
            }

            return@map it.result!!
        }
    }

    /**
     * Passes the plate with the token and returns the server's eligibility model unchanged.
     */
    override fun getVehiclePlatformEligibility(vehiclePlate: String): Single<VehicleEligibilityModel> {
        val obrinorApiToken = storedLocalValues.obrinorApiToken

        return obrinorApiService.getVehiclePlatformEligibility(
            obrinorApiToken,
            vehiclePlate
        ).map {
            if (it.isSuccessful != true) {
                throw ObrinorApiException(it.isSuccessful, it.error)
            }

            return@map it.result!!
        }
    }

    /**
     * Each pair is merged with ?:, so the first argument wins when both are set. For example,
     * dailyPrice 40 with dailyPriceAmount 55 sends 40, and both null sends null. Hours become
     * seconds by times(3600): 2 hours gives 7200. Int arithmetic wraps silently above 596523
     * hours. instantBook has no alternative name and passes through unchanged.
     */
    override fun updateVehicle(
        vehicleId: Long,
        milesPerDay: Int?,
        weeklyMileageAllowance: Int?,
        dailyPrice: Int?,
        dailyPriceAmount: Int?,
        minDurationHours: Int?,
        maxDurationHours: Int?,
        noticePeriodHours: Int?,
        instantBook: Boolean?,
        instantBookPermissionRequested: Boolean?,
        requestInstantBookUpdate: Boolean?,
        quickStartRequested: Boolean?,
        requestQuickstartUpdate: Boolean?
    ): Single<OwnerVehicleModel> {
        // Only the fields passed are sent; the API takes durations in seconds. The owner screens
        // name some fields twice (dailyPrice / dailyPriceAmount, milesPerDay /
        // weeklyMileageAllowance, ...): either fills the field.
        return updateVehicle(
            vehicleId,
            UpdateVehicleRequestModel(
                milesPerDay = milesPerDay ?: weeklyMileageAllowance,
                dailyPrice = dailyPrice ?: dailyPriceAmount,
                minDurationSeconds = minDurationHours?.times(3600),
                maxDurationSeconds = maxDurationHours?.times(3600),
                noticePeriodSeconds = noticePeriodHours?.times(3600),
                instantBook = instantBook,
                instantBookRequested = instantBookPermissionRequested ?: requestInstantBookUpdate,
                quickstartRequested = quickStartRequested ?: requestQuickstartUpdate
            )
        )
    }

    /**
     * The request model is sent exactly as given.
     */
    override fun updateVehicle(
        vehicleId: Long,
        request: UpdateVehicleRequestModel
    ): Single<OwnerVehicleModel> {
        // This overload does the network work; the parameter-list overload above only builds the
        // request model and delegates here.
        val obrinorApiToken = storedLocalValues.obrinorApiToken

        return obrinorApiService.updateVehicleSingle(
            obrinorApiToken,
            vehicleId,
            request
        ).map {
            if (it.isSuccessful != true) {
                throw ObrinorApiException(it.isSuccessful, it.error)
            }

            return@map it.result!!
        }
    }

    override fun publishCar(vehicleId: Long): Single<ObrinorApiActionResponse> {
        val obrinorApiToken = storedLocalValues.obrinorApiToken
        return obrinorApiService.publishVehicle(obrinorApiToken, vehicleId).map {
            if (it.isSuccessful != true) {
                throw ObrinorApiException(it.isSuccessful, it.error)
            }
            // Returns the whole ObrinorApiActionResponse rather than its result, so no !! is
            // applied here and a response with no payload still succeeds.
            return@map it
        }
    }

    override fun unPublishCar(vehicleId: Long): Single<ObrinorApiActionResponse> {
        val obrinorApiToken = storedLocalValues.obrinorApiToken
        return obrinorApiService.unPublishVehicle(obrinorApiToken, vehicleId).map {
            if (it.isSuccessful != true) {
                throw ObrinorApiException(it.isSuccessful, it.error)
            }
            return@map it
        }
    }

    override fun deleteVehicle(
        vehicleId: Long,
        reason: DeleteVehicleReason
    ): Single<ObrinorApiActionResponse> {
        val obrinorApiToken = storedLocalValues.obrinorApiToken

        // As an expression, this when must cover every DeleteVehicleReason, so adding a reason
        // fails to compile until it gets a text here. OtherReason sends its own free text
        // unchanged.
        val reasonText = when (reason) {
            DeleteVehicleReason.SoldCar -> "car is sold"
            DeleteVehicleReason.NoLongerWantToHireCar -> "no longer want car to be hired out"
            DeleteVehicleReason.TooMuchWearAndTear -> "wear and tear"
            is DeleteVehicleReason.OtherReason -> reason.otherReasonString
        }
        // The body is a one-entry map with the key "reason", so it goes out as an object holding
        // just that field.
        val body = mapOf("reason" to reasonText)
        return obrinorApiService.deleteVehicle(obrinorApiToken, vehicleId, body).map {
            if (it.isSuccessful != true) {
                throw ObrinorApiException(it.isSuccessful, it.error)
            }
            return@map it
        }
    }

    override fun getVehicleLocation(locationId: Long): Single<HiyaLocationModel> {
        val obrinorApiToken = storedLocalValues.obrinorApiToken
        return obrinorApiService.getLocation(obrinorApiToken, locationId).map {
            if (it.isSuccessful != true) {
                throw ObrinorApiException(it.isSuccessful, it.error)
            }

            return@map it.result!!
        }
    }

    override fun updateAvailabilityCalendar(
        vehicleId: Long,
        blockList: List<CalendarEventModel>,
        clearBlockList: List<CalendarEventModel>
    ): Single<ArrayList<CalendarModel>> {
        val obrinorApiToken = storedLocalValues.obrinorApiToken

        // UpdateCalendarRequestModel takes both lists by position, blockList first and
        // clearBlockList second. Swapping the arguments would block the dates meant to be cleared.
        // Both lists travel in one request, and the emitted value is the calendar list from the
        // response.
        return obrinorApiService.updateCalendarAvailability(
            obrinorApiToken,
            vehicleId,
            UpdateCalendarRequestModel(
                blockList,
                clearBlockList
            )
        ).map {
            if (it.isSuccessful != true) {
                throw ObrinorApiException(it.isSuccessful, it.error)
            }

            return@map it.result!!
        }
    }

    override fun getAvailabilityCalendar(vehicleId: Long): Single<ArrayList<CalendarModel>> {
        val obrinorApiToken = storedLocalValues.obrinorApiToken

        return obrinorApiService.getCalendarAvailability(
            obrinorApiToken,
            vehicleId
        ).map {
            if (it.isSuccessful != true) {
                throw ObrinorApiException(it.isSuccessful, it.error)
            }

            return@map it.result!!
        }
    }

    override fun getReviews(vehicleId: Long): Single<List<HiyaUserReviewModel>> {
        val obrinorApiToken = storedLocalValues.obrinorApiToken
        // Returns the vehicle's user reviews as a read-only List.
        return obrinorApiService.getVehicleReviews(obrinorApiToken, vehicleId).map {
            if (it.isSuccessful != true) {
                throw ObrinorApiException(it.isSuccessful, it.error)
            }

            return@map it.result!!
        }
    }

    override fun retrieveVehicleDetails(vehicleId: Long): Single<HiyaVehicleModel> {
        val obrinorApiToken = storedLocalValues.obrinorApiToken
        return obrinorApiService.retrieveVehicle(obrinorApiToken, vehicleId).map {
            if (it.isSuccessful != true) {
                throw ObrinorApiException(it.isSuccessful, it.error)
            }

            return@map it.result!!
        }
    }

    /**
     * Both the new and the current location id are sent. The request model takes them by position,
     * new first, so passing them the other way round moves the vehicle back to its present
     * location.
     */
    override fun changeVehiclesLocation(
        vehicleId: Long,
        newLocationId: Long,
        currentLocationId: Long
    ): Single<OwnerVehicleModel> {
        val obrinorApiToken = storedLocalValues.obrinorApiToken
        // Returns the updated OwnerVehicleModel from the response, as addVehicle and updateVehicle
        // do.
        return obrinorApiService.changeLocationOfVehicle(
            obrinorApiToken,
            vehicleId,
            ChangeVehiclesLocationRequestModel(newLocationId, currentLocationId)

        ).map {
            if (it.isSuccessful != true) {
                throw ObrinorApiException(it.isSuccessful, it.error)
            }

            return@map it.result!!
        }
    }


}
