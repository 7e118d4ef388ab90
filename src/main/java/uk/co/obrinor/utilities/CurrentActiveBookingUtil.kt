/*
 * Converts between the booking model and the CurrentActiveBooking record kept in local storage, in
 * both directions. The forward conversion keeps the reference, with a missing one stored as an
 * empty string, plus the end date, the quickstart flag and type and the virtual key fields. The
 * reverse conversion rebuilds only a partial booking model from the first stored record and
 * returns null for an empty list.
 */
package uk.co.obrinor.utilities

import uk.co.obrinor.localStorage.CurrentActiveBooking
import uk.co.obrinor.models.helpers.HiyaBookingModel
import uk.co.obrinor.models.helpers.HiyaVehicleModel
import uk.co.obrinor.models.helpers.TrackerModel
import uk.co.obrinor.models.helpers.VirtualKeyInfo

object CurrentActiveBookingUtil {
  fun convert(booking: HiyaBookingModel): CurrentActiveBooking {
    return CurrentActiveBooking(
      bookingRef = booking.ref ?: "",
      endDate = booking.endsAt,
      isBookingQs = isBookingQuickstart(booking),
      quickstartType = booking.vehicle?.tracker?.type,
      virtualKeyId = booking.virtualKey?.keyId,
      virtualKeyType = booking.virtualKey?.type,
      virtualKeyIsPresent = booking.virtualKey?.isPresent,
    )
  }

  fun convert(currentActiveBookingList: List<CurrentActiveBooking>): HiyaBookingModel? {
    return if (currentActiveBookingList.isNotEmpty()) {
      return HiyaBookingModel(
        ref = currentActiveBookingList[0].bookingRef,
        vehicle =
          HiyaVehicleModel(
            tracker =
              TrackerModel().apply {
                // A missing quickstart flag counts as not installed, and the tracker type is
                // filled only when installed, falling back to "OTA".
                this.isInstalled = currentActiveBookingList[0].isBookingQs ?: false
                if (this.isInstalled) {
                  this.type = currentActiveBookingList[0].quickstartType ?: "OTA"
                }
              }
          ),
        virtualKey =
          VirtualKeyInfo(
            isPresent = currentActiveBookingList[0].virtualKeyIsPresent ?: false,
            keyId = currentActiveBookingList[0].virtualKeyId ?: "",
            type = currentActiveBookingList[0].virtualKeyType,
          ),
        endsAt = currentActiveBookingList[0].endDate,
      )
    } else null
  }

  private fun isBookingQuickstart(currentActiveBooking: HiyaBookingModel): Boolean {
    // A booking without a vehicle counts as not quickstart.
    return (currentActiveBooking.vehicle?.isVehicleQuickstart() ?: false)
  }
}
