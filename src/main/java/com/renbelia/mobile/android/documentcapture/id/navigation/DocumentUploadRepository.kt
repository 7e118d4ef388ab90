package com.renbelia.mobile.android.documentcapture.id.navigation

import android.app.Activity
import androidx.navigation.NavDirections
import com.renbelia.mobile.android.documentcapture.view.navigation.IUploadNavigatorProvider
import com.renbelia.mobile.android.documentcapture.view.upload.IDocumentViewData
import com.renbelia.mobile.android.yotisdkcore.core.view.DocumentCaptureConfiguration
import javax.inject.Inject

/**
 * The ID document's way on from its upload (the upload navigator of IdDocumentUploadNavigatorProvider):
 * once up, the capture ends with its step done and the step tracker shows what is left.
 */
class DocumentUploadRepository @Inject constructor(
    private val configuration: DocumentCaptureConfiguration
) : IUploadNavigatorProvider<IDocumentViewData> {

    override fun onUploadCompleted(activity: Activity) {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    override fun getUploadErrorDirections(error: Throwable, documentViewData: IDocumentViewData): NavDirections? = null
}
