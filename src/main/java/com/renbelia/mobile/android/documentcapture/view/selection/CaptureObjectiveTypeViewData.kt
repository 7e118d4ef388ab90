package com.renbelia.mobile.android.documentcapture.view.selection

/**
 * The capture's objective as the screens show it: the SDK core's view type.
 */
typealias CaptureObjectiveTypeViewData = com.renbelia.mobile.android.yotisdkcore.core.view.CaptureObjectiveTypeViewData
