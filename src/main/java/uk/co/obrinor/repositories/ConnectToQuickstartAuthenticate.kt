/*
 * Wraps the repository's authentication step as a function from phone id to a Single<Boolean>, so
 * it can be used in flatMap.
 */
package uk.co.obrinor.repositories

import io.reactivex.SingleSource

internal class ConnectToQuickstartAuthenticate (
    private val repository: QuickstartOtaActionsImpl,
    )  : ((String) -> SingleSource<out Boolean>)
{
    override fun invoke(phoneId: String) = repository.authenticateWithCalleBexMiddleware( phoneId)
}
