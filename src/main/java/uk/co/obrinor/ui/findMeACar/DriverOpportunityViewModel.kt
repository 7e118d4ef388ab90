/*
 * Holds a booking and its reference as plain, mutable, nullable fields with no logic of its own.
 */
package uk.co.obrinor.ui.findMeACar

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import uk.co.obrinor.models.helpers.HiyaBookingModel

class DriverOpportunityViewModel @Inject constructor() : ViewModel() {
    var booking: HiyaBookingModel? = null
    var bookingRef: String? = null
}
