package com.renbelia.mobile.android.documentcapture.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Data model class that holds the corner coordinates of a bounding box
 * */
data class Frame(
    /**
     * [bottomLeft] represents the left-most lower corner of the box
     * */
    @SerializedName("bottom_left")
    val bottomLeft: Coordinate? = null,

    /**
     * [bottomRight] represents the right-most lower corner of the box
     * */
    @SerializedName("bottom_right")
    val bottomRight: Coordinate? = null,

    /**
     * [topLeft] represents the left-most upper corner of the box
     * */
    @SerializedName("top_left")
    val topLeft: Coordinate? = null,

    /**
     * [topRight] represents the right-most upper corner of the box
     * */
    @SerializedName("top_right")
    val topRight: Coordinate? = null
)
