/*
 * Holds one user review as Gson deserializes it from JSON, with every field nullable, and derives
 * userType from the raw "as" string.
 */
package uk.co.obrinor.models.helpers

import com.google.gson.annotations.SerializedName
import java.util.Date

data class HiyaUserReviewModel(
    @SerializedName("id")
    val id: Float? = null,
    @SerializedName("as")
    val userTypeString: String? = null,
    @SerializedName("for")
    val reviewFor: String? = null,
    @SerializedName("rating")
    val rating: Float? = null,
    @SerializedName("review")
    val review: String? = null,
    @SerializedName("created_at")
    val createdAt: Date? = null,
    @SerializedName("from")
    val reviewerInfo: HiyaOtherUserModel? = null,
) {
    /**
     * Only "owner" maps to OWNER; "driver", null and any other string all fall back to DRIVER.
     */
    val userType: UserTypeEnum
        get() = if (userTypeString == "owner") UserTypeEnum.OWNER else if (userTypeString == "driver") UserTypeEnum.DRIVER else UserTypeEnum.DRIVER
}
