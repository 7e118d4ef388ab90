/*
 * A LiveVerificationResult that carries the reason a live verification failed.
 */
package uk.co.obrinor.models.helpers

class Fail(
    val reason: LiveVerificationFailureReason
): LiveVerificationResult()
