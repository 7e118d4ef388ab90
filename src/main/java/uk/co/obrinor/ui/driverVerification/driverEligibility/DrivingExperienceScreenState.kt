/*
 * Holds the driving-experience screen's state and the pure rules that map that screen's list
 * selection to eligibility. A list position becomes a DrivingExperience through
 * getDrivingExperience, and getListPosition turns it back into a position. The user's age and that
 * experience then decide eligibility, any not-eligible reason and any warning. When the user or
 * their age is null, each rule treats them as 25, which counts as not under 25.
 */
package uk.co.obrinor.ui.driverVerification.driverEligibility

import uk.co.obrinor.models.helpers.HiyaUserModel

data class DrivingExperienceScreenState(
    val warningMessage: WarningMessage?,
    val drivingExperience: DrivingExperience?,
    val driverNotEligibleReason: DriverNotEligibleReason?
) {

    enum class DrivingExperience {
        NONE,
        ONE_YEAR,
        TWO_YEARS,
        THREE_YEARS,
        FOUR_PLUS_YEARS
    }

    data class WarningMessage(val nextProgressYear: Int, val maxHirePeriod: Int)

    companion object {

        /**
         * Returns false for NONE at any age, and for ONE_YEAR only when age is under 25; for
         * example, age 22 with ONE_YEAR gives false, while age 30 with ONE_YEAR gives true.
         */
        fun doesDriverHaveSufficientExperience(
            userModel: HiyaUserModel?,
            drivingExperience: DrivingExperience,
        ): Boolean {
            val usersAge = userModel?.getUsersAge() ?: 25

            when (drivingExperience) {
                DrivingExperience.NONE -> return false
                DrivingExperience.ONE_YEAR -> if (usersAge < 25) return false
                else -> Unit
            }

            return true
        }

        /**
         * Any position above 3, and any negative one, falls through to FOUR_PLUS_YEARS.
         */
        fun getDrivingExperience(listPosition: Int): DrivingExperience = when(listPosition) {
            0 -> DrivingExperience.NONE
            1 -> DrivingExperience.ONE_YEAR
            2 -> DrivingExperience.TWO_YEARS
            3 -> DrivingExperience.THREE_YEARS
            else -> DrivingExperience.FOUR_PLUS_YEARS
        }

        /**
         * Gives a reason exactly when doesDriverHaveSufficientExperience returns false for the
         * same inputs, so the two must be changed together.
         */
        fun getDrivingExperienceNotEligibleReasonType(
            userModel: HiyaUserModel?,
            drivingExperience: DrivingExperience,
        ): DriverNotEligibleReason? {
            val usersAge = userModel?.getUsersAge() ?: 25

            return if (usersAge < 25) {
                when (drivingExperience) {
                    DrivingExperience.NONE,
                    DrivingExperience.ONE_YEAR -> DriverNotEligibleReason.Under25HasBelow2YearsDrivingExperience

                    else -> null
                }
            } else {
                if (drivingExperience == DrivingExperience.NONE)
                    DriverNotEligibleReason.Over25HasBelow1YearsDrivingExperience
                else
                    null
            }
        }

        /**
         * Inverse of getDrivingExperience for positions 0 to 4; a null experience gives null,
         * meaning no row is selected.
         */
        fun getListPosition(drivingExperience: DrivingExperience?): Int? = when(drivingExperience) {
            null -> null
            DrivingExperience.NONE -> 0
            DrivingExperience.ONE_YEAR -> 1
            DrivingExperience.TWO_YEARS -> 2
            DrivingExperience.THREE_YEARS -> 3
            DrivingExperience.FOUR_PLUS_YEARS -> 4
        }

        /**
         * Every branch returns, so adding an enum value makes this when non-exhaustive and stops
         * it compiling.
         */
        fun getWarningMessage(
            userModel: HiyaUserModel?,
            driversExperience: DrivingExperience
        ): WarningMessage? {
            val usersAge = userModel?.getUsersAge() ?: 25
            when (driversExperience) {
                DrivingExperience.NONE,
                DrivingExperience.FOUR_PLUS_YEARS -> return null

                // An under-25 user with one year is already ineligible, so no warning is shown; at
                // 25 or over it gets the same values as TWO_YEARS.
                DrivingExperience.ONE_YEAR -> if (usersAge < 25) return null
                    else return WarningMessage(3, 24)

                DrivingExperience.TWO_YEARS -> return WarningMessage(3, 24)
                DrivingExperience.THREE_YEARS -> return WarningMessage(4, 48)
            }
        }
    }
}
