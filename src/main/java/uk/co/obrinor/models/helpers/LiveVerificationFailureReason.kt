/*
 * Lists the four reasons a live verification can fail.
 */
package uk.co.obrinor.models.helpers

enum class LiveVerificationFailureReason {
    FACE_RECOGNITION_FAILED,
    FACE_DETECTION_FAILED,
    CAMERA_PERMISSION_REQUIRED,
    IMAGE_PROCESSING_ERROR
}
