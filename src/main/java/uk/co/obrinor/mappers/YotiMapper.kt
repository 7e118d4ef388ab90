/*
 * Maps a session status string to a Yoti state, returning null for unrecognised or differently
 * cased values.
 */
package uk.co.obrinor.mappers

import uk.co.obrinor.models.helpers.YotiSessionResponse

fun String.convertToYotiState(): YotiSessionResponse.YotiSessionState? = when (this) {
    "pending" -> YotiSessionResponse.YotiSessionState.PENDING
    "success" -> YotiSessionResponse.YotiSessionState.SUCCESS
    "failed" -> YotiSessionResponse.YotiSessionState.FAILED
    else -> null
}
