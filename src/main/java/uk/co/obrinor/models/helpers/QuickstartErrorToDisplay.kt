/*
 * Bundles optional title and message texts for a Quickstart error with a retry-button flag, and
 * recognises the Bluetooth connection timeout case.
 */
package uk.co.obrinor.models.helpers

import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.base.TextToDisplay

/**
 * [QuickstartErrorToDisplay]
 * Quickstart error texts to display, with an optional retry button
 */
data class QuickstartErrorToDisplay(
    val title: TextToDisplay? = null,
    val primaryMessage: TextToDisplay? = null,
    val secondaryMessage: TextToDisplay? = null,
    val showRetryButton: Boolean = false
) {
    companion object {
        /**
         * The result is true only for that timeout string resource; a null display, message or id
         * gives false.
         */
        fun isKaasBleConnectionTimeoutException(display: QuickstartErrorToDisplay?): Boolean {
            val messageResourceId = display?.primaryMessage?.messageResourceId
            return (display != null && messageResourceId == R.string.quickstart_kaas_bluetooth_connection_timeout_error)
        }
    }
}
