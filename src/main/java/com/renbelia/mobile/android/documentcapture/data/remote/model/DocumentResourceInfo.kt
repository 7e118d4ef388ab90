/*
 * Gson model for a document resource; unlike the snake_case models nearby, its JSON keys are
 * camelCase and match the property names.
 */
package com.renbelia.mobile.android.documentcapture.data.remote.model

import com.google.gson.annotations.SerializedName
import com.renbelia.mobile.android.yotisdkcore.core.data.model.DocumentType

data class DocumentResourceInfo(
    @SerializedName("id") val id: String,
    @SerializedName("documentType") val documentType: DocumentType,
    @SerializedName("countryIso3Code") val countryIso3Code: String
)
