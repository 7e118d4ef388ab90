/*
 * Holds a process-wide log level in an atomic integer and logs errors lazily against it.
 */
package com.renbelia.mobile.mpp.mrtddump.util

import kotlinx.atomicfu.AtomicInt
import kotlinx.atomicfu.atomic

// Current log level, 6 by default
private val config: AtomicInt = atomic(6)

val level: Int
    get() = config.value

fun setLevel(level: Int) {
    config.value = level
}

internal inline fun logLazy(tag: String, tr: Throwable?, message: () -> String) {
    // The message lambda runs only at level 5 or lower, so nothing is built or logged at the
    // starting level.
    if (level <= 5) {
        error(tag, message.invoke(), tr)
    }
}
