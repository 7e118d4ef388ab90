/*
 * Fetches the occupations list from the API without any authorization argument. It unwraps the
 * response envelope and emits the contained list. A response that is not marked successful becomes
 * an ObrinorApiException error instead.
 */
package uk.co.obrinor.repositories

import javax.inject.Inject
import javax.inject.Singleton

import io.reactivex.Single

import uk.co.obrinor.models.exceptions.ObrinorApiException
import uk.co.obrinor.models.helpers.Occupation
import uk.co.obrinor.retrofit.API

@Singleton
class OccupationsRepositoryImpl @Inject constructor(
        private val obrinorApiService: API
) : OccupationsRepository {

    override fun getOccupationsList(): Single<List<Occupation>> {
        // A null or false isSuccessful raises ObrinorApiException. Only true passes the result to
        // subscribers.
        return obrinorApiService.getOccupationsList().map {
            if (it.isSuccessful != true) {
                throw ObrinorApiException(it.isSuccessful, it.error)
            }
            // The envelope's result is emitted as it is, with no filtering or copying of the list.
            return@map it.result
        }
    }

}
