/*
 * Declares how KaasLocalInfo is stored, read and cleared, and how a code is exchanged for a
 * session token, using Completable, Maybe and Single.
 */
package uk.co.obrinor.repositories

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.Maybe

import uk.co.obrinor.localStorage.KaasLocalInfo
import uk.co.obrinor.models.responseModels.KaasSessionResponseTokenModel

interface KaasRepository {

    fun storeKaasLocalInfo(
        kaasLocalInfo: KaasLocalInfo
    ): Completable

    fun getSessionToken(
        code: String
    ): Single<KaasSessionResponseTokenModel>

    fun getKaasLocalInfo(): Maybe<KaasLocalInfo?>

    fun clearKaasLocalInfo(): Completable
}
