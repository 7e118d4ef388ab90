/*
 * Sealed base type for live verification results, with an empty body.
 */
package uk.co.obrinor.models.helpers

sealed class LiveVerificationResult {
}
