/*
 * Wraps the injected API service for booking work: listing and fetching bookings, quotes,
 * creation, cancel, accept and decline, condition images, reviews, vehicle handover, virtual keys,
 * and amendment and extension requests. Each method reads the stored API token when it is called
 * and passes it as the first argument, so a Single built before the token changes still carries
 * the old token. Most calls map the response envelope, returning the result cast to the model type
 * when isSuccessful is true and throwing ObrinorApiException otherwise; such a throw inside map
 * reaches subscribers as the Single's error. Handover calls and key calls check other success
 * flags, and several calls return the service's Single unchanged.
 */
package uk.co.obrinor.repositories

import com.google.gson.JsonObject
import io.reactivex.Single
import java.io.File
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import uk.co.obrinor.localStorage.StoredLocalValues
import uk.co.obrinor.mappers.convertToBookingImageTypeString
import uk.co.obrinor.models.exceptions.ActionUnsuccessfulException
import uk.co.obrinor.models.exceptions.ObrinorApiException
import uk.co.obrinor.models.helpers.BookingImageModel
import uk.co.obrinor.models.helpers.BookingImageType
import uk.co.obrinor.models.helpers.BookingListState
import uk.co.obrinor.models.helpers.DeclineReasonModel
import uk.co.obrinor.models.helpers.HiyaBookingModel
import uk.co.obrinor.models.helpers.HiyaBookingQuoteModel
import uk.co.obrinor.models.helpers.UserTypeEnum
import uk.co.obrinor.models.helpers.VirtualKeyInfo
import uk.co.obrinor.models.requestModels.AddReviewFromDriverRequestModel
import uk.co.obrinor.models.requestModels.AddReviewFromOwnerRequestModel
import uk.co.obrinor.models.requestModels.BookingQuoteRequestModel
import uk.co.obrinor.models.requestModels.BookingReviewRequestModel
import uk.co.obrinor.models.requestModels.CreateBookingRequestModel
import uk.co.obrinor.models.requestModels.VehicleHandoverRequestModel
import uk.co.obrinor.models.responseModels.BookingImageResponseModel
import uk.co.obrinor.models.responseModels.GeneralResponseModel
import uk.co.obrinor.models.responseModels.ObrinorApiActionResponse
import uk.co.obrinor.retrofit.API
import uk.co.obrinor.utilities.convertToUkZonedDateTime

/**
 * One shared instance holds only the API service and the token store, so no per-call state is kept
 * between requests.
 */
