package uk.co.obrinor.repositories

import javax.inject.Inject
import javax.inject.Singleton
import io.reactivex.Single
import uk.co.obrinor.models.exceptions.ObrinorApiException
import uk.co.obrinor.models.helpers.EmailAvailability
import uk.co.obrinor.models.requestModels.EmailRequestModel
import uk.co.obrinor.retrofit.API

@Singleton
class EmailRepositoryImpl @Inject constructor(private val obrinorApiService: API) : EmailRepository {

    override fun checkEmailAvailability(email: String): Single<EmailAvailability> {

        // Only an explicit true counts as success. A null isSuccessful is treated like false and
        // raises ObrinorApiException carrying the server error.
        return obrinorApiService.checkEmailAvailabilitySingle(EmailRequestModel(email)).map { response ->
            if(response.isSuccessful == true) {
                response.result
            } else {
                throw ObrinorApiException(response.isSuccessful, response.error)
            }
        }
    }
}
