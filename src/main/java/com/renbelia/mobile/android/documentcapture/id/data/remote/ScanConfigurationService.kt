package com.renbelia.mobile.android.documentcapture.id.data.remote

import com.renbelia.mobile.android.documentcapture.data.remote.model.ScanConfigurationRequestParams
import com.renbelia.mobile.android.documentcapture.id.model.DocumentData
import com.renbelia.mobile.android.documentcapture.id.service.IdDocumentCaptureApiService
import com.renbelia.mobile.android.remote.getBodyOrThrowRemoteError
import javax.inject.Inject

/**
 * Asks the server how the chosen document is scanned; a failed call throws its RemoteError.
 */
class ScanConfigurationService @Inject constructor(private val api: IdDocumentCaptureApiService) {
    suspend fun getScanConfiguration(params: ScanConfigurationRequestParams): DocumentData =
        api.getScanConfiguration(params).getBodyOrThrowRemoteError()
}
