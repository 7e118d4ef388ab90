package uk.co.obrinor.repositories

import io.reactivex.Single as A_2

import uk.co.obrinor.models.helpers.HiyaMessageModel
import uk.co.obrinor.models.helpers.MessageThreadModel
import uk.co.obrinor.models.responseModels.ObrinorApiActionResponse

/**
 * Every call returns an A_2. Message ids are Long, except lastSeenMessageId, which is a String.
 */
interface MessageRepository {

    fun getMessageThreads(): A_2<ArrayList<MessageThreadModel>>

    fun getMessagesInThread(threadId: Long): A_2<List<HiyaMessageModel>>

    /**
     * The booking-reference and user-id sends may share one endpoint in the implementation.
     */
    fun sendMessageWithBookingRef(bookingRef: String, message: String): A_2<ObrinorApiActionResponse>
    fun sendMessageWithUserId(userId: Long, message: String): A_2<ObrinorApiActionResponse>

    fun getMessage(messageId: Long): A_2<HiyaMessageModel>
    fun sendMessageWithThreadId(threadId: Long, message: String): A_2<ObrinorApiActionResponse>
    fun updateLastSeenMessage(threadId: Long, lastSeenMessageId: String): A_2<List<HiyaMessageModel>>

}
