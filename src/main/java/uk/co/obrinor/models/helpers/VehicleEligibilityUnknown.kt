/*
 * Eligibility result built from an error: an HTTP 406 HttpException gives CANT_FIND_CAR, and any
 * other throwable gives UNKNOWN.
 */
package uk.co.obrinor.models.helpers

import retrofit2.HttpException

class VehicleEligibilityUnknown(val error: Throwable) : VehicleEligibilityResult {
    override fun getEligibilityEnum(): EligibilityEnum {
        return if (error is HttpException && error.code() == 406) {
            EligibilityEnum.CANT_FIND_CAR
        } else {
            EligibilityEnum.UNKNOWN
        }
    }
}
