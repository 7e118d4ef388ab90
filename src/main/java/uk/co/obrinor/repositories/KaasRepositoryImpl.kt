/*
 * Keeps one locally stored KaasLocalInfo record through the DAO and asks the API for a KAAS
 * session token. Storing always deletes existing rows before inserting. Reading takes the first
 * row. The token call sends the stored API token and turns an unsuccessful response into an error.
 */
package uk.co.obrinor.repositories

import javax.inject.Inject
import javax.inject.Singleton

import io.reactivex.Single
import io.reactivex.Completable
import io.reactivex.Maybe

import uk.co.obrinor.localStorage.KaasLocalInfo
import uk.co.obrinor.localStorage.KaasLocalInfoDao
import uk.co.obrinor.localStorage.StoredLocalValues
import uk.co.obrinor.models.exceptions.ObrinorApiException
import uk.co.obrinor.models.requestModels.KaasSessionTokenRequestModel
import uk.co.obrinor.models.responseModels.KaasSessionResponseTokenModel
import uk.co.obrinor.retrofit.API

@Singleton
class KaasRepositoryImpl @Inject constructor(
        private val obrinorApiService: API,
        private val storedLocalValues: StoredLocalValues,
        private val kaasLocalInfoDao: KaasLocalInfoDao
) : KaasRepository {

    override fun clearKaasLocalInfo(): Completable {
        // The value emitted by the delete is dropped, so callers only see completion or the
        // delete's error.
        return kaasLocalInfoDao.deleteAll().flatMapCompletable {
            Completable.complete()
        }
    }

    /**
     * Only the first stored row is read. An empty table completes with no value rather than an error.
     */
    override fun getKaasLocalInfo(): Maybe<KaasLocalInfo?> {
        return kaasLocalInfoDao.getAllKaasLocalInfo().flatMap {
            if (it.isEmpty()) {
                Maybe.empty<KaasLocalInfo?>()
            } else {
                Maybe.just<KaasLocalInfo?>(it[0])
            }
        }
    }

    override fun getSessionToken(requestToken: String): Single<KaasSessionResponseTokenModel> {
        // The stored token is passed on exactly as it is, with no token-type prefix.
        val authorization = storedLocalValues.obrinorApiToken
        return obrinorApiService.getKaasSessionResponseToken(
                authorization,
                KaasSessionTokenRequestModel(requestToken)
        ).map {
            // If isSuccessful is null or false, the Single fails with ObrinorApiException, so
            // subscribers get only a true result.
            if (it.isSuccessful != true) {
                throw ObrinorApiException(it.isSuccessful, it.error)
            }
            return@map it.result
        }

    }

    override fun storeKaasLocalInfo(kaasLocalInfo: KaasLocalInfo): Completable {
        // The insert starts only after the delete emits, so after each store the table holds just
        // the new record.
        return kaasLocalInfoDao.deleteAll().flatMapCompletable {
            kaasLocalInfoDao.insertKaasLocalInfo(kaasLocalInfo)
        }
    }

}
