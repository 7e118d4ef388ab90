/*
 * Routes warning, error and debug logs either to the console or to Android's Log. It checks the
 * runtime name once, when the file is loaded. On a JDK, warnings and errors go to standard error
 * and debug output goes to standard out. Elsewhere the matching Log.w, Log.e or Log.d call is
 * used.
 */
package com.renbelia.mobile.mpp.mrtddump.util

import android.util.Log
import java.io.PrintStream
import java.util.Locale

/**
 * This is true when the lowercased runtime name contains "jdk" or matches "java.* se". A missing
 * property gives false.
 */
private val runningOnJdk = System.getProperty("java.runtime.name")?.lowercase(Locale.getDefault())
    ?.let("jdk|java.* se".toRegex()::containsMatchIn) ?: false

private fun printOut(tag: String, message: String, tr: Throwable?) {
    print(System.out, tag, message, tr)
}

private fun printErr(tag: String, message: String, tr: Throwable?) {
    print(System.err, tag, message, tr)
}

private fun print(out: PrintStream, tag: String, message: String, tr: Throwable?) {
    out.println("$tag\t$message")
    // The stack trace goes to standard error even when out is System.out.
    tr?.printStackTrace()
}

@PublishedApi
internal fun warn(tag: String, message: String, tr: Throwable? = null) {
    if (runningOnJdk) {
        printErr(tag, message, tr)
    } else {
        Log.w(tag, message, tr)
    }
}

@PublishedApi
internal fun error(tag: String, message: String, tr: Throwable? = null) {
    if (runningOnJdk) {
        printErr(tag, message, tr)
    } else {
        Log.e(tag, message, tr)
    }
}

@PublishedApi
internal fun debug(tag: String, message: String) {
    if (runningOnJdk) {
        printOut(tag, message, null)
    } else {
        Log.d(tag, message)
    }
}
