/*
 * Sends a face-recognition verification request to the API with the stored API token and maps the
 * response to a FaceRecResult. Only isSuccessful equal to true yields the result, cast to
 * FaceRecResult. False or null raises ObrinorApiException carrying the flag and the server error,
 * which fails the Single.
 */
package uk.co.obrinor.repositories

import javax.inject.Inject
import javax.inject.Singleton
import io.reactivex.Single
import uk.co.obrinor.localStorage.StoredLocalValues
import uk.co.obrinor.models.exceptions.ObrinorApiException
import uk.co.obrinor.models.helpers.FaceRecResult
import uk.co.obrinor.models.requestModels.HiyaFaceRecRequestModel
import uk.co.obrinor.retrofit.API

@Singleton
class FaceRecRepositoryImpl @Inject constructor(private val obrinorApiService: API, private val storedLocalValues: StoredLocalValues) : FaceRecRepository {

    override fun submitFaceRec(faceRecRequestModel: HiyaFaceRecRequestModel): Single<FaceRecResult> {

        return obrinorApiService.submitVerification(storedLocalValues.obrinorApiToken, faceRecRequestModel).map { response ->
            if (response.isSuccessful == true)
                response.result as FaceRecResult
            else
                throw ObrinorApiException(response.isSuccessful, response.error)
        }
    }
}
