/*
 * Carries nullable ratings keyed driver and obrinor plus optional review text, serialized by Gson.
 */
package uk.co.obrinor.models.requestModels

import com.google.gson.annotations.SerializedName

data class AddReviewFromOwnerRequestModel(
    @SerializedName("driver")
    val driverRating: Int? = null,
    @SerializedName("obrinor")
    val obrinorRating: Int? = null,
    @SerializedName("review")
    val writtenReview: String? = null
)
