/*
 * Gson models for the server's answer to a scan-configuration request: one document with its
 * availability and a list of pages, each page carrying a single scan configuration. The JSON keys
 * come from SerializedName, so renaming a Kotlin property leaves the key it reads unchanged.
 */
package com.renbelia.mobile.android.documentcapture.id.model

import com.google.gson.annotations.SerializedName
import com.renbelia.mobile.android.yotisdkcore.core.data.model.DocumentType

/**
 * The server's scan configuration of one document: whether it can be scanned here and how each
 * page is scanned.
 */
data class DocumentData(
    @SerializedName("id") val id: String,
    @SerializedName("document_type") val documentType: DocumentType,
    @SerializedName("name") val name: String?,
    @SerializedName("is_required") val isRequired: Boolean,
    @SerializedName("availability") val availability: AvailabilityState,
    @SerializedName("pages") val pages: List<PageData>,
    @SerializedName("description") val description: String?,
    @SerializedName("hint") val hint: String?,
    @SerializedName("is_enabled") val isEnabled: Boolean
)

/**
 * One page of the document; its only content is the configuration under "scan_config".
 */
data class PageData(@SerializedName("scan_config") val scanConfig: PageScanConfigData)

/**
 * How one page is scanned: its type, recognizer, whether OCR is supported and how many frames to
 * take.
 */
data class PageScanConfigData(
    @SerializedName("type") val type: String,
    @SerializedName("recognizer") val recognizer: String,
    @SerializedName("is_ocr_supported") val isOcrSupported: Boolean,
    @SerializedName("number_of_frames") val numberOfFrames: Int
)

enum class AvailabilityState { YES, NO, UNKNOWN }
