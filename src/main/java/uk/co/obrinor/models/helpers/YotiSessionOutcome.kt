/*
 * Three session results: success, split into EU and UK, or not successful.
 */
package uk.co.obrinor.models.helpers

enum class YotiSessionOutcome {
    IS_SUCCESSFUL_EU,
    IS_SUCCESSFUL_UK,
    NOT_SUCCESSFUL
}
