/*
 * Builds the fixed payment-card and vehicle details for the change-booking screen from a user and
 * a vehicle, either of which may be null. The companion factory works out whether card details
 * apply, copies the card's last digits and drawable, and picks one vehicle image URL. Null inputs
 * fall through to null or default fields instead of failing.
 */
package uk.co.obrinor.ui.driverBookings.changeBooking

import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.HiyaVehicleModel

data class ChangeBookingScreenBaseDetails(
    val hideBookingCostInfo: Boolean,
    val showPaymentCardInfo: Boolean,
    val paymentCardLast4Digits: String?,
    val paymentCardImageResId: Int?,
    val vehicleTitle: String?,
    val vehicleImageUrl: String?
) {
    companion object {
        fun getChangeBookingScreenBaseDetails(
            user: HiyaUserModel?,
            vehicle: HiyaVehicleModel?
        ): ChangeBookingScreenBaseDetails {
            // With no user this defaults to true, but the card fields below still come out null
            // because they are read from the user.
            val showPaymentCardInfo = user?.shouldUserPayByCard() ?: true

            var paymentCardLast4Digits: String? = null
            var paymentCardImageResId: Int? = null
            if (showPaymentCardInfo) {
                paymentCardLast4Digits = user?.paymentInfo?.last4
                paymentCardImageResId = user?.paymentInfo?.getCardDrawableResId()
            }

            // A null or empty image list gives a null URL.
            val vehicleImageUrl = vehicle?.images?.let { imagesList ->
                if (imagesList.isNotEmpty()) {
                    // The first image flagged primary wins, otherwise the first in the list; for
                    // example, with images [a (primary false), b (primary true)] the URL is
                    // b.small.
                    val primaryImage = imagesList.find { it.primary == true } ?: imagesList[0]
                    return@let primaryImage.small
                } else {
                    null
                }
            }

            // With no user, hideBookingCostInfo is false, so cost information stays visible.
            return ChangeBookingScreenBaseDetails(
                hideBookingCostInfo = user?.doesUserNotHaveBookingCharges() ?: false,
                showPaymentCardInfo = showPaymentCardInfo,
                paymentCardLast4Digits = paymentCardLast4Digits,
                paymentCardImageResId = paymentCardImageResId,
                vehicleTitle = vehicle?.title,
                vehicleImageUrl = vehicleImageUrl
            )
        }
    }
}
