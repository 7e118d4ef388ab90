/*
 * Wraps the messaging API. Each call builds the authorization value from AppController's tokenType
 * and accessToken at the moment it is made. The read calls unwrap the response envelope and fail
 * with ObrinorApiException unless isSuccessful is true. The send calls return the API's action
 * response without checking it.
 */
package uk.co.obrinor.repositories

import javax.inject.Inject
import javax.inject.Singleton

import io.reactivex.Single

import uk.co.obrinor.AppController
import uk.co.obrinor.models.exceptions.ObrinorApiException
import uk.co.obrinor.models.helpers.HiyaMessageModel
import uk.co.obrinor.models.helpers.MessageThreadModel
import uk.co.obrinor.models.requestModels.SendBookingMessageRequestModel
import uk.co.obrinor.models.requestModels.SendMessageWithThreadIdRequestModel
import uk.co.obrinor.models.responseModels.ObrinorApiActionResponse
import uk.co.obrinor.retrofit.API

@Singleton
class MessageRepositoryImpl @Inject constructor(
        private val obrinorApiService: API
) : MessageRepository {

    /**
     * The header is the token type, one space, then the access token. For example, "Bearer" and
     * "abc" give "Bearer abc". Because it is read on every call, a changed token applies to the
     * next request.
     */
    override fun getMessage(messageId: Long): Single<HiyaMessageModel> = obrinorApiService.getMessage("${AppController.getInstance().tokenType} ${AppController.getInstance().accessToken}",
            messageId).map {
        // A null or false isSuccessful throws ObrinorApiException carrying the flag and error.
        // Only true passes the result on.
        if (it.isSuccessful != true) {
            throw ObrinorApiException(it.isSuccessful, it.error)
        }
        return@map it.result
    }

    /**
     * This uses the same success check as getMessage, so a null or false flag fails the Single.
     */
    override fun getMessageThreads(): Single<ArrayList<MessageThreadModel>> = obrinorApiService.getMessageThreadsSingle("${AppController.getInstance().tokenType} ${AppController.getInstance().accessToken}").map {
        if (it.isSuccessful != true) {
            throw ObrinorApiException(it.isSuccessful, it.error)
        }
        return@map it.result
    }

    override fun getMessagesInThread(threadId: Long): Single<List<HiyaMessageModel>> {
        return obrinorApiService.getMessagesOfThreadSingle("${AppController.getInstance().tokenType} ${AppController.getInstance().accessToken}",
                threadId).map {
            if (it.isSuccessful != true) {
                throw ObrinorApiException(it.isSuccessful, it.error)
            }
            return@map it.result
        }
    }

    /**
     * Sending by booking reference and sending by user id use the same member endpoint and request
     * model, and they differ only in which field is set.
     */
    override fun sendMessageWithBookingRef(bookingRef: String, message: String): Single<ObrinorApiActionResponse> {
        return obrinorApiService.sendMessageToMember("${AppController.getInstance().tokenType} ${AppController.getInstance().accessToken}",
                SendBookingMessageRequestModel().apply {
                    // Only the booking reference is set here, and user_id keeps the model's
                    // default.
                    setBooking_ref(bookingRef)
                    body = message
                })
    }

    /**
     * No success check is done here, so a failed action still arrives as a normal emission.
     */
    override fun sendMessageWithThreadId(threadId: Long, message: String): Single<ObrinorApiActionResponse> {
        return obrinorApiService.sendMessageToThread("${AppController.getInstance().tokenType} ${AppController.getInstance().accessToken}",
                SendMessageWithThreadIdRequestModel(threadId, message))
    }

    override fun sendMessageWithUserId(userId: Long, message: String): Single<ObrinorApiActionResponse> {
        return obrinorApiService.sendMessageToMember("${AppController.getInstance().tokenType} ${AppController.getInstance().accessToken}",
                SendBookingMessageRequestModel().apply {
                    // Only user_id is set here, and the booking reference keeps the model's
                    // default.
                    user_id = userId
                    body = message
                })
    }

    override fun updateLastSeenMessage(threadId: Long, lastSeenMessageId: String): Single<List<HiyaMessageModel>> {
        // The thread id and lastSeenMessageId go to the since endpoint unchanged. The returned
        // message list passes through the same success check as the other reads.
        return obrinorApiService.getMessagesOfThreadSinceSingle(
                "${AppController.getInstance().tokenType} ${AppController.getInstance().accessToken}",
                threadId,
                lastSeenMessageId).map {
            if (it.isSuccessful != true) {
                throw ObrinorApiException(it.isSuccessful, it.error)
            }
            return@map it.result
        }
    }


}
