/*
 * Carries nullable integer ratings keyed vehicle, owner and obrinor, plus optional review text,
 * for Gson to serialize.
 */
package uk.co.obrinor.models.requestModels

import com.google.gson.annotations.SerializedName

data class AddReviewFromDriverRequestModel(
    @SerializedName("vehicle")
    val vehicleRating: Int? = null,
    @SerializedName("owner")
    val ownerRating: Int? = null,
    @SerializedName("obrinor")
    val obrinorRating: Int? = null,
    @SerializedName("review")
    val writtenReview: String? = null
)
