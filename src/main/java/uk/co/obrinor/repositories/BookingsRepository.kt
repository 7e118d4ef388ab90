/*
 * Contract for booking operations, each returning an RxJava Single. Two parallel groups exist:
 * Hiya-prefixed calls yielding HiyaBookingModel or HiyaBookingQuoteModel, and calls yielding
 * BookingModel. The remaining calls cover quotes, extensions, condition images, the agreement
 * document, vehicle handover and virtual keys.
 */
package uk.co.obrinor.repositories

import org.threeten.bp.ZonedDateTime
import java.io.File
import java.util.ArrayList
import okhttp3.ResponseBody
import io.reactivex.Single
import uk.co.obrinor.models.exceptions.ActionUnsuccessfulException
import uk.co.obrinor.models.helpers.BookingImageModel
import uk.co.obrinor.models.helpers.BookingImageType
import uk.co.obrinor.models.helpers.BookingModel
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

interface BookingsRepository {
    fun createBookingRequest(body: CreateBookingRequestModel): Single<HiyaBookingModel>
    /**
     * Defaults to the driver view when no user type is given; the result is a mutable ArrayList.
     */
    fun getListOfBookings(userType: UserTypeEnum = UserTypeEnum.DRIVER): Single<ArrayList<HiyaBookingModel>>
    fun getHiyaBookingDetails(bookingId: String): Single<HiyaBookingModel>
    fun cancelHiyaBooking(bookingId: String): Single<HiyaBookingModel>
    fun acceptHiyaBooking(bookingId: String): Single<HiyaBookingModel>
    /**
     * The decline reason is optional here but required by declineBooking.
     */
    fun declineHiyaBooking(bookingId: String, declineReason: String? = null): Single<HiyaBookingModel>
    fun reviewBooking(bookingId: String, reviewRequest: BookingReviewRequestModel): Single<ObrinorApiActionResponse>


    fun getHiyaBookingQuote(quoteRequestObject: BookingQuoteRequestModel): Single<HiyaBookingQuoteModel>
    /**
     * The quote takes the new drop-off time as a ZonedDateTime, while createExtensionRequest takes
     * the end date as a String, so callers convert between them.
     */
    fun getExtensionQuote(bookingReference: String, newDropOffDateTime: ZonedDateTime): Single<HiyaBookingQuoteModel>
    fun createExtensionRequest(bookingReference: String, newEndDate: String): Single<BookingModel>

    fun getSingleBooking(bookingId: String): Single<BookingModel>
    fun getConditionImages(bookingId: String): Single<List<BookingImageModel>>
    @Throws(ActionUnsuccessfulException::class)
    fun addConditionImage(bookingId: String, image: File, imageType: BookingImageType): Single<BookingImageResponseModel>
    /**
     * Returns the raw OkHttp body, so the caller reads the bytes and must close it to release the
     * connection.
     */
    fun getBookingAgreement(bookingId: String): Single<ResponseBody>
    /**
     * Drop-off and pick-up share the same handover request shape and both return a general
     * response.
     */
    fun dropoff(bookingId: String, vehicleHandoverRequestModel: VehicleHandoverRequestModel): Single<GeneralResponseModel>
    fun pickup(bookingId: String, vehicleHandoverRequestModel: VehicleHandoverRequestModel): Single<GeneralResponseModel>
    /**
     * The OTA device token is sent together with the booking id to obtain the key.
     */
    fun getVirtualKeyForBooking(bookingId: String, otaDeviceToken: String): Single<VirtualKeyInfo>
    fun cancelBooking(bookingId: String): Single<BookingModel>
    fun acceptBooking(bookingId: String): Single<BookingModel>
    fun declineBooking(bookingId: String, declineReason: String): Single<BookingModel>
}
