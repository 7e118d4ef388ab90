/*
 * Maps a nullable mileage figure to a MileageAllowance: null stays null, 0 means unlimited, and
 * any other value, negatives included, becomes a limited allowance.
 */
package uk.co.obrinor.utilities

import uk.co.obrinor.models.helpers.MileageAllowance

object MileageUtil {
    fun getMileageAllowance(mileageAllowance: Int?): MileageAllowance? {
        return mileageAllowance?.let {
            if (it == 0) {
                MileageAllowance.UnlimitedMileage(true)
            } else {
                MileageAllowance.LimitedMileageAllowance(it)
            }
        }
    }
}
