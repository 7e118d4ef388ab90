/*
 * Gson model of a document entry, pairing its type with optional requirements read from JSON.
 */
package com.renbelia.mobile.android.yotisdkcore.core.data.model

import com.google.gson.annotations.SerializedName

data class Document(
		@SerializedName("type") private val _type: DocumentType? = DocumentType.UNKNOWN,
		@SerializedName("requirements") val requirements: DocumentRequirements? = null
) {
	/**
	 * A JSON null for "type" reads as UNKNOWN, so callers never see null.
	 */
	val type get() = _type ?: DocumentType.UNKNOWN
}
