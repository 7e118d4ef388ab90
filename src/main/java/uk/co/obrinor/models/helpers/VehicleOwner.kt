/*
 * Owner profile that Gson deserialises from snake_case JSON keys into camelCase properties. Every
 * field is nullable with a null default, so a constructor call may omit any of them. The join_date
 * key maps to java.util.Date, and the image and location fields hold nested models.
 */
package uk.co.obrinor.models.helpers

import com.google.gson.annotations.SerializedName

import java.util.Date

data class VehicleOwner(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("first_name")
    val firstName: String? = null,
    @SerializedName("last_name")
    val lastName: String? = null,
    @SerializedName("bio")
    val bio: String? = null,
    @SerializedName("join_date")
    val joinDate: Date? = null,
    @SerializedName("profile_image")
    val profileImage: HiyaImagesModel? = null,
    @SerializedName("rating")
    val rating: Double? = null,
    @SerializedName("rating_count")
    val ratingCount: Int? = null,
    @SerializedName("primary_location")
    val primaryLocation: HiyaLocationModel? = null
)
