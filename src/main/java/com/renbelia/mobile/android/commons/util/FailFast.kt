/*
 * Helpers that always throw `FailFastException` with the given message and/or cause.
 */
package com.renbelia.mobile.android.commons.util

object FailFast {

    @JvmOverloads
    @JvmStatic
    fun failFast(message: String? = null, cause: Throwable? = null): Unit =
        throw FailFastException(message, cause)

    @JvmStatic
    fun failFast(error: Throwable): Unit =
        throw FailFastException(cause = error)

}
