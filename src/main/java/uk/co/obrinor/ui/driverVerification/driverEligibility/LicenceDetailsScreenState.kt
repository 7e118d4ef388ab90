/*
 * Builds the licence details screen's display state from a user model. It reads the licence
 * number, and formats the issue and expiry dates as ddMMyyyy after converting them to UK zoned
 * time. It also picks an optional warning string resource from the user's age and the driving
 * experience worked out from the issue date. The issue date is turned into a LocalDate once and
 * passed to the warning choice.
 */
package uk.co.obrinor.ui.driverVerification.driverEligibility

import androidx.annotation.StringRes
import java.util.Date
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import uk.co.obrinor.models.helpers.HiyaLicenceDetails
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.utilities.convertToUkZonedDateTime

data class LicenceDetailsScreenState(
    val licenceNumber:String?,
    val validFrom:String?,
    val validTo:String?,
    @StringRes val warningMessageResId:Int?
) {
    companion object {
        /**
         * Digits only with no separators, so 5 March 2020 is shown as "05032020".
         */
        private val dateFormatter = DateTimeFormatter.ofPattern("ddMMyyyy")

        fun getLicenceDetailsScreenState(
            user:HiyaUserModel
        ): LicenceDetailsScreenState {
            // Missing licence details or a missing issue date give null here, and that null is
            // passed on to the warning check unchanged.
            val issueLocalDate = user.licenceDetails?.licenceIssueDate?.convertToUkZonedDateTime()?.toLocalDate()
            val warningMessageResId = getWarningMessageResId(user, issueLocalDate)
            return LicenceDetailsScreenState(
                user.licenceDetails?.licenceNumber,
                user.licenceDetails?.licenceIssueDate?.formatDateToDisplay(),
                user.licenceDetails?.licenceExpiryDate?.formatDateToDisplay(),
                warningMessageResId
            )
        }

        /**
         * A null receiver returns null instead of throwing.
         */
        private fun Date?.formatDateToDisplay(): String? {
            val zonedDateTime = this?.convertToUkZonedDateTime()
            return zonedDateTime?.let { dateFormatter.format(it) }
        }

        @StringRes
        fun getWarningMessageResId(user: HiyaUserModel?, issueDate: LocalDate?): Int? {
            val usersDrivingExperienceInYears = HiyaLicenceDetails.getUsersDrivingExperienceInYears(issueDate)
            val usersAge = user?.getUsersAge()
            // The first matching branch wins. For example, age 22 with 2 years fails the first
            // test because 2 is not below 2, skips the second because it needs age 25 or more, and
            // matches the third.
            return if (usersAge == null || usersDrivingExperienceInYears == null) {
                null
            } else if (usersAge < 25 && usersDrivingExperienceInYears < 2) {
                2132020406
            } else if (usersAge >= 25 && usersDrivingExperienceInYears < 1) {
                2132020391
            } else if (usersDrivingExperienceInYears < 3) {
                2132020405
            } else if (usersDrivingExperienceInYears < 4) {
                2132020373
            } else {
                // Four or more years of experience, at any age, shows no warning.
                null
            }
        }
    }
}
