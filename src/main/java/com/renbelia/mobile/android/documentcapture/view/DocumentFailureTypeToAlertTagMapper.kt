/*
 * Picks the dialog tag for a capture failure: a camera-permission failure gets its own tag, and
 * every other failure type shares FAILURE.
 */
package com.renbelia.mobile.android.documentcapture.view

import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotidocs.common.error.YdsFailureType
import javax.inject.Inject

/**
 * The dialog tag of a capture failure.
 */
class DocumentFailureTypeToAlertTagMapper @Inject constructor() : Mapper<YdsFailureType, DocumentFeatureAlertTag> {
    /**
     * The check uses is, so any subtype of CameraPermissionFailureType also matches.
     */
    override fun map(from: YdsFailureType): DocumentFeatureAlertTag =
        if (from is DocumentFeatureFailureType.CameraPermissionFailureType) DocumentFeatureAlertTag.CAMERA_PERMISSION
        else DocumentFeatureAlertTag.FAILURE
}
