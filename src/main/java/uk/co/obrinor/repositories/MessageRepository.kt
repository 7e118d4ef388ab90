/*
 * Declares the messaging operations. Callers can list threads, read a thread or a single message,
 * send a message to a member or a thread, and fetch a thread's newer messages after a last-seen
 * message.
 */
package uk.co.obrinor.repositories

import io.reactivex.Single

import uk.co.obrinor.models.helpers.HiyaMessageModel
import uk.co.obrinor.models.helpers.MessageThreadModel
import uk.co.obrinor.models.responseModels.ObrinorApiActionResponse

/**
 * Every call returns a Single. Message ids are Long, except lastSeenMessageId, which is a String.
 */
interface MessageRepository {

    fun getMessageThreads(): Single<ArrayList<MessageThreadModel>>

    fun getMessagesInThread(threadId: Long): Single<List<HiyaMessageModel>>

    /**
     * The send calls return the raw action response, so callers must check it for success.
     */
    fun sendMessageWithBookingRef(bookingRef: String, message: String): Single<ObrinorApiActionResponse>
    fun sendMessageWithUserId(userId: Long, message: String): Single<ObrinorApiActionResponse>

    fun getMessage(messageId: Long): Single<HiyaMessageModel>
    fun sendMessageWithThreadId(threadId: Long, message: String): Single<ObrinorApiActionResponse>
    fun updateLastSeenMessage(threadId: Long, lastSeenMessageId: String): Single<List<HiyaMessageModel>>

}
