/*
 * Wraps the repository's device-token fetch as a function from an access token to a Single of the
 * OTA token, for flatMap chaining.
 */
package uk.co.obrinor.repositories

import io.reactivex.SingleSource

internal class ConnectToQuickstartFetchToken (private val repository: QuickstartOtaActionsImpl ) : (
    (String) -> SingleSource<out String>){
    override fun invoke(accessDeviceToken: String) =
        repository.fetchOtaDeviceTokenFromHiyaBackend(accessDeviceToken)
}
