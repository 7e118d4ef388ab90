package com.renbelia.mobile.android.yotisdkcore.core.view

import com.renbelia.mobile.android.commonui.UiSessionConfiguration
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity
import com.renbelia.mobile.android.yotisdkcore.feature.liveness.domain.DocumentCaptureProperties

/**
 * What the document capture feature is started with: the requirement, the screens to show and
 * how capture works.
 */
data class DocumentCaptureConfiguration(
    override val uiSessionConfiguration: UiSessionConfiguration,
    override val isLastStep: Boolean,
    val resourceConfiguration: DocumentResourceConfigEntity,
    val captureProperties: DocumentCaptureProperties,
    val isSeeGuidelinesEnabled: Boolean,
    val isDoNotHaveDocumentOptionEnabled: Boolean,
    val isDocumentScanGuidelinesScreenEnabled: Boolean,
    val isMoreAboutVerificationEnabled: Boolean
) : FeatureConfiguration()
