/*
 * Unchecked exception raised by `FailFast`; it passes its message and cause to `RuntimeException`.
 */
package com.renbelia.mobile.android.commons.util

class FailFastException @JvmOverloads constructor(
    message: String? = null,
    cause: Throwable? = null
) :
    RuntimeException(message, cause)
