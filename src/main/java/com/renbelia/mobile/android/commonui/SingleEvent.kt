package com.renbelia.mobile.android.commonui

open class SingleEvent<out T>(private val content: T) {

    /**
     * Passes the content to [handleContent] unless it has already been handled, and prevents its use again.
     */
    fun getContentIfNotHandled(handleContent: (T) -> Unit) = doIfNotHandled { handleContent(content) }

    /**
     * The flag is set before the action runs, so an action that throws still leaves the content
     * handled.
     */
    private fun doIfNotHandled(action: (T) -> Unit) {
        if (!handled) {
            handled = true
            action(content)
        }
    }

    /**
     * Returns the content, even if it's already been handled.
     */
    fun peekContent(): T = content

    override fun toString() = "Event: {${peekContent()}}"

    override fun equals(other: Any?): Boolean {
        if (other !is SingleEvent<*>) return false
        // A null content never counts as equal, not even to another null-content event.
        return content?.equals(other.content) ?: false
    }

    private var handled = false
}
