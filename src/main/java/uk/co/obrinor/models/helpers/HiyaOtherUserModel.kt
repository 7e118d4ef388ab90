/*
 * Holds another user's profile as Gson parses it from the JSON keys named in each @SerializedName.
 * Every field is nullable and defaults to null, so a key missing from the JSON leaves that
 * property null. getUsersFullName builds a display name from whichever name parts are present.
 */
package uk.co.obrinor.models.helpers

import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import java.util.Date

data class HiyaOtherUserModel(

    @SerializedName("id")
    val id: Long? = null,

    @SerializedName("first_name")
    val firstName: String? = null,

    @SerializedName("last_name")
    val lastName: String? = null,

    @SerializedName("join_date")
    val joinDate: Date? = null,

    @SerializedName("bio")
    val bio: String? = null,

    @SerializedName("rating")
    val rating: Double? = null,

    @SerializedName("rating_count")
    val ratingCount: Int? = null,

    @SerializedName("profile_image")
    val profileImage: HiyaImagesModel? = null,

    @SerializedName("live_cars_count")
    val liveCarsCount: Int? = null,

    @SerializedName("owner_response_time")
    val ownerResponseTimeInSeconds: Long? = null,

    @SerializedName("last_seen")
    val lastSeen: String? = null,

    @SerializedName("hiyas")
    val hiyas: Int? = null,

    @SerializedName("badges")
    val badges: ArrayList<Badges>? = null,

    @SerializedName("acceptance_rate")
    val acceptanceRate: Int? = null,

    @SerializedName("is_banned")
    val isBanned: Boolean? = null,

    @SerializedName("primary_location")
    val primaryLocation: HiyaLocationModel? = null,

    ) {

    /**
     * Returns "first last" joined by one space when both parts exist, the single present part when
     * only one exists, and null otherwise. For example, firstName "Ann" with lastName null gives
     * "Ann".
     */
    fun getUsersFullName(): String? {
        if (firstName != null && lastName != null) {
            return "$firstName $lastName"
        } else if (firstName == null && lastName != null) {
            return lastName.toString()
        } else if (firstName != null && lastName == null) {
            return firstName.toString()
        }

        // Reached only when both firstName and lastName are null, so callers must handle a null
        // name.
        return null
    }
}
