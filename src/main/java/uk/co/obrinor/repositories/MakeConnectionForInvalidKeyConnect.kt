/*
 * Ignores its Boolean input and returns a new repository connection Single, so a reconnect can
 * follow the previous step.
 */
package uk.co.obrinor.repositories

import io.reactivex.SingleSource

internal class MakeConnectionForInvalidKeyConnect(private val repository: QuickstartOtaActionsImpl): ((Boolean) -> SingleSource<out Boolean>) {
    override fun invoke(ignored: Boolean) = repository.makeConnectionSingle()
}
