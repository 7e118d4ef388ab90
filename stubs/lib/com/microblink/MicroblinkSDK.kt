// Stand-in for the document recogniser's SDK entry (com.microblink, served by no registry). A
// recogniser runs only under a licence key made for the app; this stand-in holds no such key, so it
// refuses every key it is given, as an unlicensed recogniser does, and never becomes licensed.
package com.microblink

import android.content.Context

object MicroblinkSDK {

    /** Whether a licence key was accepted; no key is, so this stays false. */
    @JvmStatic
    var isLicensed: Boolean = false
        private set

    /**
     * Checks the licence key for the app (the context's package) and the licensee: the stand-in
     * knows no valid key, so it throws for every one.
     */
    @JvmStatic
    fun setLicenseKey(licenseKey: String, licensee: String, context: Context) {
        val reason = when {
            licenseKey.isBlank() -> "No licence key was given"
            else -> "The licence key is not valid for ${context.packageName} (licensee $licensee)"
        }
        isLicensed = false
        throw InvalidLicenceKeyException(reason)
    }
}

/** The recogniser's refusal of a licence key. */
class InvalidLicenceKeyException(message: String) : RuntimeException(message)
