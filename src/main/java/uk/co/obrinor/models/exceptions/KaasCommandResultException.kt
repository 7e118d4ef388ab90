/*
 * Wraps a CommandResult for handlers to read; the standard message stays null.
 */
package uk.co.obrinor.models.exceptions

import app.status.CommandResult

class KaasCommandResultException(val commandResult: CommandResult) : Exception()
