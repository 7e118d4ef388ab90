package uk.co.obrinor.repositories.quickstart

import io.reactivex.Single

import uk.co.obrinor.models.responseModels.KaasSessionResponseTokenModel

interface QuickstartRepository {
    /**
     * Exchanges a session request token for a response token through the Obrinor API.
     */
    fun getKeyCore2SessionResponseToken(sessionRequestToken: String): Single<KaasSessionResponseTokenModel>
}
