package uk.co.obrinor.models.helpers

import com.google.gson.annotations.SerializedName

/**
 * A model that describes the profile completeness flags.
 * Essentially this model shows whether or not each part of a profile has been completed.
 */
data class HiyaProfileComplete(
    @SerializedName("licence_images") val licenceImages: Boolean? = null,
    @SerializedName("personal_details") val personalDetails: Boolean? = null,
    @SerializedName("dvla_check_code") val dvlaCheckCode: Boolean? = null,
    @SerializedName("self_declaration") val selfDeclaration: Boolean? = null,
    @SerializedName("selfie") val selfie: Boolean? = null,
    @SerializedName("mobile_number") val mobileNumber: Boolean? = null,
    @SerializedName("email_verified") val emailVerified: Boolean? = null,
    @SerializedName("licence_selfie") val licenceSelfie: Boolean? = null,
    @SerializedName("passport_image") val passportImage: Boolean? = null
)
