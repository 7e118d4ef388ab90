/*
 * Guards that throw `IllegalArgumentException` or `IllegalStateException` when the expression is
 * false.
 */
package com.renbelia.mobile.android.commons.util

@SuppressWarnings("RestrictedApi")
object Preconditions {

    @JvmStatic
    fun checkArgument(expression: Boolean, errorMessage: Any? = null) {
        if (!expression) {
            // `errorMessage` is turned into a string only on failure; a null value gives an
            // exception with no message.
            throw IllegalArgumentException(errorMessage?.toString())
        }
    }

    @JvmStatic
    fun checkState(expression: Boolean, errorMessage: Any? = null) {
        if (!expression) {
            throw IllegalStateException(errorMessage?.toString())
        }
    }

}
