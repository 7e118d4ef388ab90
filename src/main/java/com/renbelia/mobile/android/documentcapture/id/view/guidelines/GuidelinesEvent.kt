package com.renbelia.mobile.android.documentcapture.id.view.guidelines

import com.renbelia.mobile.android.yotidocs.common.error.YdsFailure

/**
 * What the scan guidelines screen shows: the guidelines of the chosen document, or a failure.
 */
sealed class GuidelinesEvent {
    data class ShowGuidelines(val content: IdDocumentScanGuidelinesViewData) : GuidelinesEvent()
    data class ShowFailure(val data: YdsFailure) : GuidelinesEvent()
}
