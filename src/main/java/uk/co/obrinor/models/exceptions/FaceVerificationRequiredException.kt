/*
 * Marker exception without message or cause, recognised only by its class.
 */
package uk.co.obrinor.models.exceptions

class FaceVerificationRequiredException: Exception()
