/*
 * Creates a verification request through the injected API using the stored token. It emits the
 * response result, or fails with ObrinorApiException when isSuccessful is not true.
 */
package uk.co.obrinor.repositories

import javax.inject.Inject
import javax.inject.Singleton

import uk.co.obrinor.localStorage.StoredLocalValues
import uk.co.obrinor.models.exceptions.ObrinorApiException
import uk.co.obrinor.retrofit.API

@Singleton
class ObrinorVerificationFeeRepositoryImpl
@Inject constructor(
    private val obrinorApiService: API,
    private val storedLocalValues: StoredLocalValues
) : ObrinorVerificationFeeRepository {


    override fun createVerificationRequest() = obrinorApiService.createVerificationRequest(
        storedLocalValues.obrinorApiToken
    ).map { apiResponse ->
        if(apiResponse.isSuccessful != true)
            // A null flag fails this check too; the flag and the error are carried inside the
            // exception.
            throw ObrinorApiException(apiResponse.isSuccessful, apiResponse.error)
        else
            apiResponse.result!!
    }
}
