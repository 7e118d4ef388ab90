package uk.co.obrinor.repositories

import org.threeten.bp.ZonedDateTime as t_2
import java.io.File
import java.util.ArrayList
import okhttp3.ResponseBody
import io.reactivex.Single as A_2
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

/**
 * Hiya-prefixed methods use HiyaBookingModel, while the others use BookingModel. The two model
 * types are kept apart.
 */
interface BookingsRepository {
    fun createBookingRequest(body: CreateBookingRequestModel): A_2<HiyaBookingModel>
    /**
     * Defaults to the driver's bookings. Pass another UserTypeEnum to list the other role's
     * bookings.
     */
    fun getListOfBookings(userType: UserTypeEnum = UserTypeEnum.DRIVER): A_2<ArrayList<HiyaBookingModel>>
    fun getHiyaBookingDetails(bookingId: String): A_2<HiyaBookingModel>
    fun cancelHiyaBooking(bookingId: String): A_2<HiyaBookingModel>
    fun acceptHiyaBooking(bookingId: String): A_2<HiyaBookingModel>
    /**
     * The reason is optional here, but declineBooking requires one.
     */
    fun declineHiyaBooking(bookingId: String, declineReason: String? = null): A_2<HiyaBookingModel>
    fun reviewBooking(bookingId: String, reviewRequest: BookingReviewRequestModel): A_2<ObrinorApiActionResponse>


    fun getHiyaBookingQuote(quoteRequestObject: BookingQuoteRequestModel): A_2<HiyaBookingQuoteModel>
    fun getExtensionQuote(extensionId: String, quoteRequestObject: t_2): A_2<HiyaBookingQuoteModel>
    fun createExtensionRequest(extensionId: String, extendBookingId: String): A_2<BookingModel>

    fun getSingleBooking(bookingId: String): A_2<BookingModel>
    fun getConditionImages(bookingId: String): A_2<List<BookingImageModel>>
    @Throws(ActionUnsuccessfulException::class)
    fun addConditionImage(bookingId: String, image: File, imageType: BookingImageType): A_2<BookingImageResponseModel>
    /**
     * Returns the raw body, so the caller reads the document and must close the body.
     */
    fun getBookingAgreement(bookingId: String): A_2<ResponseBody>
    fun dropoff(bookingId: String, vehicleHandoverRequestModel: VehicleHandoverRequestModel): A_2<GeneralResponseModel>
    fun pickup(bookingId: String, vehicleHandoverRequestModel: VehicleHandoverRequestModel): A_2<GeneralResponseModel>
    /**
     * The unlocking OTP is sent together with the booking id to obtain the key.
     */
    fun getVirtualKeyForBooking(bookingId: String, unlockingVehicleOTP: String): A_2<VirtualKeyInfo>
    fun cancelBooking(bookingId: String): A_2<BookingModel>
    fun acceptBooking(bookingId: String): A_2<BookingModel>
    fun declineBooking(bookingId: String, declineReason: String): A_2<BookingModel>
}
