package uk.co.obrinor.repositories.quickstart

import io.reactivex.Single as A_2

import uk.co.obrinor.models.responseModels.KaasSessionResponseTokenModel

interface QuickstartRepository {
    /**
     * Exchanges a session request token for a response token through the Obrinor API.
     */
    fun getKeyCore2SessionResponseToken(sessionRequestToken: String): A_2<KaasSessionResponseTokenModel>
}
