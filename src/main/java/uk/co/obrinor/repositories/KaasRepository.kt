package uk.co.obrinor.repositories

import io.reactivex.Completable as AsyncCompletion
import io.reactivex.Single as AsyncResult
import io.reactivex.Maybe as AsyncSource

import uk.co.obrinor.localStorage.KaasLocalInfo
import uk.co.obrinor.models.responseModels.KaasSessionResponseTokenModel

interface KaasRepository {

    fun storeKaasLocalInfo(
        kaasLocalInfo: KaasLocalInfo
    ): AsyncCompletion

    fun getSessionToken(
        code: String
    ): AsyncResult<KaasSessionResponseTokenModel>

    /**
     * Both the source and the value it emits may be null. Callers must handle both cases.
     */
    fun getKaasLocalInfo(): AsyncSource<KaasLocalInfo?>

    fun clearKaasLocalInfo(): AsyncCompletion
}
