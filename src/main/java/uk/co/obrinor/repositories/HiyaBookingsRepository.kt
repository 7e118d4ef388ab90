package uk.co.obrinor.repositories

import org.threeten.bp.LocalDateTime as g_2
import okhttp3.ResponseBody
import io.reactivex.Single as A_2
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

    /**
     * Sends a new booking request; the returned model is the booking as created.
     */
    fun createBookingRequest(createBookingRequestModel: CreateBookingRequestModel): A_2<HiyaBookingModel>
    /**
     * All change fields default to null, so callers pass only the ones being amended.
     */
    fun createAmendmentRequest(
        bookingRef: String,
        startDateTime: g_2? = null,
        endDateTime: g_2? = null,
        changePickup: Boolean? = null,
        deliveryFee: Long? = null
    ): A_2<HiyaBookingModel>
    /**
     * Takes the same arguments as createAmendmentRequest, so a quote can be fetched before the
     * amendment is sent.
     */
    fun getAmendmentQuote(
        bookingRef: String,
        startDateTime: g_2? = null,
        endDateTime: g_2? = null,
        changePickup: Boolean? = null,
        deliveryFee: Long? = null
    ): A_2<HiyaBookingQuoteModel>
    /**
     * The new end is a String here, while getExtensionQuote takes a g_2.
     */
    fun createExtensionRequest(
        bookingRef: String,
        endDateTime: String
    ): A_2<HiyaBookingModel>

    fun getExtensionQuote(bookingId: String, endDate: g_2): A_2<HiyaBookingQuoteModel>

    fun acceptHiyaBooking(bookingId: String): A_2<HiyaBookingModel>
    /**
     * Declining needs a reason; cancelling does not.
     */
    fun declineHiyaBooking(bookingId: String, reason: String?): A_2<HiyaBookingModel>
    fun cancelHiyaBooking(bookingId: String): A_2<HiyaBookingModel>

    fun getHiyaBookingQuote(
        bookingQuoteRequestModel: BookingQuoteRequestModel
    ): A_2<HiyaBookingQuoteModel>

    fun reviewBooking(bookingId: String, review: BookingReviewRequestModel): A_2<ObrinorApiActionResponse>

    /**
     * Defaults to the driver's bookings with no state filter.
     */
    fun getListOfBookings(userType: UserTypeEnum = UserTypeEnum.DRIVER, bookingListState: BookingListState? = null): A_2<List<HiyaBookingModel>>

    fun getHiyaBookingDetails(bookingId: String): A_2<HiyaBookingModel>

    /**
     * Pickup and dropoff take the same handover model and differ only in the handover they record.
     */
    fun pickup(bookingId: String, handoverData: VehicleHandoverRequestModel): A_2<GeneralResponseModel>
    fun dropoff(bookingId: String, handoverData: VehicleHandoverRequestModel): A_2<GeneralResponseModel>

    fun addConditionImage(bookingId: String, image: File, imageType: BookingImageType): A_2<BookingImageResponseModel>
    fun getConditionImages(bookingId: String): A_2<List<BookingImageModel>>

    /**
     * Returns the raw response body, so the caller reads and closes it.
     */
    fun getBookingAgreement(bookingId: String): A_2<ResponseBody>

    fun addReviewFromDriver(bookingId: String, driverReview: AddReviewFromDriverRequestModel): A_2<ObrinorApiActionResponse>
    fun addReviewFromOwner(bookingId: String, ownerReview: AddReviewFromOwnerRequestModel): A_2<ObrinorApiActionResponse>

    /**
     * Two virtual key sources; both need the vehicle as well as the booking.
     */
    fun getKaasVirtualKeyInfoForBooking(bookingId: String, vehicleId: String): A_2<VirtualKeyInfo>
    fun getCalleBexVirtualKeyForBooking(bookingId: String, vehicleId: String): A_2<VirtualKeyInfo>

    /**
     * Pickup and dropoff images are fetched separately from the condition images.
     */
    fun getPickupImages(bookingId: String): A_2<List<BookingImageModel>>
    fun getDropoffImages(bookingId: String): A_2<List<BookingImageModel>>
}
