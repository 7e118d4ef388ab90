package uk.co.obrinor.repositories

import javax.inject.Inject as a_2
import javax.inject.Singleton

import io.reactivex.Single as A_2
import io.reactivex.Completable as b_2
import io.reactivex.Maybe as n_2

import uk.co.obrinor.localStorage.KaasLocalInfo
import uk.co.obrinor.localStorage.KaasLocalInfoDao
import uk.co.obrinor.localStorage.StoredLocalValues
import uk.co.obrinor.models.exceptions.ObrinorApiException
import uk.co.obrinor.models.requestModels.KaasSessionTokenRequestModel
import uk.co.obrinor.models.responseModels.KaasSessionResponseTokenModel
import uk.co.obrinor.retrofit.API

@Singleton
class KaasRepositoryImpl @a_2 constructor(
        private val obrinorApiService: API,
        private val storedLocalValues: StoredLocalValues,
        private val kaasLocalInfoDao: KaasLocalInfoDao
) : KaasRepository {

    /**
     * Existing rows are deleted and nothing is stored in their place.
     */
    override fun clearKaasLocalInfo(): b_2 {
        return kaasLocalInfoDao.deleteAll().flatMapCompletable {
            b_2.complete()
        }
    }

    /**
     * Only the first stored row is read. An empty table completes with no value rather than an error.
     */
    override fun getKaasLocalInfo(): n_2<KaasLocalInfo?> {
        return kaasLocalInfoDao.getAllKaasLocalInfo().flatMap {
            if (it.isEmpty()) {
                n_2.empty<KaasLocalInfo?>()
            } else {
                n_2.just<KaasLocalInfo?>(it[0])
            }
        }
    }

    /**
     * The stored API token is sent as the header unchanged. It gets no type prefix, unlike the
     * message calls.
     */
    override fun getSessionToken(requestToken: String): A_2<KaasSessionResponseTokenModel> {
        val authorization = storedLocalValues.obrinorApiToken
        return obrinorApiService.getKaasSessionResponseToken(
                authorization,
                KaasSessionTokenRequestModel(requestToken)
        ).map {
            // A null isSuccessful fails the same way as false. Only an explicit true lets the
            // result through.
            if (it.isSuccessful != true) {
                throw ObrinorApiException(it.isSuccessful, it.error)
            }
            return@map it.result
        }

    }

    /**
     * Old rows are deleted before the insert. getKaasLocalInfo reads only the first row, so
     * leftover rows could hide this one.
     */
    override fun storeKaasLocalInfo(kaasLocalInfo: KaasLocalInfo): b_2 {
        return kaasLocalInfoDao.deleteAll().flatMapCompletable {
            kaasLocalInfoDao.insertKaasLocalInfo(kaasLocalInfo)
        }
    }

}
