/*
 * One typed region on a page, with an optional Frame giving its corner coordinates.
 */
package com.renbelia.mobile.android.documentcapture.data.remote.model

import com.google.gson.annotations.SerializedName

data class PageRegion(
    @SerializedName("type") val type: PageRegionType,
    @SerializedName("coordinates") val coordinates: Frame?
)
