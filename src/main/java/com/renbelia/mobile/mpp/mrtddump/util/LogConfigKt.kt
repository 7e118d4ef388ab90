package com.renbelia.mobile.mpp.mrtddump.util

import Zd.a_2
import Zd.b_2

// Current log level, 6 by default
private val config: b_2 = a_2.a(6)

val level: Int
    get() = config.a()

fun setLevel(level: Int) {
    config.b(level)
}

/**
 * The message lambda runs only when level is 5 or lower, and is then logged as an error.
 */
internal inline fun logLazy(tag: String, tr: Throwable?, message: () -> String) {
    if (level <= 5) {
        error(tag, message.invoke(), tr)
    }
}
