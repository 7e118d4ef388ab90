/*
 * Wraps the API's location endpoints as RxJava Singles and unwraps each response envelope. A
 * response whose isSuccessful flag is not true becomes an ObrinorApiException that fails the
 * Single. Only the result part reaches callers.
 */
package uk.co.obrinor.repositories

import javax.inject.Inject
import javax.inject.Singleton

import io.reactivex.Single

import uk.co.obrinor.AppController
import uk.co.obrinor.localStorage.StoredLocalValues
import uk.co.obrinor.models.exceptions.ObrinorApiException
import uk.co.obrinor.models.helpers.HiyaLocationModel
import uk.co.obrinor.models.requestModels.AddLocationRequestModel
import uk.co.obrinor.retrofit.API

/**
 * Scoped as a single shared instance by the injector; it holds no mutable state of its own.
 */
@Singleton
class HiyaLocationRepositoryImpl
@Inject constructor(
    private val obrinorApiService: API,
    private val storedLocalValues: StoredLocalValues
) : HiyaLocationRepository {


    // Uses AppController's shared API service, not the injected obrinorApiService. Like the other
    // calls here, it sends the stored API token with the request.
    override fun addLocation(locationRequestModel: AddLocationRequestModel) =
        AppController.getApiService().addNewLocation(
            storedLocalValues.obrinorApiToken,
            locationRequestModel
        ).map { apiResult ->
            if (apiResult.isSuccessful != true)
                // Both false and null fail this check, so a response that lacks the flag errors
                // the Single. The flag and the error travel inside the exception.
                throw ObrinorApiException(
                    apiResult.isSuccessful,
                    apiResult.error
                )
            else
                apiResult.result!!
        }

    // A missing result or location list still counts as success and maps to an empty list. Callers
    // therefore see an error only when isSuccessful is not true.
    override fun fetchUsersLocations(): Single<List<HiyaLocationModel>> =
        obrinorApiService.getLocationList(
            storedLocalValues.obrinorApiToken
        ).map { apiResult ->
            if (apiResult.isSuccessful != true)
                throw ObrinorApiException(
                    apiResult.isSuccessful,
                    apiResult.error
                )
            else
                apiResult.result?.locationList ?: emptyList()
        }
}
