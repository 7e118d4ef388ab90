/*
 * Gson model of a requirement id, issuing country and document type under snake_case keys;
 * DocumentResourceInfo uses camelCase keys instead.
 */
package com.renbelia.mobile.android.documentcapture.data.remote.model

import com.google.gson.annotations.SerializedName
import com.renbelia.mobile.android.yotisdkcore.core.data.model.DocumentType

data class ScanConfigurationRequestParams(
    @SerializedName("requirement_id") val requirementId: String,
    @SerializedName("issuing_country") val issuingCountry: String,
    @SerializedName("document_type") val documentType: DocumentType
)
