/*
 * Keeps the given text both as hiyaErrorMessage and as the standard exception message.
 */
package uk.co.obrinor.models.exceptions

class HiyaExceptionWithMessage(val hiyaErrorMessage: String) : Exception(hiyaErrorMessage)
