/*
 * Describes the result of an action. A successful outcome carries either nothing, a message
 * resource id, or both title and message ids. A failed outcome carries a TextToDisplay, optionally
 * with a title id. Callers branch on SuccessfulOutcome versus FailedOutcome, and because these
 * interfaces are not sealed, a when expression over them needs an else branch.
 */
package uk.co.obrinor.models.helpers

import uk.co.obrinor.models.helpers.base.TextToDisplay

interface ActionOutcome {

    interface SuccessfulOutcome : ActionOutcome
    interface FailedOutcome : ActionOutcome

    object SuccessfulOutcomeWithNoMessage : SuccessfulOutcome

    data class SuccessfulOutcomeWithMessage(
        val messageResId: Int
    ) : SuccessfulOutcome

    data class SuccessfulOutcomeWithMessageAndTitle(
        val titleResId: Int,
        val messageResId: Int
    ) : SuccessfulOutcome

    data class FailedOutcomeWithMessageAndTitle(
        val titleResId: Int,
        val messageToDisplay: TextToDisplay
    ) : FailedOutcome

    data class FailedOutcomeWithMessage(
        val messageToDisplay: TextToDisplay
    ) : FailedOutcome

}
