/*
 * Gson model of an image resolution as horizontal and vertical integers; PageInfo embeds it.
 */
package com.renbelia.mobile.android.documentcapture.data.remote.model

import com.google.gson.annotations.SerializedName

data class ImageResolution(
    @SerializedName("horizontal") val horizontal: Int,
    @SerializedName("vertical") val vertical: Int
)
