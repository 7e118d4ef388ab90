/*
 * Carries an Int resource id in place of text; the standard message stays null.
 */
package uk.co.obrinor.models.exceptions

class HiyaExceptionWithMessageId(val messageResourceId: Int) : Exception()
