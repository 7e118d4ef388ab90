/*
 * Lists the reasons a driver can be judged not eligible, each as a singleton object, and converts
 * them for navigation and display. getStringForArgument turns a reason into a plain string that
 * can travel as a navigation argument, and getReasonFromArgumentString turns that string back into
 * the same object. getNotEligibleReasonMessageResId picks the string resource used to explain each
 * reason.
 */
package uk.co.obrinor.ui.driverVerification.driverEligibility

import uk.co.obrinor.R

sealed class DriverNotEligibleReason {

    object Under25WithConviction : DriverNotEligibleReason()

    object IsNotUkResident : DriverNotEligibleReason()

    object Under25HasBelow2YearsDrivingExperience : DriverNotEligibleReason()

    object Over25HasBelow1YearsDrivingExperience : DriverNotEligibleReason()

    object IsNotEmployed : DriverNotEligibleReason()

    object IsNotValidLicenceCountry : DriverNotEligibleReason()

    object HasCcjs : DriverNotEligibleReason()

    object HasUndeclaredCcjs : DriverNotEligibleReason()

    object IsNotDvlaLicenceAndHasPenalties : DriverNotEligibleReason()

    object OccupationIsNotInsurable : DriverNotEligibleReason()

    companion object {

        /**
         * Matching is exact and case-sensitive, and any other text, including an empty string,
         * returns null. Because of the else branch, the compiler does not flag a new subclass that
         * is missing here, so each new reason must be added by hand.
         */
        fun getReasonFromArgumentString(reasonString: String): DriverNotEligibleReason? {
            return when (reasonString) {
                "Under25WithConviction" -> Under25WithConviction
                "IsNotUkResident" -> IsNotUkResident
                "Under25HasBelow2YearsDrivingExperience" -> Under25HasBelow2YearsDrivingExperience
                "Over25HasBelow1YearsDrivingExperience" -> Over25HasBelow1YearsDrivingExperience
                "IsNotEmployed" -> IsNotEmployed
                "IsNotValidLicenceCountry" -> IsNotValidLicenceCountry
                "HasCcjs" -> HasCcjs
                "HasUndeclaredCcjs" -> HasUndeclaredCcjs
                "IsNotDvlaLicenceAndHasPenalties" -> IsNotDvlaLicenceAndHasPenalties
                "OccupationIsNotInsurable" -> OccupationIsNotInsurable

                else -> null
            }
        }

        /**
         * Produces exactly the text that getReasonFromArgumentString accepts, so each value
         * round-trips, for example HasCcjs to "HasCcjs" and back to HasCcjs. This when is
         * exhaustive with no else, so a new subclass will not compile until it is added here.
         */
        fun getStringForArgument(reason: DriverNotEligibleReason): String {
            return when (reason) {
                Under25WithConviction -> "Under25WithConviction"
                IsNotUkResident -> "IsNotUkResident"
                Under25HasBelow2YearsDrivingExperience -> "Under25HasBelow2YearsDrivingExperience"
                Over25HasBelow1YearsDrivingExperience -> "Over25HasBelow1YearsDrivingExperience"
                IsNotEmployed -> "IsNotEmployed"
                IsNotValidLicenceCountry -> "IsNotValidLicenceCountry"
                HasCcjs -> "HasCcjs"
                HasUndeclaredCcjs -> "HasUndeclaredCcjs"
                IsNotDvlaLicenceAndHasPenalties -> "IsNotDvlaLicenceAndHasPenalties"
                OccupationIsNotInsurable -> "OccupationIsNotInsurable"
            }
        }

        /**
         * Also exhaustive over the sealed class, so every reason must map to a message resource
         * before the code compiles.
         */
        fun getNotEligibleReasonMessageResId(reason: DriverNotEligibleReason): Int {
            return when (reason) {
                Under25WithConviction -> R.string.not_eligible_drive_car
                IsNotUkResident -> R.string.not_resident_in_uk
                Under25HasBelow2YearsDrivingExperience -> R.string.under_25_below_2_years_driving_experience
                Over25HasBelow1YearsDrivingExperience -> R.string.over_25_below_1_year_driving_experience
                IsNotEmployed -> R.string.not_permanently_employed
                IsNotValidLicenceCountry -> R.string.not_valid_licence_country
                HasCcjs -> R.string.has_ccjs
                HasUndeclaredCcjs -> R.string.has_undeclared_ccjs
                IsNotDvlaLicenceAndHasPenalties -> R.string.not_dvla_driving_and_has_penalties
                OccupationIsNotInsurable -> R.string.occupation_not_insurable
            }
        }
    }
}
