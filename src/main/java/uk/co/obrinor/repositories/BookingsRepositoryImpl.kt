/*
 * Wraps a remote booking API behind the repository interface, with every method returning an
 * RxJava Single. Each method first builds an authorisation header from the token type and access
 * token held by the AppController singleton, then calls the matching API service method. Most
 * calls get back an envelope whose success flag is checked in a map step: the result is passed on,
 * or an exception is raised and reaches subscribers as the Single's error. The header string is
 * built when the method runs, not when the Single is subscribed, so it carries whatever token
 * AppController held at that moment.
 */
package uk.co.obrinor.repositories

import org.threeten.bp.ZonedDateTime
import org.threeten.bp.ZoneId

import org.threeten.bp.format.DateTimeFormatter

import com.google.gson.JsonObject

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import io.reactivex.Single

import uk.co.obrinor.AppController
import uk.co.obrinor.mappers.convertToBookingImageTypeString
import uk.co.obrinor.models.exceptions.ActionUnsuccessfulException
import uk.co.obrinor.models.exceptions.ObrinorApiException
import uk.co.obrinor.models.helpers.BookingImageModel
import uk.co.obrinor.models.helpers.BookingImageType
import uk.co.obrinor.models.helpers.BookingModel
import uk.co.obrinor.models.helpers.DeclineReasonModel
import uk.co.obrinor.models.helpers.HiyaBookingModel
import uk.co.obrinor.models.helpers.HiyaBookingQuoteModel
import uk.co.obrinor.models.helpers.UserTypeEnum
import uk.co.obrinor.models.helpers.VirtualKeyInfo
import uk.co.obrinor.models.requestModels.BookingQuoteRequestModel
import uk.co.obrinor.models.requestModels.BookingReviewRequestModel
import uk.co.obrinor.models.requestModels.CreateBookingRequestModel
import uk.co.obrinor.models.requestModels.VehicleHandoverRequestModel
import uk.co.obrinor.models.responseModels.BookingImageResponseModel
import uk.co.obrinor.models.responseModels.GeneralResponseModel
import uk.co.obrinor.models.responseModels.ObrinorApiActionResponse

/**
 * Holds no state of its own beyond the companion constant; all shared state (tokens, API service)
 * lives in AppController and is read on each call.
 */
class BookingsRepositoryImpl : BookingsRepository {

