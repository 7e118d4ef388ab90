/*
 * Fetches the applicant profile through the injected API service and returns it as an Either
 * holding either a RemoteError or an ApplicantProfile.
 */
package com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.remote

import javax.inject.Inject
import com.renbelia.mobile.android.commons.functional.Either
import com.renbelia.mobile.android.remote.toEither
import com.renbelia.mobile.android.remote.exception.RemoteError
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.IApplicantProfileDataSource
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.model.ApplicantProfile

internal class ApplicantProfileRemoteDataSource @Inject constructor
    (private val apiService: ApplicantProfileApiService) : IApplicantProfileDataSource {
    override suspend fun getApplicantProfile(): Either<RemoteError, ApplicantProfile> {
        // The suspending service call's response is converted by toEither, with RemoteError on the
        // left and ApplicantProfile on the right.
        return apiService.getApplicantProfile().toEither()
    }

}
