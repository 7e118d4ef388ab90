/*
 * Scanner contract: holds a listener and is told when a page has been reviewed.
 */
package com.renbelia.mobile.android.documentscan.core.ui

interface IScanDocument {
    var listener : ScanMultiSideDocumentListener?
    fun documentPageReviewed(resetCamera : Boolean)
}
