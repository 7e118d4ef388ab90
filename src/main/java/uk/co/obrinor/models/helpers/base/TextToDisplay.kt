/*
 * Holds a message for display either as ready text or as a string resource with an optional
 * argument, and resolves it to a String through Resources. The resolver reads fields in a fixed
 * priority, so one instance may carry both text and a resource id.
 */
package uk.co.obrinor.models.helpers.base

import android.content.res.Resources
import uk.co.obrinor.R
import uk.co.obrinor.utilities.getErrorMessage

data class TextToDisplay(
    val message: String? = null,
    val messageResourceId: Int? = null,
    val messageArg: String? = null,
    val messageArgPounds: Float? = null,
) {

    companion object {

        fun getStringFromTextToDisplay(
            textToDisplay: TextToDisplay?,
            resources: Resources
        ): String? {

            // A non-empty message wins outright. An empty string falls through to the resource id.
            if (!textToDisplay?.message.isNullOrEmpty()) {
                return textToDisplay?.message
            }

            // Pounds takes priority over messageArg. The float is first formatted by
            // pounds_amount, and that result fills the outer resource's argument.
            return if (textToDisplay?.messageResourceId != null && textToDisplay.messageArgPounds != null) {

                val resourceString = resources.getString(R.string.pounds_amount, textToDisplay.messageArgPounds)
                resources.getString(textToDisplay.messageResourceId, resourceString)

            } else if (textToDisplay?.messageResourceId != null && textToDisplay.messageArg != null) {
                resources.getString(textToDisplay.messageResourceId, textToDisplay.messageArg)
            } else if (textToDisplay?.messageResourceId != null) {
                resources.getString(textToDisplay.messageResourceId)
            } else {
                // A null textToDisplay, or one without text or resource id, resolves to null.
                null
            }
        }
        fun getTextToDisplayFromError(
            error: Throwable?,
            messageResourceId: Int?
        ): TextToDisplay {

            // When this is null or empty, resolving the result falls back to messageResourceId.
            val errorMessage = error?.getErrorMessage()

            return TextToDisplay(
                message = errorMessage,
                messageResourceId = messageResourceId,
            )
        }
    }
}
