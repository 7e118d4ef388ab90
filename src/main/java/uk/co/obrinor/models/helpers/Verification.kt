/*
 * Maps a verification response from Gson onto typed enums, and treats the overall status as
 * unsuccessful only for REFER or FAIL.
 */
package uk.co.obrinor.models.helpers

import com.google.gson.annotations.SerializedName

data class Verification(
    @SerializedName("verification_status")
    val verificationStatus: VerificationStatus? = null,
    @SerializedName("licence_check_result")
    val licenceCheck: LicenceCheck? = null,
    @SerializedName("face_rec_result")
    val faceRecResult: FaceRecResult? = null,
    @SerializedName("drivercheck_consent")
    val driverCheckConsentProvided: Boolean? = null,
    @SerializedName("fee_status")
    val feeStatus: VerificationFeeStatus? = null,
    @SerializedName("errors")
    val errors: List<String>? = null,
) {
    fun isIdVerificationUnsuccessful(): Boolean {
        // PENDING, EXPIRED, PASS, MANUAL_PASS, ALERT and a null status all return false.
        return (verificationStatus == VerificationStatus.REFER
                || verificationStatus == VerificationStatus.FAIL)
    }

    /**
     * Gson reads these enums by exact constant name, so an unmatched JSON string gives null.
     */
    enum class VerificationFeeStatus { DUE, PAID, EXEMPT }

    enum class VerificationStatus { PENDING, EXPIRED, PASS, MANUAL_PASS, ALERT, REFER, FAIL }

    enum class LicenceCheck { PASS, PENDING, FAIL }

    enum class FaceRecResult { PENDING, PASS, FAIL, ALERT, UNKNOWN }
}
