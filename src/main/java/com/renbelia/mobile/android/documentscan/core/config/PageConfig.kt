package com.renbelia.mobile.android.documentscan.core.config

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * How one page of a document is scanned: whether its text is read and how many frames are kept.
 */
data class PageConfig(
    @SerializedName("ocrRequired")
    val ocrRequired: Boolean,
    @SerializedName("numberOfFrames")
    val numberOfFrames: Int
) : Serializable
