package uk.co.obrinor.models.helpers.base

/**
 * Only Error can set message. Loading sets just messageResourceId, and Success and Empty leave
 * both null.
 */
sealed class Resource<T>(val data: T? = null, val message: String? = null, val messageResourceId: Int? = null) {

    /**
     * Use when an action is loading
     */
    class Loading<T>(data: T? = null, messageResourceId: Int? = null) :
        Resource<T>(data, messageResourceId = messageResourceId)

    /**
     * Use when the action was successful and something should happen
     */
    class Success<T>(data: T) : Resource<T>(data = data)

    /**
     * Use when you want to return an empty response
     */
    class Empty<T>(data: T? = null) : Resource<T>(data)

    /**
     * Use when the action was not successful
     */
    class Error<T>(message: String? = null, messageResourceId: Int? = null, data: T? = null) :
        Resource<T>(data, message, messageResourceId = messageResourceId)
}
