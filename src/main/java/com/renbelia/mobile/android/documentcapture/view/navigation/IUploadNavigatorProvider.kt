package com.renbelia.mobile.android.documentcapture.view.navigation

import android.app.Activity
import androidx.navigation.NavDirections
import com.renbelia.mobile.android.documentcapture.view.upload.IDocumentViewData
import com.renbelia.mobile.android.yotidocs.common.error.YdsFailure

/**
 * How a capture feature goes on from its upload: how the capture ends once the document is up,
 * where a failed upload that has a screen of its own goes, and where its screen's button leads.
 */
interface IUploadNavigatorProvider<in T : IDocumentViewData> {
    fun onUploadCompleted(activity: Activity)

    /** Null when the failure is shown over the upload itself. */
    fun getUploadErrorDirections(failure: YdsFailure, documentViewData: T): NavDirections?

    /** Where the upload error screen's button goes for its failure; null when the capture ends. */
    fun getUploadErrorActionDirections(failure: YdsFailure): NavDirections?
}
