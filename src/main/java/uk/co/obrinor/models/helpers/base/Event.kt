package uk.co.obrinor.models.helpers.base

/**
 * A value posted through LiveData that is to be acted on once: getContentIfNotHandled gives it to
 * the first reader only (then null), peekContent gives it to every reader.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    fun peekContent(): T = content
}
