/*
 * Popup texts; only the primary message has no default, so callers must pass it.
 */
package uk.co.obrinor.models.helpers.base

data class PopupToDisplay(
    val title: TextToDisplay? = null,
    val primaryMessage: TextToDisplay?,
    val secondaryMessage: TextToDisplay? = null
)
