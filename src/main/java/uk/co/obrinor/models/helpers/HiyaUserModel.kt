/*
 * Holds a user profile that Gson fills from JSON using the SerializedName keys, and works out
 * eligibility, verification and profile-completeness answers from it. Every field is nullable and
 * defaults to null, so each check compares with == true, == false or != true, and that choice
 * decides whether a missing value counts as passing or failing. The age-based checks all go
 * through getUsersAge, which measures the date of birth against today's date in UK time.
 * canTheUserAddAdditionalInformationToGetVerified ORs most of the public "need to" checks, and
 * several of those are gated on flags in profileCompletenessRequirements. The nested Settings and
 * FeatureFlags feed business hours and the choice of which side of the app to open.
 */
package uk.co.obrinor.models.helpers

import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalTime
import org.threeten.bp.Period
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import java.util.Date
import uk.co.obrinor.utilities.convertToLocalTime
import uk.co.obrinor.utilities.convertToUkZonedDateTime

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor
 * that Gson can use.
 */
data class HiyaUserModel(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("join_date") val joinDate: Date? = null,
    @SerializedName("dob") val dateOfBirth: Date? = null,
    @SerializedName("primary_location") val primaryLocation: HiyaLocationModel? = null,
    @SerializedName("secondary_location") val secondaryLocation: HiyaLocationModel? = null,
    @SerializedName("occupation") val occupation: Occupation? = null,
    @SerializedName("phone_number") val phoneNumber: String? = null,
    @SerializedName("licence_details") val licenceDetails: HiyaLicenceDetails? = null,
    @SerializedName("verification") val verification: Verification? = null,
    @SerializedName("email_verified") val isEmailVerified: Boolean? = null,
    @SerializedName("profile_complete") val profileComplete: HiyaProfileComplete? = null,
    @SerializedName("profile_completeness_requirements") val profileCompletenessRequirements: HiyaProfileCompletenessRequirements? = null,
    @SerializedName("is_banned") val isBanned: Boolean? = null,
    @SerializedName("banned_reason") val bannedReason: String? = null,
    @SerializedName("banned_message") val bannedMessage: String? = null,
    @SerializedName("rating") val rating: Double? = null,
    @SerializedName("rating_count") val ratingCount: Int? = null,
    @SerializedName("live_cars_count") val liveCarsCount: Int? = null,
    @SerializedName("owner_response_time") val ownerResponseTimeInSeconds: Long? = null,
    @SerializedName("bank_details") val bankDetails: BankAccountDetailsModel? = null,
    @SerializedName("profile_image") val profileImage: HiyaImagesModel? = null,
    @SerializedName("hiyas") val hiyas: Int? = null,
    @SerializedName("badges") val badges: ArrayList<Badges>? = null,
    @SerializedName("credit_available") val creditAvailable: Float? = null,
    @SerializedName("acceptance_rate") val acceptanceRate: Int? = null,
    @SerializedName("referral_code") val referralCode: String? = null,
    @SerializedName("intercom") val intercomModel: HiyaIntercomModel? = null,
    @SerializedName("notifications") val notifications: HiyaNotificationModel? = null,
    @SerializedName("payment_info") val paymentInfo: PaymentInfoModel? = null,
    @SerializedName("settings") val settings: Settings? = null,
    @SerializedName("feature_flags") val featureFlags: FeatureFlags? = null
) {
    // Both names give "first last", one name gives just that name, and neither gives null. Empty
    // strings still count as present, so an empty first name with last name Smith gives " Smith".
    fun getUsersFullName(): String? = if (firstName != null && lastName != null) "$firstName $lastName" else if (firstName == null && lastName != null) lastName else if (firstName != null && lastName == null) firstName else null

    // Both dates are taken in Europe/London, so the day boundary is the UK one. Period years
    // counts only completed years, so someone whose birthday is tomorrow is still one year
    // younger. A null date of birth gives null.
    fun getUsersAge(): Int? {
        val ukZonedDateTime = ZonedDateTime.now(ZoneId.of("Europe/London"))
        val todayDate = ukZonedDateTime.toLocalDate()
        val dobAsUkZonedDateTime = dateOfBirth?.convertToUkZonedDateTime()
        val dobAsLocalDate = dobAsUkZonedDateTime?.toLocalDate()
        return if (dobAsLocalDate == null) null else Period.between(dobAsLocalDate, todayDate).years
    }

    // Users under 25 need 2 years and everyone else needs 1, including users whose age is unknown.
    // These thresholds match doesUserHaveEnoughDrivingExperience.
    fun getRequiredDrivingExperienceForUserInYears(): Int {
        val usersAge = getUsersAge()
        return if (usersAge != null && usersAge < 25) 2
        else 1
    }

    // All five conditions must hold. A null verification makes the first comparison false, so the
    // later lines can use verification without a safe call. An email flag of null still passes,
    // but the mobile number flag must be exactly true.
    fun isUserVerified(): Boolean {
        return verification?.licenceCheck == Verification.LicenceCheck.PASS
                && verification.faceRecResult == Verification.FaceRecResult.PASS
                && (verification.verificationStatus == Verification.VerificationStatus.PASS || verification.verificationStatus == Verification.VerificationStatus.MANUAL_PASS)
                && isEmailVerified != false
                && profileComplete?.mobileNumber == true
    }

    // Any single failure is enough. A null verification gives false.
    fun hasUserFailedVerification(): Boolean =
        verification?.faceRecResult == Verification.FaceRecResult.FAIL
                || verification?.licenceCheck == Verification.LicenceCheck.FAIL
                || verification?.isIdVerificationUnsuccessful() == true

    fun isUserUnemployed(): Boolean = occupation?.id == 2025

    // An insurable value of null does not make the occupation ineligible; only an explicit false
    // does, or the same occupation id that isUserUnemployed checks.
    fun hasIneligibleOccupation(): Boolean = occupation?.insurable == false || occupation?.id == 2025

    fun shouldUserPayByCard(): Boolean =
        paymentInfo?.paymentSource == PaymentInfoModel.PaymentSource.CARD

    fun doesUserNotHaveBookingCharges(): Boolean =
        paymentInfo?.paymentSource == PaymentInfoModel.PaymentSource.NO_CHARGE

    // A review is requested unless the payment source is NO_CHARGE, so a user with no payment info
    // is asked.
    fun shouldWeAskUserForAPlayStoreReview(): Boolean = !doesUserNotHaveBookingCharges()

    fun areVerificationChecksPending(): Boolean =
        verification?.faceRecResult == Verification.FaceRecResult.PENDING
                || verification?.licenceCheck == Verification.LicenceCheck.PENDING
                || verification?.verificationStatus == Verification.VerificationStatus.PENDING

    fun doesUserHaveOutstandingVerificationFee(): Boolean =
        verification?.feeStatus == Verification.VerificationFeeStatus.DUE

    // Returns three states. The exact ban reason "not_enough_experience" forces false before any
    // data is checked. An unknown age or experience gives null. Otherwise the rule is at least 2
    // years under 25 and at least 1 year from 25. For example, age 23 with 1 year gives false, and
    // age 30 with 1 year gives true.
    fun doesUserHaveEnoughDrivingExperience(): Boolean? {
        val userAge = getUsersAge()
        val drivingExperience = licenceDetails?.usersDrivingExperienceInYears

        return if (bannedReason == "not_enough_experience") false
        else if (drivingExperience == null || userAge == null) null
        else if (userAge < 25 && drivingExperience < 2) false
        else if (userAge >= 25 && drivingExperience < 1) false
        else true
    }

    // The checks short-circuit in this order. doesTheUserNeedToAddADvlaCheckCode is not part of
    // this result.
    fun canTheUserAddAdditionalInformationToGetVerified(): Boolean {
        return doesTheUserNeedToUploadALicenceImage()
                || doesTheUserNeedToAddLicenceDetails()
                || doesTheUserNeedToUpdatePersonalDetailsOnTheApp()
                || doesTheUserNeedToAddTheirMobileNumber()
                || doesTheUserNeedToUploadASelfie()
                || doesTheUserNeedToCheckTheirAddressDetails()
                || doesTheUserNeedToAddDriverCheckConsent()
                || doesTheUserNeedToMakeADeclaration()
    }

    // Applies only when personal details are required. An unsuccessful ID verification alone is
    // enough; otherwise a completeness flag must be false and a field must also really be missing.
    fun doesTheUserNeedToUpdatePersonalDetailsOnTheApp(): Boolean {
        return profileCompletenessRequirements?.personalDetailsRequired == true && (
                verification?.isIdVerificationUnsuccessful() == true
                        || (doesProfileCompleteSectionHaveThingsMissingFromPersonalDetailsScreen()
                        && areThereDetailsMissingThatCouldBeFilledOnPersonalDetailsScreen())
                )
    }

    // Only an explicit false counts, so a null profileComplete gives false.
    private fun doesProfileCompleteSectionHaveThingsMissingFromPersonalDetailsScreen(): Boolean =
        profileComplete?.personalDetails == false
                || profileComplete?.mobileNumber == false


    private fun doesTheUserNeedToAddTheirMobileNumber(): Boolean {
        return profileComplete?.mobileNumber == false
    }

    // Names count as missing when null or blank, but the phone number counts as missing only when
    // null, so an empty string counts as present.
    private fun areThereDetailsMissingThatCouldBeFilledOnPersonalDetailsScreen(): Boolean {
        val missingFirstName = firstName.isNullOrBlank()
        val missingLastName = lastName.isNullOrBlank()
        val missingDob = dateOfBirth == null
        val missingImage = profileImage == null
        val missingOccupation = occupation == null
        val missingPhone = phoneNumber == null

        return missingFirstName || missingLastName || missingDob || missingImage || missingOccupation || missingPhone
    }

    // Images count as missing unless the flag is exactly true. A failed licence check asks for a
    // new upload even when images already exist.
    fun doesTheUserNeedToUploadALicenceImage(): Boolean {
        return profileCompletenessRequirements?.licenceImagesRequired == true && (profileComplete?.licenceImages != true || verification?.licenceCheck == Verification.LicenceCheck.FAIL)
    }

    // Any one missing item triggers this: a blank licence number, a missing expiry date or a
    // missing issue date.
    fun doesTheUserNeedToAddLicenceDetails(): Boolean {
        return profileCompletenessRequirements?.licenceDetailsRequired == true
                && (
                licenceDetails?.licenceNumber.isNullOrBlank()
                        || licenceDetails?.licenceExpiryDate == null
                        || licenceDetails?.licenceIssueDate == null
        )
    }

    // A failed or flagged face check only needs a new selfie unless both a passport image and a licence selfie exist
    fun doesTheUserNeedToUploadASelfie(): Boolean =
        profileComplete?.selfie != true
                || ((verification?.faceRecResult == Verification.FaceRecResult.FAIL
                || verification?.faceRecResult == Verification.FaceRecResult.ALERT)
                && !(profileComplete.passportImage == true && profileComplete.licenceSelfie == true))

    // Either a missing address line or an unsuccessful ID verification triggers a review of the
    // address.
    fun doesTheUserNeedToCheckTheirAddressDetails(): Boolean {
        return profileCompletenessRequirements?.personalDetailsRequired == true && (
                doesTheUserNeedToAddTheirAddress()
                        || verification?.isIdVerificationUnsuccessful() == true
                )
    }

    // Only line1 is checked, and a null primaryLocation counts as missing.
    fun doesTheUserNeedToAddTheirAddress(): Boolean =
        primaryLocation?.line1.isNullOrBlank()

    // Applies to UK, NI or unknown issue locations. Consent must be explicitly false, so a null
    // consent flag does not trigger this.
    fun doesTheUserNeedToAddDriverCheckConsent(): Boolean {
        return profileCompletenessRequirements?.dvlaCheckCodeRequired == true
                && (
                licenceDetails?.licenceIssueLocation == DriverLicenceType.UK
                        || licenceDetails?.licenceIssueLocation == DriverLicenceType.NI
                        || licenceDetails?.licenceIssueLocation == null
                ) && (
                verification?.driverCheckConsentProvided == false
                )
    }

    // Unlike the consent check, a null dvlaCheckCode flag counts as not done, because the test is
    // != true.
    fun doesTheUserNeedToAddADvlaCheckCode(): Boolean {
        return profileCompletenessRequirements?.dvlaCheckCodeRequired == true
                && profileComplete?.dvlaCheckCode != true
                && (
                licenceDetails?.licenceIssueLocation == DriverLicenceType.UK
                        || licenceDetails?.licenceIssueLocation == DriverLicenceType.NI
                        || licenceDetails?.licenceIssueLocation == null
                )
    }

    // Both declaration checks apply only when personal details are required.
    fun doesTheUserNeedToMakeADeclaration(): Boolean =
        profileCompletenessRequirements?.personalDetailsRequired == true && (
                isNiDeclarationRequired()
                        || isNonUkDeclarationRequired()
                )

    // The licence type must match the lowercase "ni" exactly. A declaration is needed unless both
    // the claims flag and the convictions flag are explicitly true.
    private fun isNiDeclarationRequired(): Boolean {
        val isNi = licenceDetails?.licenceType == "ni"

        return isNi && (licenceDetails.hasNoEuClaims != true || licenceDetails.hasNoEuConvictions != true)
    }

    // Any non-null licence type whose issue country is not "GBR" counts as imported, including a
    // null country. Imported licences also need monthsInUk to be set.
    private fun isNonUkDeclarationRequired(): Boolean {
        val isImported = licenceDetails?.licenceType != null
                && licenceDetails.licenceIssueCountry != "GBR"

        return isImported && (
                licenceDetails.hasNoEuConvictions != true
                        || licenceDetails.hasNoEuClaims != true
                        || licenceDetails.monthsInUk == null
                )
    }

    // The ban reason is matched with contains, so it can appear inside a longer reason string.
    // isBanned must also be true.
    fun hasConvictions(): Boolean =
        isBanned == true && bannedReason?.contains("previous_convictions") == true

    fun hasProvisionalLicence(): Boolean =
        isBanned == true && bannedReason?.contains("licence_provisional") == true

    fun hasLicenceAuthenticityCheckFailed(): Boolean =
        isBanned == true && bannedReason?.contains("licence_authenticity_fail") == true

    fun isUserNotOnElectoralRoll(): Boolean = verification?.errors?.contains("id.not_on_er") == true

    // Either the verification error code or a banned reason containing "ccj" is enough. Only the
    // second route needs isBanned.
    fun hasCcjs(): Boolean =
        verification?.errors?.contains("id.ccjs") == true
                || (isBanned == true && bannedReason?.contains("ccj") == true)

    fun hasAnOutstandingPayment(): Boolean =
        isBanned == true && bannedReason?.contains("outstanding_payment") == true

    // Either the exact ban reason or a known age under 21 counts. Age 20 gives true and age 21
    // gives false.
    fun isUserTooYoung(): Boolean {
        val userAge = getUsersAge()
        return bannedReason == "too_young" || (userAge != null && userAge < 21)
    }

    // The bound is inclusive, so age 75 already counts as too old.
    fun isUserTooOld(): Boolean {
        val userAge = getUsersAge()
        return bannedReason == "too_old" || (userAge != null && userAge >= 75)
    }

    // Gives null when settings or the start string is null; otherwise the result comes from
    // convertToLocalTime.
    fun businessHoursStart(): LocalTime? =
        settings?.businessHoursStartString?.convertToLocalTime()

    fun businessHoursEnd(): LocalTime? =
        settings?.businessHoursEndString?.convertToLocalTime()

    // Opens the driver side when the driver-only flag is true or the user has no live cars. A null
    // count is treated like zero.
    fun shouldOpenDriverSideOfApp(): Boolean =
        featureFlags?.isDriverOnly == true || liveCarsCount == null || liveCarsCount == 0

    // Keeps the raw business-hours strings; businessHoursStart and businessHoursEnd turn them into
    // LocalTime.
    data class Settings(
        @SerializedName("business_hours_start") val businessHoursStartString: String? = null,
        @SerializedName("business_hours_end") val businessHoursEndString: String? = null
    )

    data class FeatureFlags(
        @SerializedName("feat_business_hours") val userHasBusinessHours: Boolean? = null,
        @SerializedName("feat_is_driver_only") val isDriverOnly: Boolean? = null
    )
}
