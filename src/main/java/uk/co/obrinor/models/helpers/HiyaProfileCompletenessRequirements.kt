package uk.co.obrinor.models.helpers

import com.google.gson.annotations.SerializedName

/**
 * A model that describes which profile items are required, as booleans for each item.
 */
data class HiyaProfileCompletenessRequirements(
    @SerializedName("licence_images") val licenceImagesRequired: Boolean? = null,
    @SerializedName("licence_details") val licenceDetailsRequired: Boolean? = null,
    @SerializedName("dvla_check_code") val dvlaCheckCodeRequired: Boolean? = null,
    @SerializedName("driver_record") val driverRecordRequired: Boolean? = null,
    @SerializedName("personal_details") val personalDetailsRequired: Boolean? = null
)
