package com.renbelia.mobile.android.commons.functional

/**
 * The result of an operation: a failure value on the left, a success value on the right.
 */
sealed class Either<out L, out R> {
    data class Failure<out L>(val failResult: L) : Either<L, Nothing>()
    data class Success<out R>(val successResult: R) : Either<Nothing, R>()
}