    /**
     * The success check uses != true, so a null flag counts as failure just like false. A throw
     * inside map is turned into an onError signal of the returned Single rather than escaping to
     * the caller.
     */
    override fun acceptBooking(bookingReference: String): Single<BookingModel> {
        // The header is the token type, one space, then the token, e.g. type "Bearer" and token
        // "abc" give "Bearer abc"; every method in this class builds it the same way.
        val authHeader = "${AppController.getInstance().getTokenType()} ${
            AppController.getInstance().getAccessToken()
        }"
        return AppController.getApiService()
            .acceptBooking(authHeader, bookingReference).map { response ->
                if (response.isSuccessful != true)
                    throw ObrinorApiException(response.isSuccessful, response.error)
                else
                    response.result
            }
    }

    /**
     * Same envelope handling as acceptBooking, but it hits the separate Hiya endpoint and yields a
     * HiyaBookingModel.
     */
    override fun acceptHiyaBooking(bookingReference: String): Single<HiyaBookingModel> {
        val authHeader = "${AppController.getInstance().getTokenType()} ${
            AppController.getInstance().getAccessToken()
        }"
        return AppController.getApiService()
            .acceptHiyaBooking(authHeader, bookingReference).map { response ->
                if (response.isSuccessful != true)
                    throw ObrinorApiException(response.isSuccessful, response.error)
                else
                    response.result
            }
    }


    /**
     * Uploads one photo with its image type as a multipart request and returns the server's image
     * response without any success check.
     */
    override fun addConditionImage(
        bookingReference: String,
        photo: File,
        imageType: BookingImageType
    ): Single<BookingImageResponseModel> {
        val authHeader = "${AppController.getInstance().getTokenType()} ${
            AppController.getInstance().getAccessToken()
        }"
        // This check runs before any Single exists, so a missing file throws straight to the
        // caller instead of arriving through onError; callers need a try/catch as well as an error
        // handler.
        if (!photo.exists())
            throw ActionUnsuccessfulException()

        // toMediaTypeOrNull yields null if the string cannot be parsed; the same media type is
        // used for both the text part and the file part.
        val textMediaType = ("multipart/form-data").toMediaTypeOrNull()
        // The image type enum goes through the mapper to its string form and is sent as a plain
        // request body next to the file part.
        val typeRequestBody = imageType.convertToBookingImageTypeString().toRequestBody(textMediaType)

        val photoRequestBody = photo.asRequestBody(textMediaType)
        // The file is sent under the form field "image", with the file's own name as the filename
        // the server sees.
        val imagePart = MultipartBody.Part.createFormData("image", photo.name, photoRequestBody)

        // Unlike most methods here, no map step follows, so a failed upload reported in the body
        // is not turned into an error.
        return AppController.getApiService().addConditionImage(
            authHeader,
            bookingReference,
            imagePart,
            typeRequestBody
        )
    }

    /**
     * Uses the Single form of the cancel endpoint and applies the same success-flag check as the
     * other booking calls.
     */
    override fun cancelBooking(bookingReference: String): Single<BookingModel> {
        val authHeader = "${AppController.getInstance().getTokenType()} ${
            AppController.getInstance().getAccessToken()
        }"
        return AppController.getApiService()
            .cancelBookingSingle(authHeader, bookingReference).map { response ->
                if (response.isSuccessful != true)
                    throw ObrinorApiException(response.isSuccessful, response.error)
                else
                    response.result
            }
    }

    override fun cancelHiyaBooking(bookingReference: String): Single<HiyaBookingModel> {
        val authHeader = "${AppController.getInstance().getTokenType()} ${
            AppController.getInstance().getAccessToken()
        }"
        return AppController.getApiService()
            .cancelHiyaBooking(authHeader, bookingReference).map { response ->
                if (response.isSuccessful != true)
                    throw ObrinorApiException(response.isSuccessful, response.error)
                else
                    response.result
            }
    }

    /**
     * Creating a request returns a Hiya booking, not a plain BookingModel, even though the request
     * model is shared with no Hiya prefix.
     */
    override fun createBookingRequest(bookingRequestModel: CreateBookingRequestModel): Single<HiyaBookingModel> {
        val authHeader = "${AppController.getInstance().getTokenType()} ${
            AppController.getInstance().getAccessToken()
        }"
        return AppController.getApiService()
            .createBookingRequest(authHeader, bookingRequestModel)
            .map { response ->
                if (response.isSuccessful != true)
                    throw ObrinorApiException(response.isSuccessful, response.error)
                else
                    response.result
            }
    }


    /**
     * The new end date is passed through as the caller's string unchanged; unlike
     * getExtensionQuote, no time zone conversion or formatting happens here.
     */
    override fun createExtensionRequest(
        bookingReference: String,
        newEndDate: String
    ): Single<BookingModel> {
        val authHeader = "${AppController.getInstance().getTokenType()} ${
            AppController.getInstance().getAccessToken()
        }"
        return AppController.getApiService().createExtensionRequest(
            authHeader,
            bookingReference,
            newEndDate
        ).map { response ->
            if (response.isSuccessful != true)
                throw ObrinorApiException(response.isSuccessful, response.error)
            else
                response.result
        }
    }

    /**
     * The free-text reason is wrapped in DeclineReasonModel so it goes in the request body.
     */
    override fun declineBooking(
        bookingReference: String,
        declineReason: String
    ): Single<BookingModel> {
        val authHeader = "${AppController.getInstance().getTokenType()} ${
            AppController.getInstance().getAccessToken()
        }"
        return AppController.getApiService()
            .declineBooking(
                authHeader,
                bookingReference,
                DeclineReasonModel(declineReason)
            ).map { response ->
                if (response.isSuccessful != true)
                    throw ObrinorApiException(response.isSuccessful, response.error)
                else
                    response.result
            }
    }

    override fun declineHiyaBooking(
        bookingReference: String,
        declineReason: String?
    ): Single<HiyaBookingModel> {
        val authHeader = "${AppController.getInstance().getTokenType()} ${
            AppController.getInstance().getAccessToken()
        }"
        // Only null picks the endpoint without a body; an empty string is still a non-null reason
        // and goes through declineHiyaBookingWithReason.
        if (declineReason == null) {
            return AppController.getApiService()
                .declineHiyaBooking(authHeader, bookingReference).map { response ->
                    if (response.isSuccessful != true)
                        throw ObrinorApiException(response.isSuccessful, response.error)
                    else
                        response.result
                }
        } else {
            return AppController.getApiService()
                .declineHiyaBookingWithReason(
                    authHeader,
                    bookingReference,
                    DeclineReasonModel(declineReason)
                )
                .map { response ->
                    if (response.isSuccessful != true)
                        throw ObrinorApiException(response.isSuccessful, response.error)
                    else
                        response.result
                }
        }
    }

    /**
     * Sends the handover details for drop-off together with ACCEPT_TYPE, and checks a plain
     * boolean isSuccess rather than the nullable envelope flag.
     */
    override fun dropoff(
        bookingReference: String,
        vehicleHandoverRequestModel: VehicleHandoverRequestModel
    ): Single<GeneralResponseModel> {
        val authHeader = "${AppController.getInstance().getTokenType()} ${
            AppController.getInstance().getAccessToken()
        }"
        return AppController.getApiService().dropOff(
            authHeader, ACCEPT_TYPE,
            bookingReference, vehicleHandoverRequestModel
        ).map { generalResponse ->
            if (!generalResponse.isSuccess)
                // Failure carries no server error detail here, unlike the calls that throw
                // ObrinorApiException. On success the response itself is passed on unchanged.
                throw ActionUnsuccessfulException()
            generalResponse
        }


    }

    /**
     * Returns the raw OkHttp ResponseBody with no status check; the subscriber must read or close
     * it, since an open body holds on to its connection.
     */
    override fun getBookingAgreement(bookingReference: String): Single<ResponseBody> {
        val authHeader = "${AppController.getInstance().getTokenType()} ${
            AppController.getInstance().getAccessToken()
        }"
        return AppController.getApiService()
            .getBookingAgreement(authHeader, bookingReference)
    }

    /**
     * Calls the "latest" condition images endpoint, so the list reflects what the server returns
     * as current, not every image ever added.
     */
    override fun getConditionImages(bookingReference: String): Single<List<BookingImageModel>> {
        val authHeader = "${AppController.getInstance().getTokenType()} ${
            AppController.getInstance().getAccessToken()
        }"
        return AppController.getApiService()
            .getLatestConditionImages(authHeader, bookingReference).map { response ->
                if (response.isSuccessful != true)
                    throw ObrinorApiException(response.isSuccessful, response.error)
                else
                    response.result
            }
    }

    override fun getExtensionQuote(
        bookingReference: String,
        newDropOffDateTime: ZonedDateTime
    ): Single<HiyaBookingQuoteModel> {
        val authHeader = "${AppController.getInstance().getTokenType()} ${
            AppController.getInstance().getAccessToken()
        }"

        // The API expects the new drop-off time as a formatted string in UK time
        val dateAsStr = newDropOffDateTime.withZoneSameInstant(ZoneId.of("Europe/London")).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

        // withZoneSameInstant keeps the moment unchanged and only rewrites the offset, so a time
        // given at +02:00 is sent as the same instant at London's offset, +00:00 or +01:00
        // depending on daylight saving, with that offset included in the string.
        return AppController.getApiService().getExtensionQuoteSingle(
            authHeader,
            bookingReference,
            dateAsStr
        )
            .map { response ->
                if (response.isSuccessful != true)
                    throw ObrinorApiException(response.isSuccessful, response.error)
                else
                    response.result
            }
    }

    /**
     * Fetches one Hiya booking by reference with the usual success-flag check.
     */
    override fun getHiyaBookingDetails(bookingReference: String): Single<HiyaBookingModel> {
        val authHeader = "${AppController.getInstance().getTokenType()} ${
            AppController.getInstance().getAccessToken()
        }"
        return AppController.getApiService()
            .getHiyaBookingDetails(authHeader, bookingReference).map { response ->
                if (response.isSuccessful != true)
                    throw ObrinorApiException(response.isSuccessful, response.error)
                else
                    response.result
            }
    }

    /**
     * Sends the whole quote request model as the body and yields the quote from the envelope.
     */
    override fun getHiyaBookingQuote(bookingQuoteRequestModel: BookingQuoteRequestModel): Single<HiyaBookingQuoteModel> {
        val authHeader = "${AppController.getInstance().getTokenType()} ${
            AppController.getInstance().getAccessToken()
        }"
        return AppController.getApiService().getHiyaBookingQuoteSingle(
            authHeader,
            bookingQuoteRequestModel
        ).map { response ->
            if (response.isSuccessful != true)
                throw ObrinorApiException(response.isSuccessful, response.error)
            else
                response.result
        }
    }

    /**
     * The result type is java.util.ArrayList, as the API envelope provides it, rather than a
     * read-only Kotlin List.
     */
    override fun getListOfBookings(userType: UserTypeEnum): Single<java.util.ArrayList<HiyaBookingModel>> {
        val authHeader = "${AppController.getInstance().getTokenType()} ${
            AppController.getInstance().getAccessToken()
        }"
        // No list type and no state are passed; the user type goes as the filter.
        return AppController.getApiService().getBookingsSingle(
            authHeader,
            null,
            when (userType) {
                // The when is used as an expression, so it must cover every UserTypeEnum value;
                // adding a new user type will not compile until a string is chosen for it here.
                UserTypeEnum.DRIVER -> "driver"
                UserTypeEnum.OWNER -> "owner"
            },
            null
        ).map { response ->
            if (response.isSuccessful != true)
                throw ObrinorApiException(response.isSuccessful, response.error)
            else
                response.result
        }
    }

    /**
     * Fetches a plain BookingModel, in contrast to getHiyaBookingDetails, which returns the Hiya
     * model.
     */
    override fun getSingleBooking(bookingReference: String): Single<BookingModel> {
        val authHeader = "${AppController.getInstance().getTokenType()} ${
            AppController.getInstance().getAccessToken()
        }"
        return AppController.getApiService()
            .getBooking(authHeader, bookingReference).map { response ->
                if (response.isSuccessful != true)
                    throw ObrinorApiException(response.isSuccessful, response.error)
                else
                    response.result
            }
    }

    override fun getVirtualKeyForBooking(
        bookingReference: String,
        otaDeviceToken: String
    ): Single<VirtualKeyInfo> {
        val authHeader = "${AppController.getInstance().getTokenType()} ${
            AppController.getInstance().getAccessToken()
        }"
        // The body is a single JSON object, {"access_device_token": <otaDeviceToken>}, built by
        // hand rather than from a request model class.
        val requestBody = JsonObject()
        requestBody.addProperty("access_device_token", otaDeviceToken)
        return AppController.getApiService().getKeyForBookingSingle(
            authHeader, bookingReference, requestBody
        ).map { response ->
            if (response.success != true)
                // This response uses its own success and virtualKey fields instead of isSuccessful
                // and result, so only the error is passed on and the success flag is left to the
                // exception's default.
                throw ObrinorApiException(error = response.error)
            else
                response.virtualKey
        }
    }

    /**
     * Mirrors dropoff: same ACCEPT_TYPE argument, same isSuccess check, and a failure raises
     * ActionUnsuccessfulException with no server error detail.
     */
    override fun pickup(
        bookingReference: String,
        vehicleHandoverRequestModel: VehicleHandoverRequestModel
    ): Single<GeneralResponseModel> {
        val authHeader = "${AppController.getInstance().getTokenType()} ${
            AppController.getInstance().getAccessToken()
        }"
        return AppController.getApiService().pickup(
            authHeader, ACCEPT_TYPE,
            bookingReference, vehicleHandoverRequestModel
        ).map { generalResponse ->
            if (!generalResponse.isSuccess)
                throw ActionUnsuccessfulException()
            generalResponse
        }
    }

    /**
     * Returns the action response as the API gives it; no map step checks success, so the
     * subscriber must inspect the response itself.
     */
    override fun reviewBooking(
        bookingReference: String,
        bookingReview: BookingReviewRequestModel
    ): Single<ObrinorApiActionResponse> {
        val authHeader = "${AppController.getInstance().getTokenType()} ${
            AppController.getInstance().getAccessToken()
        }"
        return AppController.getApiService()
            .reviewBookingSingle(authHeader, bookingReference, bookingReview)

    }

    companion object {
        /**
         * Passed only to the pickup and drop-off calls; no other method sends it.
         */
        private const val ACCEPT_TYPE = "application/json"
    }
}
