/*
 * Tracks whether face verification is not needed, still needed, or done.
 */
package uk.co.obrinor.models.helpers

enum class FaceVerificationState {
    NOT_REQUIRED, REQUIRED, PASSED
}
