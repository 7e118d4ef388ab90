/*
 * The given text becomes the standard exception message; there are no extra fields.
 */
package uk.co.obrinor.models.exceptions

class HiyaUnauthorizedException(errorMessage: String): Exception(errorMessage)
