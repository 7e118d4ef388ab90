/*
 * Wraps the API service's vehicle endpoints as RxJava Singles, and each one unwraps a response
 * envelope into its payload. Every method gets the service from AppController, passes the shared
 * authorization string where the endpoint takes one, and maps the response. A response not flagged
 * as successful becomes an ObrinorApiException error; any other response emits its result. The
 * token string is the only state held, so the methods have no required call order; their request
 * arguments are built when the method is called.
 */
package uk.co.obrinor.repositories

import com.google.gson.Gson
import com.google.gson.JsonObject
import uk.co.obrinor.models.requestModels.UpdateCalendarRequestModel
import io.reactivex.Single
import uk.co.obrinor.AppController
import uk.co.obrinor.models.exceptions.ObrinorApiException
import uk.co.obrinor.models.helpers.CalendarModel
import uk.co.obrinor.models.helpers.HiyaImagesModel
import uk.co.obrinor.models.helpers.HiyaLocationModel
import uk.co.obrinor.models.helpers.HiyaVehicleModel
import uk.co.obrinor.models.helpers.ImagesModel
import uk.co.obrinor.models.helpers.OwnerVehicleModel
import uk.co.obrinor.models.helpers.VehicleValuation
import uk.co.obrinor.models.requestModels.AddVehicleImagesRequestModel
import uk.co.obrinor.models.requestModels.CreateVehicleRequestModel
import uk.co.obrinor.models.requestModels.UpdateVehicleRequestModel
import uk.co.obrinor.models.responseModels.ObrinorApiActionResponse
import uk.co.obrinor.ui.vehicleSearch.filters.HiyaVehicleFeaturesItem

/**
 * Each override follows the same shape: call the endpoint, check isSuccessful inside map, then
 * unwrap. A new endpoint should keep the check inside map so that its failures reach subscribers
 * the same way as the others.
 */
class VehiclesRepositoryImpl : VehiclesRepository {

    /**
     * Built once, when the repository is constructed, as tokenType and accessToken joined by one
     * space. Later changes to AppController's tokens are not seen by an existing instance.
     */
    val token = "${AppController.getInstance().tokenType} ${AppController.getInstance().accessToken}"

    override fun addImageToVehicle(vehicleId: Long, base64String: String): Single<ArrayList<HiyaImagesModel>> {

        // The request carries a list of images, so the single Base64 string goes in as a
        // one-element list.
        val request = AddVehicleImagesRequestModel()
        request.images = arrayListOf(base64String)

        return AppController.getApiService().addImagesToVehicle(token, vehicleId, request).map {

            // isSuccessful is nullable, so a missing flag counts as failure just like false.
            // Throwing inside map makes the Single emit ObrinorApiException as its error instead
            // of a value.
            if (it.isSuccessful != true) throw ObrinorApiException(it.isSuccessful, it.error)

            it.result
        }

    }

    override fun addVehicle(identifier: String, vehicleType: Int): Single<OwnerVehicleModel> {

        // Only the identifier is set; every other constructor parameter keeps its default. The
        // request has no field for vehicleType.
        val request = CreateVehicleRequestModel(identifier)

        return AppController.getApiService().addVehicleSingle(token, request).map {

            if (it.isSuccessful != true) throw ObrinorApiException(it.isSuccessful, it.error)

            it.result
        }

    }

    override fun getAvailabilityCalendar(vehicleId: Long): Single<ArrayList<CalendarModel>> {

        return AppController.getApiService().getCalendarAvailability(token, vehicleId).map {

            if (it.isSuccessful != true) throw ObrinorApiException(it.isSuccessful, it.error)

            // RxJava's map does not accept a null return, so a successful response with no result
            // reaches the subscriber as a NullPointerException instead of a value; the same holds
            // for every method here that returns it.result.
            it.result
        }

    }

    override fun getOwnersVehicleDetails(vehicleId: Long): Single<OwnerVehicleModel> {

        return AppController.getApiService().getVehicleDetails(token, vehicleId).map {

            if (it.isSuccessful != true) throw ObrinorApiException(it.isSuccessful, it.error)

            it.result
        }

    }

    override fun getOwnersVehicleList(ownerId: Long): Single<ArrayList<OwnerVehicleModel>> {

        return AppController.getApiService().getUserVehiclesSingle(token, ownerId).map {

            if (it.isSuccessful != true) throw ObrinorApiException(it.isSuccessful, it.error)

            it.result
        }

    }

    override fun getVehicleFeatures(): Single<List<HiyaVehicleFeaturesItem>> {

        // No token is sent here, and the call is read as the property vehicleFeaturesSingle rather
        // than called with arguments.
        return AppController.getApiService().vehicleFeaturesSingle.map {

            if (it.isSuccessful != true) throw ObrinorApiException(it.isSuccessful, it.error)

            it.result
        }

    }

    override fun getVehicleLocation(locationId: Long): Single<HiyaLocationModel> {

        return AppController.getApiService().getLocation(token, locationId).map {

            if (it.isSuccessful != true) throw ObrinorApiException(it.isSuccessful, it.error)

            it.result
        }

    }

