/*
 * Describes a user's employment situation and converts between it and an occupation id.
 * getEmploymentState maps three fixed ids to Disabled, Retired and Unemployed, maps a missing
 * occupation to an unconfirmed unknown state, and treats any other occupation as a known job.
 * getOccupationId returns the same three ids for those states.
 */
package uk.co.obrinor.ui.driverVerification.driverEligibility

import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.Occupation

interface EmploymentState {

    interface Employed : EmploymentState

    data class UnknownEmploymentState(
        val isNotEmployedConfirmed: Boolean,
        val isNotRetiredConfirmed: Boolean
    ) : EmploymentState
    object Retired : EmploymentState
    object Disabled : EmploymentState
    object Unemployed : EmploymentState
    object EmployedButJobUnknown : Employed
    data class EmployedWithKnownJob(val occupation: Occupation) : Employed

    companion object {
        fun getEmploymentState(user: HiyaUserModel): EmploymentState {
            return when (user.occupation?.id) {
                1281 -> Disabled
                1641 -> Retired
                2025 -> Unemployed
                // Both confirmation flags start false when the user has no occupation.
                null -> UnknownEmploymentState(false, false)
                else -> EmployedWithKnownJob(checkNotNull(user.occupation))
            }
        }

        fun getEmploymentTypeNotEligibleReasonType(employmentState: EmploymentState): DriverNotEligibleReason? =
            if (employmentState == Unemployed) {
                DriverNotEligibleReason.IsNotEmployed
            } else if (employmentState is EmployedWithKnownJob && employmentState.occupation.insurable == false) {
                DriverNotEligibleReason.OccupationIsNotInsurable
            } else {
                null
            }

        /**
         * EmployedButJobUnknown and UnknownEmploymentState fall to the else branch and give null.
         */
        fun getOccupationId(employmentState: EmploymentState): Int? =
            when (employmentState) {
                is EmployedWithKnownJob -> employmentState.occupation.id
                Disabled -> 1281
                Retired -> 1641
                Unemployed -> 2025
                else -> null
            }
    }
}
