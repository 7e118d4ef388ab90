/*
 * Declares the booking operations the app needs, and each one returns an RxJava Single that
 * delivers one result or an error. A booking is priced, requested, amended or extended, and then
 * accepted, declined or cancelled. After that it moves through pickup and dropoff handovers with
 * photos, an agreement document, reviews and virtual keys. Several operations come in pairs: a
 * quote method returns a quote model, and the matching request method returns the updated booking
 * model.
 */
package uk.co.obrinor.repositories

import org.threeten.bp.LocalDateTime
import okhttp3.ResponseBody
import io.reactivex.Single
import uk.co.obrinor.models.helpers.BookingImageModel
import uk.co.obrinor.models.helpers.BookingImageType
import uk.co.obrinor.models.helpers.BookingListState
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
import java.io.File

interface HiyaBookingsRepository {

    fun createBookingRequest(createBookingRequestModel: CreateBookingRequestModel): Single<HiyaBookingModel>
    /**
     * Every change field defaults to null, so a caller can name only the fields it wants to change
     * along with the booking reference.
     */
    fun createAmendmentRequest(
        bookingRef: String,
        startDateTime: LocalDateTime? = null,
        endDateTime: LocalDateTime? = null,
        damageCover: Boolean? = null,
        additionalDriverId: Long? = null
    ): Single<HiyaBookingModel>
    /**
     * Takes the same parameters as createAmendmentRequest, so a caller can price an amendment with
     * the same arguments it will later submit.
     */
    fun getAmendmentQuote(
        bookingRef: String,
        startDateTime: LocalDateTime? = null,
        endDateTime: LocalDateTime? = null,
        damageCover: Boolean? = null,
        additionalDriverId: Long? = null
    ): Single<HiyaBookingQuoteModel>
    /**
     * The new end is a String here, while getExtensionQuote takes a LocalDateTime.
     */
    fun createExtensionRequest(
        bookingRef: String,
        endDateTime: String
    ): Single<HiyaBookingModel>

    /**
     * Returns a quote model rather than a booking, so nothing is requested until
     * createExtensionRequest is called.
     */
    fun getExtensionQuote(bookingId: String, endDate: LocalDateTime): Single<HiyaBookingQuoteModel>

    fun acceptHiyaBooking(bookingId: String): Single<HiyaBookingModel>
    /**
     * The reason is nullable, so a decline can be sent without one.
     */
    fun declineHiyaBooking(bookingId: String, reason: String?): Single<HiyaBookingModel>
    fun cancelHiyaBooking(bookingId: String): Single<HiyaBookingModel>

    fun getHiyaBookingQuote(
        bookingQuoteRequestModel: BookingQuoteRequestModel
    ): Single<HiyaBookingQuoteModel>

    fun reviewBooking(bookingId: String, review: BookingReviewRequestModel): Single<ObrinorApiActionResponse>

    /**
     * With no arguments, it asks for the driver's bookings with no list-state filter.
     */
    fun getListOfBookings(userType: UserTypeEnum = UserTypeEnum.DRIVER, bookingListState: BookingListState? = null): Single<List<HiyaBookingModel>>

    fun getHiyaBookingDetails(bookingId: String): Single<HiyaBookingModel>

    /**
     * Pickup and dropoff take the same handover model and return a general response, not the
     * updated booking.
     */
    fun pickup(bookingId: String, handoverData: VehicleHandoverRequestModel): Single<GeneralResponseModel>
    fun dropoff(bookingId: String, handoverData: VehicleHandoverRequestModel): Single<GeneralResponseModel>

    /**
     * Each call sends one image file tagged with its type, while getConditionImages returns them
     * as a list.
     */
    fun addConditionImage(bookingId: String, image: File, imageType: BookingImageType): Single<BookingImageResponseModel>
    fun getConditionImages(bookingId: String): Single<List<BookingImageModel>>

    /**
     * Returns the raw OkHttp response body, so the caller reads the agreement content itself and
     * must close the body.
     */
    fun getBookingAgreement(bookingId: String): Single<ResponseBody>

    /**
     * Driver and owner reviews each use their own request model, and reviewBooking takes a third
     * one.
     */
    fun addReviewFromDriver(bookingId: String, driverReview: AddReviewFromDriverRequestModel): Single<ObrinorApiActionResponse>
    fun addReviewFromOwner(bookingId: String, ownerReview: AddReviewFromOwnerRequestModel): Single<ObrinorApiActionResponse>

    /**
     * Two virtual key sources; both need the device as well as the booking.
     */
    fun getKaasVirtualKeyInfoForBooking(bookingId: String, deviceId: String): Single<VirtualKeyInfo>
    /**
     * This key source takes an OTA device token where the other one takes a device id.
     */
    fun getCalleBexVirtualKeyForBooking(bookingId: String, otaDeviceToken: String): Single<VirtualKeyInfo>

    /**
     * Pickup and dropoff images are fetched separately from the list returned by
     * getConditionImages.
     */
    fun getPickupImages(bookingId: String): Single<List<BookingImageModel>>
    fun getDropoffImages(bookingId: String): Single<List<BookingImageModel>>
}
