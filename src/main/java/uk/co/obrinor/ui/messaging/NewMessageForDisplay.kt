/*
 * Carries a new message's list rows together with two UI flags.
 */
package uk.co.obrinor.ui.messaging

data class NewMessageForDisplay(
    val elementsOfNewMessage: List<MessageListElement>,
    val clearWriteMessageSection: Boolean,
    val updateAnExistingMessage: Boolean
)
