/*
 * Gson-mapped image entry. The numeric JSON keys "300", "600", "600c" and "1200" fill the small,
 * medium, mediumCropped and large URL strings, next to id and primary.
 */
package uk.co.obrinor.models.helpers

import com.google.gson.annotations.SerializedName

data class HiyaImagesModel (
    @SerializedName("id")
    val id: Long? = null,

    @SerializedName("300")
    val small: String? = null,

    @SerializedName("600")
    val medium: String? = null,

    @SerializedName("600c")
    val mediumCropped: String? = null,

    @SerializedName("1200")
    val large: String? = null,

    @SerializedName("primary")
    val primary: Boolean? = null
)