    override fun getVehicleValuation(vehiclePlate: String): Single<VehicleValuation> {

        // This call is also made without the token; the plate string is passed through unchanged.
        return AppController.getApiService().getVehicleValuation(vehiclePlate).map {

            if (it.isSuccessful != true) throw ObrinorApiException(it.isSuccessful, it.error)

            it.result
        }

    }

    override fun publishCar(vehicleId: Long): Single<ObrinorApiActionResponse> {

        // Emits the whole response envelope instead of its result; isSuccessful is known to be
        // true by the time it is emitted.
        return AppController.getApiService().publishVehicle(token, vehicleId).map {

            if (it.isSuccessful != true) throw ObrinorApiException(it.isSuccessful, it.error)

            it

        }

    }

    override fun removeAllImagesFromVehicle(vehicleId: Long): Single<ArrayList<ImagesModel>> {

        // Both removal calls emit the server's image list as ImagesModel, a different type from
        // the HiyaImagesModel lists that addImageToVehicle and retrieveImagesForVehicle return.
        return AppController.getApiService().removeAllImagesFromVehicle(token, vehicleId).map {

            if (it.isSuccessful != true) throw ObrinorApiException(it.isSuccessful, it.error)

            it.result
        }

    }

    override fun removeImageFromVehicle(vehicleId: Long, imageId: Long): Single<ArrayList<ImagesModel>> {

        return AppController.getApiService().removeImageFromVehicle(token, vehicleId, imageId).map {

            if (it.isSuccessful != true) throw ObrinorApiException(it.isSuccessful, it.error)

            it.result
        }

    }

    override fun retrieveImagesForVehicle(vehicleId: Long): Single<ArrayList<HiyaImagesModel>> {

        return AppController.getApiService().getImagesOfVehicle(token, vehicleId).map {

            if (it.isSuccessful != true) throw ObrinorApiException(it.isSuccessful, it.error)

            it.result
        }

    }

    override fun retrieveVehicleDetails(vehicleId: Long): Single<HiyaVehicleModel> {

        return AppController.getApiService().retrieveVehicle(token, vehicleId).map {

            if (it.isSuccessful != true) throw ObrinorApiException(it.isSuccessful, it.error)

            it.result
        }

    }

    override fun setPrimaryImageForVehicle(vehicleId: Long, imageId: Long): Single<List<HiyaImagesModel>> {

        // The result is typed as a read-only List rather than the ArrayList the other image calls
        // return.
        return AppController.getApiService().setPrimaryImageForVehicle(token, vehicleId, imageId).map {

            if (it.isSuccessful != true) throw ObrinorApiException(it.isSuccessful, it.error)

            it.result
        }

    }

    override fun unPublishCar(vehicleId: Long): Single<ObrinorApiActionResponse> {

        // Same shape as publishCar, but it calls unPublishVehicle.
        return AppController.getApiService().unPublishVehicle(token, vehicleId).map {

            if (it.isSuccessful != true) throw ObrinorApiException(it.isSuccessful, it.error)

            it

        }

    }

    /**
     * The availability body is read into the calendar request ({block, clear}) and sent; nothing
     * checks its shape before it is sent.
     */
    override fun updateAvailabilityCalendar(vehicleId: Long, updateAvailabilityObjet: JsonObject): Single<ArrayList<CalendarModel>> {

        // The Gson conversion runs when this method is called, not on subscription, so a body
        // whose field types don't match throws JsonSyntaxException straight to the caller instead
        // of through the Single. Unknown JSON fields are ignored, and fields that are absent are
        // left unset by Gson.
        return AppController.getApiService().updateCalendarAvailability(token, vehicleId, Gson().fromJson(updateAvailabilityObjet, UpdateCalendarRequestModel::class.java)).map {

            if (it.isSuccessful != true) throw ObrinorApiException(it.isSuccessful, it.error)

            it.result

        }

    }

    /**
     * price is converted with toInt, which truncates toward zero: 49.99 becomes 49, and a null
     * price stays null, so dailyPrice is null in the request.
     */
    override fun updateVehicle(vehicleId: Long, make: String?, model: String?, year: Int?, mileage: Int?, seats: Int?, price: Float?, features: List<Int>?): Single<OwnerVehicleModel> {

        // The update request has no field for the make, model, year, mileage or seats (the backend
        // keeps those from the registration), so only the daily price and the features are sent.
        val vehicleRequest = UpdateVehicleRequestModel(
            dailyPrice = price?.toInt(),
            features = features
        )

        // The emitted OwnerVehicleModel comes from the server response, so its make, model and
        // other fields are the server's values and not the arguments passed here.
        return AppController.getApiService().updateVehicleSingle(token, vehicleId, vehicleRequest).map {

            if (it.isSuccessful != true) throw ObrinorApiException(it.isSuccessful, it.error)

            it.result

        }

    }

}
