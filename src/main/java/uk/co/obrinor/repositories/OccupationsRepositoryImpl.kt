package uk.co.obrinor.repositories

import javax.inject.Inject as a_2
import javax.inject.Singleton

import io.reactivex.Single as A_2

import uk.co.obrinor.models.exceptions.ObrinorApiException
import uk.co.obrinor.models.helpers.Occupation
import uk.co.obrinor.retrofit.API

@Singleton
class OccupationsRepositoryImpl @a_2 constructor(
        private val obrinorApiService: API
) : OccupationsRepository {

    override fun getOccupationsList(): A_2<List<Occupation>> {
        // A null or false isSuccessful raises ObrinorApiException. Only true passes the result to
        // subscribers.
        return obrinorApiService.getOccupationsList().map {
            if (it.isSuccessful != true) {
                throw ObrinorApiException(it.isSuccessful, it.error)
            }
            return@map it.result
        }
    }

}
