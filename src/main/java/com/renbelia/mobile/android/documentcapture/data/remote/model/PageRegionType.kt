/*
 * A page region type in server JSON, named for Gson by SerializedName.
 */
package com.renbelia.mobile.android.documentcapture.data.remote.model

import com.google.gson.annotations.SerializedName

enum class PageRegionType {
    @SerializedName("FULL_DOCUMENT")
    FULL_DOCUMENT,

    @SerializedName("PORTRAIT")
    PORTRAIT
}
