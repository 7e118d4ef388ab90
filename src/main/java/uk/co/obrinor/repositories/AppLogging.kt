/*
 * Logging contract: Crashlytics breadcrumbs, exception reports and tagged debug logs.
 */
package uk.co.obrinor.repositories

/**
     * Logging functions
     */
interface AppLogging {
    fun logMessageForCrashlytics(message: String)
    fun reportException(throwable: Throwable)
    fun debugLog(tag: String, message: String)
}
