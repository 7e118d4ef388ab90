/*
 * Contract for submitting a face-recognition request model and receiving its result as a Single.
 */
package uk.co.obrinor.repositories

import io.reactivex.Single
import uk.co.obrinor.models.helpers.FaceRecResult
import uk.co.obrinor.models.requestModels.HiyaFaceRecRequestModel

interface FaceRecRepository {

    fun submitFaceRec(faceRecRequestModel: HiyaFaceRecRequestModel): Single<FaceRecResult>
}
