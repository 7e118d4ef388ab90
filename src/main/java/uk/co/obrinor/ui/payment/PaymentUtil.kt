package uk.co.obrinor.ui.payment

import uk.co.obrinor.models.helpers.HiyaBookingModel
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.PaymentInfoModel

/**
 * Handles specific utility functions around payments.
 */
object PaymentUtil {

    /**
     * Determines whether a card-based payment pre-authorisation will be
     * required for the selected booking.
     *
     * @return Returns true if the vehicle is not instant book and the user
     * pays by card, false otherwise.
     */
    fun isPreAuthRequiredForBooking(
        user: HiyaUserModel,
        booking: HiyaBookingModel
    ): Boolean {
        /*
        Vehicle instant book status

        A missing vehicle or instant book value counts as not instant book.
         */
        val instantBookStatus = booking.vehicle?.instantBook
        // A null vehicle or null instantBook fails this check, so pre-authorisation is not
        // skipped.
        if (instantBookStatus == true) {
            return false
        }

        /* Payment method */
        val paymentSource = user.paymentInfo?.getPaymentSource()
        // Missing payment info or source returns false.
        return paymentSource == PaymentInfoModel.PaymentSource.CARD
    }

}
