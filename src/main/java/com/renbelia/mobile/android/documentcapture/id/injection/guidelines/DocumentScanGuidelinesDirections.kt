package com.renbelia.mobile.android.documentcapture.id.injection.guidelines

/**
 * Declares a class with no members, constructors or behavior.
 */
class DocumentScanGuidelinesDirections
