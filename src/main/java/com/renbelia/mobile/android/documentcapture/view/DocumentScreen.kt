package com.renbelia.mobile.android.documentcapture.view

/**
 * The capture's screens that offer the "don't have the document" option.
 */
enum class DocumentScreen { DOCUMENT_SELECTION, DOCUMENT_EDUCATIONAL }
