/*
 * Gson-mapped holder for the "android_hash" JSON string, null when missing.
 */
package uk.co.obrinor.models.helpers

import com.google.gson.annotations.SerializedName

data class HiyaIntercomModel (
    @SerializedName("android_hash")
    val androidHash: String? = null
)
