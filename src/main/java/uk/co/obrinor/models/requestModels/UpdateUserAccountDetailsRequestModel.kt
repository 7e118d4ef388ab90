/*
 * Holds a user's profile, driving licence, address, card token, bank details and referral or
 * voucher fields as one object for Gson to convert to and from JSON. Each property is bound to the
 * snake_case key given in its SerializedName annotation.
 */
package uk.co.obrinor.models.requestModels

import com.google.gson.annotations.SerializedName
import uk.co.obrinor.models.helpers.BankAccountDetailsModel
import uk.co.obrinor.models.helpers.HiyaLocationModel

/**
 * Every property is nullable and defaults to null, so a caller can name only the fields it sets.
 * Some keys differ in wording from their properties: dob maps to dateOfBirth, marketing to
 * marketingAllowed, eu_licence_for to monthsInUk, and eu_convictions and eu_claims to
 * hasNoEuConvictions and hasNoEuClaims. Renaming a property keeps its JSON key, but editing an
 * annotation string changes it.
 */
data class UpdateUserAccountDetailsRequestModel(
    @SerializedName("first_name")
    val firstName: String? = null,
    @SerializedName("last_name")
    val lastName: String? = null,
    @SerializedName("bio")
    val bio: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("phone_number")
    val phoneNumber: String? = null,
    @SerializedName("dob")
    val dateOfBirth: String? = null,
    @SerializedName("profile_image")
    val profileImage: String? = null,
    @SerializedName("occupation")
    val occupation: Int? = null,
    @SerializedName("marketing")
    val marketingAllowed: Boolean? = null,

    @SerializedName("licence_number")
    val licenceNumber: String? = null,
    @SerializedName("licence_issue_date")
    val licenceIssueDate: String? = null,
    @SerializedName("licence_expiry_date")
    val licenceExpiryDate: String? = null,
    @SerializedName("licence_type")
    val licenceType: String? = null,
    @SerializedName("dvla_check_code")
    val dvlaCheckCode: String? = null,
    @SerializedName("licence_issue_country")
    val licenceIssueCountry: String? = null,

    @SerializedName("primary_address")
    val primaryAddress: HiyaLocationModel? = null,

    @SerializedName("secondary_address")
    val secondaryAddress: HiyaLocationModel? = null,

    @SerializedName("stripe_token")
    val stripeToken: String? = null,
    @SerializedName("cardholder_name")
    val cardholderName: String? = null,

    @SerializedName("bank_details")
    val bankDetails: BankAccountDetailsModel? = null,

    @SerializedName("referral")
    val referral: String? = null,
    @SerializedName("voucher")
    val voucher: String? = null,
    @SerializedName("eu_licence_for")
    val monthsInUk: Int? = null,
    @SerializedName("eu_convictions")
    val hasNoEuConvictions: Boolean? = null,
    @SerializedName("eu_claims")
    val hasNoEuClaims: Boolean? = null
)
