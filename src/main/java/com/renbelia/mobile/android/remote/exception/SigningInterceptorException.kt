package com.renbelia.mobile.android.remote.exception

import java.io.IOException

/**
 * This exception is thrown when an error occurs while signing request
 */
class SigningInterceptorException(cause: Throwable) :
    IOException(cause)
