/*
 * Maps a phone id to the repository's authentication Single, with the same body as
 * ConnectToQuickstartAuthenticate.
 */
package uk.co.obrinor.repositories

import io.reactivex.SingleSource

internal class ConnectToQuickstartForPickupOnlyAuthenticate (
    private val repository: QuickstartOtaActionsImpl,
)  : ((String) -> SingleSource<out Boolean>)
{
    override fun invoke(phoneId: String) = repository.authenticateWithCalleBexMiddleware( phoneId)
}
