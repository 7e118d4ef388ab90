package com.renbelia.mobile.android.documentcapture.view.navigation

import com.renbelia.mobile.android.documentcapture.id.R
import com.renbelia.mobile.android.yotisdkcore.core.view.DocumentCaptureConfiguration

/**
 * The first screen of the document capture for the step's configuration: the document selection.
 */
class DocumentStartDestinationResolver(private val configuration: DocumentCaptureConfiguration) {

    fun resolve(): Int = R.id.documentSelectionFragment
}
