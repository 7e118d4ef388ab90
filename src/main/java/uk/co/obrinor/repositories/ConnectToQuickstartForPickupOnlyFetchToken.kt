/*
 * Maps an access token to the repository's OTA device-token fetch Single, with the same body as
 * ConnectToQuickstartFetchToken.
 */
package uk.co.obrinor.repositories

import io.reactivex.SingleSource

internal class ConnectToQuickstartForPickupOnlyFetchToken (private val repository: QuickstartOtaActionsImpl ) : (
    (String) -> SingleSource<out String>){
    override fun invoke(accessDeviceToken: String) =
        repository.fetchOtaDeviceTokenFromHiyaBackend(accessDeviceToken)
}
