/*
 * Sends warnings and errors to Android's Log with an optional throwable; JvmStatic lets Java call
 * them statically, and top-level logError just delegates to LogUtil.
 */
package com.renbelia.mobile.android.commons.util

import android.util.Log

object LogUtil {
    @JvmStatic
    fun logWarning(tag: String, message: String, throwable: Throwable? = null) {
        Log.w(tag, message, throwable)
    }

    @JvmStatic
    fun logError(tag: String, message: String, throwable: Throwable? = null) {
        Log.e(tag, message, throwable)
    }
}

fun logError(tag: String, message: String, throwable: Throwable? = null) = LogUtil.logError(tag, message, throwable)
