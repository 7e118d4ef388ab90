/*
 * Sealed set of login results: success as owner or as driver, or failure carrying display text.
 */
package uk.co.obrinor.ui.login

import uk.co.obrinor.models.helpers.base.TextToDisplay

sealed interface LoginActionOutcome {
    object SuccessfulLoginAsOwner : LoginActionOutcome
    object SuccessfulLoginAsDriver : LoginActionOutcome
    data class FailedLogin(val errorTextToDisplay: TextToDisplay) : LoginActionOutcome
}
