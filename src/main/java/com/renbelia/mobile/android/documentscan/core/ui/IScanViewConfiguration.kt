package com.renbelia.mobile.android.documentscan.core.ui

/**
 * How the scan screen frames the document: the document's width over its height.
 */
interface IScanViewConfiguration {
    val documentRatio: Float
}
