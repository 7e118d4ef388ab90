package uk.co.obrinor.models.helpers.base

/**
 * Success always leaves message and messageResourceId null, while Error may still carry data with
 * its message.
 */
sealed class Outcome<T>(val data: T? = null, val message: String? = null, val messageResourceId: Int? = null) {

    /**
     * Use when the result of something was successful
     */
    class Success<T>(data: T) : Outcome<T>(data = data)

    /**
     * Use when the result of something was unsuccessful
     */
    class Error<T>(message: String? = null, messageResourceId: Int? = null, data: T? = null) :
        Outcome<T>(data, message, messageResourceId)
}
