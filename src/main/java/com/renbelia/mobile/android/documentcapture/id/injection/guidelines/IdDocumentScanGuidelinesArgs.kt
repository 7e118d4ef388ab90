package com.renbelia.mobile.android.documentcapture.id.injection.guidelines

/**
 * The private constructor blocks instances; only the empty companion object exists.
 */
class IdDocumentScanGuidelinesArgs private constructor() {
    companion object
}
