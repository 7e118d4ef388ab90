/*
 * Holds the optional "date_from" field, which Gson parses into a java.util.Date.
 */
package com.renbelia.mobile.android.yotisdkcore.core.data.model

import com.google.gson.annotations.SerializedName

import java.util.Date

data class DocumentRequirements(
    @SerializedName("date_from") val dateFrom: Date?
)
