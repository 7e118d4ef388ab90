/*
 * Gson-mapped driving licence record that derives two values from its raw fields. A
 * DriverLicenceType comes from the licence type code. Whole years of driving experience come from
 * the issue date: the instance getter converts that date to a UK local date and passes it to the
 * companion function, which measures it against today's London date.
 */
package uk.co.obrinor.models.helpers

import com.google.gson.annotations.SerializedName
import uk.co.obrinor.utilities.convertToUkZonedDateTime
import org.threeten.bp.LocalDate
import org.threeten.bp.Period
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import java.util.Date

data class HiyaLicenceDetails (
    @SerializedName("licence_number")
    val licenceNumber: String? = null,

    @SerializedName("licence_issue_date")
    val licenceIssueDate: Date? = null,

    @SerializedName("licence_type")
    val licenceType: String? = null,

    @SerializedName("dvla_check_code")
    val dvlaCheckCode: String? = null,

    @SerializedName("licence_check_status")
    val licenceCheckStatus: String? = null,

    @SerializedName("licence_expiry_date")
    val licenceExpiryDate: Date? = null,

    @SerializedName("licence_issue_country")
    val licenceIssueCountry: String? = null,

    @SerializedName("eu_convictions")
    val hasNoEuConvictions: Boolean? = null,

    @SerializedName("eu_claims")
    val hasNoEuClaims: Boolean? = null,

    @SerializedName("eu_licence_for")
    val monthsInUk: Int? = null
) {
    private var issueLocation: DriverLicenceType? = null

    val licenceIssueLocation: DriverLicenceType?
        get() {
            // Matching is exact and case-sensitive, so "UK" or any unknown code maps to OTHER.
            return when (this.licenceType) {
                "eu" -> DriverLicenceType.EU
                "uk" -> DriverLicenceType.UK
                "ni" -> DriverLicenceType.NI
                null -> null
                else -> DriverLicenceType.OTHER
            }
        }

    companion object {
        /**
         * Period.between counts only full years, so a date one day short of nine years ago gives
         * 8. A future date gives a negative count, and a null date gives null.
         */
        fun getUsersDrivingExperienceInYears(date: LocalDate?): Int? {
            val today =
                ZonedDateTime.now(ZoneId.of("Europe/London")).toLocalDate()
            val period = date?.let { Period.between(date, today) }
            return period?.years
        }
    }

    val usersDrivingExperienceInYears: Int?
        get() {
            // A null issue date short-circuits to null, and the companion function then returns
            // null too.
            val date =
                licenceIssueDate?.let { it.convertToUkZonedDateTime() }
                    ?.toLocalDate()
            return getUsersDrivingExperienceInYears(date)
        }
}