@Singleton
class HiyaBookingsRepositoryImpl @Inject constructor(
    private val obrinorApiService: API,
    private val storedLocalValues: StoredLocalValues) :
    HiyaBookingsRepository {

    /**
     * Turns the enum arguments into the lowercase filter strings the service takes and passes null
     * in the second service argument; for example OWNER with a null state sends "owner" and a null
     * state filter.
     */
    override fun getListOfBookings(
        userType: UserTypeEnum,
        bookingListState: BookingListState?
    ): Single<List<HiyaBookingModel>> {
        val apiToken = storedLocalValues.obrinorApiToken
        // This `when` is an expression with no else branch, so it compiles only while every
        // UserTypeEnum value has a branch; adding a user type requires adding its string here.
        val userTypeFilter = when (userType) {
            UserTypeEnum.DRIVER -> "driver"
            UserTypeEnum.OWNER -> "owner"
        }
        // The else branch covers a null bookingListState and any state not listed, and both send a
        // null state filter.
        val stateFilter = when (bookingListState) {
            BookingListState.UPCOMING -> "upcoming"
            BookingListState.HISTORY -> "history"
            BookingListState.COMPLETED -> "completed"
            BookingListState.CANCELLED -> "cancelled"
            BookingListState.DECLINED -> "declined"
            BookingListState.EXPIRED -> "expired"
            else -> null
        }
        return obrinorApiService.getBookingsSingle(apiToken, null, userTypeFilter, stateFilter).map {
                // The comparison is against true because isSuccessful is nullable, so false and
                // null both fall through to the throw.
                response -> if(response.isSuccessful == true){
                    return@map response.result as List<HiyaBookingModel>
            }
            // Reached for false or null isSuccessful; the exception carries that flag and the
            // service's error so callers can report it.
            throw ObrinorApiException(response.isSuccessful, response.error)
        }
    }

    /**
     * Uses the same success check as the list call, but casts the result to a single booking
     * model.
     */
    override fun getHiyaBookingDetails(bookingReference: String): Single<HiyaBookingModel> {
        return obrinorApiService.getHiyaBookingDetails(storedLocalValues.obrinorApiToken, bookingReference).map{
                response -> if(response.isSuccessful == true){
            return@map response.result as HiyaBookingModel
        }
            throw ObrinorApiException(response.isSuccessful, response.error)
        }
    }

    /**
     * Passes the request model to the service unchanged and returns the priced quote when
     * isSuccessful is true.
     */
    override fun getHiyaBookingQuote(bookingQuoteRequestModel: BookingQuoteRequestModel): Single<HiyaBookingQuoteModel> {
        val apiToken = storedLocalValues.obrinorApiToken
        return obrinorApiService.getHiyaBookingQuoteSingle(apiToken, bookingQuoteRequestModel).map {
                response -> if(response.isSuccessful == true){
            return@map response.result as HiyaBookingQuoteModel
        }
            throw ObrinorApiException(response.isSuccessful, response.error)
        }
    }

    /**
     * On success the service's result is read as the newly created booking.
     */
    override fun createBookingRequest(bookingRequestModel: CreateBookingRequestModel): Single<HiyaBookingModel> {
        val apiToken = storedLocalValues.obrinorApiToken
        return obrinorApiService.createBookingRequest(apiToken, bookingRequestModel).map {
                response -> if(response.isSuccessful == true){
            return@map response.result as HiyaBookingModel
        }
            throw ObrinorApiException(response.isSuccessful, response.error)
        }
    }

    /**
     * Cancel and accept share one shape: the booking reference goes in the path call, and the
     * updated booking comes back on success.
     */
    override fun cancelHiyaBooking(bookingReference: String): Single<HiyaBookingModel> {
        val apiToken = storedLocalValues.obrinorApiToken
        return obrinorApiService.cancelHiyaBooking(apiToken, bookingReference).map {
                response -> if(response.isSuccessful == true){
            return@map response.result as HiyaBookingModel
        }
            throw ObrinorApiException(response.isSuccessful, response.error)
        }
    }

    override fun acceptHiyaBooking(bookingReference: String): Single<HiyaBookingModel> {
        val apiToken = storedLocalValues.obrinorApiToken
        return obrinorApiService.acceptHiyaBooking(apiToken, bookingReference).map {
                response -> if(response.isSuccessful == true){
            return@map response.result as HiyaBookingModel
        }
            throw ObrinorApiException(response.isSuccessful, response.error)
        }
    }

    /**
     * A null reason takes the service call that sends no reason body; any non-null reason, an
     * empty one included, is wrapped in DeclineReasonModel and sent with the other call.
     */
    override fun declineHiyaBooking(bookingReference: String, reason: String?): Single<HiyaBookingModel>{
        val apiToken = storedLocalValues.obrinorApiToken
        if(reason == null) return obrinorApiService.declineHiyaBooking(apiToken, bookingReference).map {
                response -> if(response.isSuccessful == true){
            return@map response.result as HiyaBookingModel
        }
            throw ObrinorApiException(response.isSuccessful, response.error)
        }

        // Both branches apply the same isSuccessful check, so callers see the same error type
        // whichever call was used.
        return obrinorApiService.declineHiyaBookingWithReason(apiToken, bookingReference, DeclineReasonModel(reason)).map{
                response -> if(response.isSuccessful == true){
            return@map response.result as HiyaBookingModel
        }
            throw ObrinorApiException(response.isSuccessful, response.error)
        }
    }

    /**
     * Returns the raw response body, such as a document stream, with no envelope check, so HTTP
     * and parsing failures arrive only as the Single's own errors.
     */
    override fun getBookingAgreement(bookingReference: String): Single<ResponseBody> {
        val apiToken = storedLocalValues.obrinorApiToken
        return obrinorApiService.getBookingAgreement(apiToken, bookingReference)
    }

    override fun addConditionImage(bookingReference: String, photo: File, imageType: BookingImageType): Single<BookingImageResponseModel>{
        val apiToken = storedLocalValues.obrinorApiToken
        // This check runs when the method is called, not on subscribe, so a missing file throws
        // straight to the caller rather than arriving as the Single's error.
        if(!photo.exists()) throw ActionUnsuccessfulException()
        val mediaType = "multipart/form-data".toMediaTypeOrNull()
        // The image type is sent as its own multipart text part, built from the enum by the mapper
        // and tagged with the same media type as the file.
        val typeString: RequestBody = imageType.convertToBookingImageTypeString().toRequestBody(mediaType)
        val fileRequestBody: RequestBody = photo.asRequestBody(mediaType)
        // The file goes in a form part named "image" and keeps the local file's name as the part's
        // filename.
        val file: MultipartBody.Part = MultipartBody.Part.createFormData("image", photo.name, fileRequestBody)
        // The upload result is returned unchanged; no success flag is checked here.
        return obrinorApiService.addConditionImage(apiToken, bookingReference, file, typeString)
    }

    override fun getConditionImages(bookingReference: String): Single<List<BookingImageModel>> {
        val apiToken = storedLocalValues.obrinorApiToken
        // Fetches the latest condition images and casts the result to a list when isSuccessful is
        // true.
        return obrinorApiService.getLatestConditionImages(apiToken, bookingReference).map {
                response -> if (response.isSuccessful == true) {
            return@map response.result as List<BookingImageModel>
        }
            throw ObrinorApiException(response.isSuccessful, response.error)
        }
    }

    override fun getPickupImages(bookingReference: String): Single<List<BookingImageModel>>{
        val apiToken = storedLocalValues.obrinorApiToken
        // Pickup and dropoff images differ only in the service method and the fixed "pickup" or
        // "dropoff" string passed with the reference.
        return obrinorApiService.getPickupImages(apiToken, bookingReference, "pickup").map {
                response -> if (response.isSuccessful == true) {
            return@map response.result as List<BookingImageModel>
        }
            throw ObrinorApiException(response.isSuccessful, response.error)
        }

    }

    override fun getDropoffImages(bookingReference: String): Single<List<BookingImageModel>>{
        val apiToken = storedLocalValues.obrinorApiToken
        return obrinorApiService.getDropoffImages(apiToken, bookingReference, "dropoff").map {
                response -> if (response.isSuccessful == true) {
            return@map response.result as List<BookingImageModel>
        }
            throw ObrinorApiException(response.isSuccessful, response.error)
        }

    }

    /**
     * The three review calls pass their request models through and return the action response
     * unchanged, leaving callers to inspect its outcome.
     */
    override fun reviewBooking(bookingReference: String, bookingReview: BookingReviewRequestModel): Single<ObrinorApiActionResponse> {
        val apiToken = storedLocalValues.obrinorApiToken
        return obrinorApiService.reviewBookingSingle(apiToken, bookingReference, bookingReview)
    }

    override fun addReviewFromDriver(bookingReference: String, bookingReview: AddReviewFromDriverRequestModel): Single<ObrinorApiActionResponse> {
        val apiToken = storedLocalValues.obrinorApiToken
        return obrinorApiService.addReviewFromDriver(apiToken, bookingReference, bookingReview)
    }

    override fun addReviewFromOwner(bookingReference: String, bookingReview: AddReviewFromOwnerRequestModel): Single<ObrinorApiActionResponse> {
        val apiToken = storedLocalValues.obrinorApiToken
        return obrinorApiService.addReviewFromOwner(apiToken, bookingReference, bookingReview)
    }

    override fun pickup(bookingReference: String, vehicleHandoverRequestModel: VehicleHandoverRequestModel): Single<GeneralResponseModel> {
        val apiToken = storedLocalValues.obrinorApiToken
        // ACCEPT_TYPE goes in as the accept argument; a false isSuccess becomes an
        // ActionUnsuccessfulException with no detail from the response.
        return obrinorApiService.pickup(apiToken, ACCEPT_TYPE, bookingReference, vehicleHandoverRequestModel).map {
                response -> if (response.isSuccess) return@map response else throw ActionUnsuccessfulException()
        }
    }

    override fun dropoff(bookingReference: String, vehicleHandoverRequestModel: VehicleHandoverRequestModel): Single<GeneralResponseModel> {
        val apiToken = storedLocalValues.obrinorApiToken
        // Dropoff keeps the same rule as pickup: the whole response is returned when isSuccess
        // holds, and otherwise the call throws.
        return obrinorApiService.dropOff(apiToken, ACCEPT_TYPE, bookingReference, vehicleHandoverRequestModel).map {
                response -> if (response.isSuccess) return@map response else throw ActionUnsuccessfulException()
        }
    }

    override fun getCalleBexVirtualKeyForBooking(
        bookingReference: String,
        otaDeviceToken: String
    ): Single<VirtualKeyInfo> {
        val apiToken = storedLocalValues.obrinorApiToken
        // The JSON body holds one property, access_device_token, set to the device token given by
        // the caller.
        val obj = JsonObject().apply {
            addProperty("access_device_token", otaDeviceToken)
        }
        return obrinorApiService.getKeyForBookingSingle(apiToken, bookingReference, obj).map {
            // Only success == true returns the key. False or null throws ObrinorApiException with
            // only the error set.
            response -> if(response.success == true) return@map response.virtualKey else throw ObrinorApiException(error = response.error)
        }
    }

    /**
     * Calls the same key service method as getCalleBexVirtualKeyForBooking; only the body differs,
     * carrying device_id instead of access_device_token.
     */
    override fun getKaasVirtualKeyInfoForBooking(
        bookingReference: String,
        deviceId: String
    ): Single<VirtualKeyInfo> {
        val apiToken = storedLocalValues.obrinorApiToken
        val obj = JsonObject().apply {
            addProperty("device_id", deviceId)
        }
        return obrinorApiService.getKeyForBookingSingle(apiToken, bookingReference, obj).map {
                // Returns only the virtualKey field of the response; the exception again carries
                // the error alone.
                response -> if(response.success == true) return@map response.virtualKey else throw ObrinorApiException(error = response.error)
        }
    }

    override fun createAmendmentRequest(
        bookingRef: String,
        startDateTime: LocalDateTime?,
        endDateTime: LocalDateTime?,
        damageCover: Boolean?,
        additionalDriverId: Long?
    ): Single<HiyaBookingModel> {
        val apiToken = storedLocalValues.obrinorApiToken
        // Null start or end times stay null through the safe calls and are sent as null; a
        // non-null time is converted by convertToUkZonedDateTime, then ISO_INSTANT writes that
        // instant in UTC with a trailing Z.
        val newPickupString = startDateTime?.convertToUkZonedDateTime()?.format(DateTimeFormatter.ISO_INSTANT)
        val newDropoffString = endDateTime?.convertToUkZonedDateTime()?.format(DateTimeFormatter.ISO_INSTANT)
        // The pickup goes as new_start and the dropoff as new_end, the service method's order.
        return obrinorApiService.createAmendmentRequest(apiToken, bookingRef, newPickupString, newDropoffString, damageCover, additionalDriverId).map { response -> if(response.isSuccessful == true){
            // The amended booking from the result is returned when isSuccessful is true.
            return@map response.result as HiyaBookingModel
        }
            throw ObrinorApiException(response.isSuccessful, response.error)
        }
    }

    /**
     * Unlike getExtensionQuote, the end time arrives as a string and goes to the service exactly
     * as given, with no zone conversion or formatting.
     */
    override fun createExtensionRequest(
        bookingRef: String,
        endDateTime: String
    ): Single<HiyaBookingModel> {
        val apiToken = storedLocalValues.obrinorApiToken
        return obrinorApiService.createHiyaExtensionRequest(apiToken, bookingRef, endDateTime).map {
                response -> if(response.isSuccessful == true){
            return@map response.result as HiyaBookingModel
        }
            throw ObrinorApiException(response.isSuccessful, response.error)
        }
    }

    override fun getAmendmentQuote(
        bookingRef: String,
        startDateTime: LocalDateTime?,
        endDateTime: LocalDateTime?,
        damageCover: Boolean?,
        additionalDriverId: Long?
    ): Single<HiyaBookingQuoteModel> {
        val apiToken = storedLocalValues.obrinorApiToken
        // The start and end times use the same null-preserving conversion as
        // createAmendmentRequest, so a quote and its later request send matching strings for the
        // same inputs.
        val newPickupString = startDateTime?.convertToUkZonedDateTime()?.format(DateTimeFormatter.ISO_INSTANT)
        val newDropoffString = endDateTime?.convertToUkZonedDateTime()?.format(DateTimeFormatter.ISO_INSTANT)
        // Pickup then dropoff, the same order as in createAmendmentRequest.
        return obrinorApiService.getAmendmentQuoteSingle(apiToken, bookingRef, newPickupString, newDropoffString, damageCover, additionalDriverId).map { response -> if(response.isSuccessful == true){
            return@map response.result as HiyaBookingQuoteModel
        }
            throw ObrinorApiException(response.isSuccessful, response.error)
        }
    }

    override fun getExtensionQuote(
        bookingReference: String,
        newDropOffDateTime: LocalDateTime
    ): Single<HiyaBookingQuoteModel> {
        val apiToken = storedLocalValues.obrinorApiToken
        // The new dropoff time is non-null here, so it is always converted to a UTC instant string
        // before the quote is requested.
        val newDropoffString = newDropOffDateTime.convertToUkZonedDateTime().format(DateTimeFormatter.ISO_INSTANT)
        return obrinorApiService.getExtensionQuoteSingle(apiToken, bookingReference, newDropoffString).map { response -> if(response.isSuccessful == true){
            return@map response.result as HiyaBookingQuoteModel
        }
            throw ObrinorApiException(response.isSuccessful, response.error)
        }
    }

    companion object {
        /**
         * Used only as the accept argument of the pickup and dropoff calls.
         */
        private const val ACCEPT_TYPE = "application/json"
    }
}
