/*
 * Gson model for an allowed source, where a missing "type" reads back as UNKNOWN through
 * sourceType.
 */
package com.renbelia.mobile.android.yotisdkcore.core.data.model

import com.google.gson.annotations.SerializedName

data class AllowedSource(
    @SerializedName("type")
    val _sourceType: SourceType? = null
) {

    val sourceType: SourceType
        get() = _sourceType ?: SourceType.UNKNOWN
}
