package uk.co.obrinor.utilities

import uk.co.obrinor.models.helpers.MileageAllowance

object MileageUtil {
    fun getMileageAllowance(integer: Int?): MileageAllowance? {
        return integer?.let {
            // Zero means unlimited mileage. A null input gives null.
            if (it == 0) {
                MileageAllowance.UnlimitedMileage(true)
            } else {
                MileageAllowance.LimitedMileageAllowance(it)
            }
        }
    }
}
