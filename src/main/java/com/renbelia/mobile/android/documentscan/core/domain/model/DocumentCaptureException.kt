/*
 * Defines the capture failures as subclasses of one sealed Exception, so callers can match each
 * kind in a when.
 */
package com.renbelia.mobile.android.documentscan.core.domain.model

sealed class DocumentCaptureException(
  message: String? = null,
  cause: Throwable? = null
) : Exception(message, cause) {

  class CameraViewException(cause: Throwable) : DocumentCaptureException(cause = cause)

  class BlinkCameraEventException(cause: Throwable? = null) : DocumentCaptureException(cause = cause)

  class ScanResultConversionException(cause: Throwable? = null) :
    DocumentCaptureException(cause = cause)

  class DocumentCaptureFailedException(message: String, cause: Throwable? = null) :
    DocumentCaptureException(message, cause)

  /**
   * Carries a string resource id for the message to show, alongside the optional plain message.
   */
  class AadhaarQrCodeNotRecognizedException(
    val messageResId: Int,
    message: String? = null,
    cause: Throwable? = null
  ) : DocumentCaptureException(message, cause)

  /**
   * Abstract rather than sealed, so code outside this file can add its own failure types beneath
   * it.
   */
  abstract class CustomCaptureException(message: String? = null, cause: Throwable? = null) :
    DocumentCaptureException(message, cause)

}
