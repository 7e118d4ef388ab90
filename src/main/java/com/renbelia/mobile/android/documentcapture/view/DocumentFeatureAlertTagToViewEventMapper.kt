package com.renbelia.mobile.android.documentcapture.view

import com.renbelia.mobile.android.yotidocs.common.Mapper
import javax.inject.Inject

/**
 * A failure dialog's answer as the screen's view event: trying again starts the scan again (asking
 * for the camera first if it is still needed); closing the dialog dismisses the failure.
 */
class DocumentFeatureAlertTagToViewEventMapper @Inject constructor() :
    Mapper<DocumentFeatureAlertTagToViewEventMapper.MapperParams, DocumentViewEvent> {

    data class MapperParams(val tag: DocumentFeatureAlertTag, val isPositive: Boolean, val shouldRequestCamera: Boolean)

    override fun map(from: MapperParams): DocumentViewEvent =
        if (from.isPositive) DocumentViewEvent.StartScan(from.shouldRequestCamera) else DocumentViewEvent.FailureDismissed(from.tag)
}
