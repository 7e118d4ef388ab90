/*
 * Drives a chat screen. It loads a thread's messages and turns them into an ordered list of
 * display elements: day separators, headers, and text and image bubbles. These go out as one-shot
 * events through LiveData. The thread id, own user id and own picture URL live in
 * SavedStateHandle. The other participant is merged from extras and loaded messages, and a merge
 * only fills fields that are still null. Incoming and sent messages are rendered one at a time
 * against state left by the last load (currentMessagesInThread, lastNewMessageInThread,
 * isLastMessageFromMyUser). Each repository call runs on the io scheduler, delivers on the main
 * thread, and is held in one CompositeDisposable that onCleared clears.
 */
package uk.co.obrinor.ui.messaging

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import uk.co.obrinor.localStorage.StoredLocalValues
import uk.co.obrinor.models.exceptions.HiyaExceptionWithMessageId
import uk.co.obrinor.models.helpers.HiyaImagesModel
import uk.co.obrinor.models.helpers.HiyaMessageModel
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.Loading
import uk.co.obrinor.models.helpers.base.PopupToDisplay
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.models.responseModels.ObrinorApiActionResponse
import uk.co.obrinor.repositories.AppLogging
import uk.co.obrinor.repositories.ObrinorUserRepository
import uk.co.obrinor.repositories.MessageRepository
import uk.co.obrinor.repositories.TimeRepository
import uk.co.obrinor.utilities.convertToLocalDateTime
import uk.co.obrinor.utilities.getErrorMessage
import uk.co.obrinor.utilities.isSameDate

class ChatActivityViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val storedLocalValues: StoredLocalValues,
    private val userRepository: ObrinorUserRepository,
    private val messageRepository: MessageRepository,
    private val appLogging: AppLogging,
    private val timeRepository: TimeRepository,
) : ViewModel() {
    /**
     * Messages from the last successful load. It is used as the fallback "previous message" for
     * day separators and to drop duplicate incoming messages. It stays null until a load succeeds.
     */
    private var currentMessagesInThread: List<HiyaMessageModel>? = null
    /**
     * The message most recently added one at a time, sent or received. It takes precedence over
     * the last loaded message when deciding on a day separator, and a reload resets it to null.
     */
    private var lastNewMessageInThread: HiyaMessageModel? = null
    /**
     * Tells whether the newest shown message came from the local user. It decides whether the next
     * incremental message starts a new group with a header. Null means unknown, which both
     * builders treat as "start a new group".
     */
    private var isLastMessageFromMyUser: Boolean? = null
    /**
     * Value of timeRepository.elapsedRealTime at the last accepted send, used by sendMessage to
     * reject taps less than 1000 apart.
     */
    private var lastClickTimeSendButton: Long = 0
    /**
     * Details of the other participant, built up field by field. Once a field is non-null, later
     * merges keep it.
     */
    var otherUserInChat: OtherUserInChat? = null

    /**
     * Holds every in-flight observer so that onCleared can dispose them all together.
     */
    private val disposable = CompositeDisposable()
    private val _loadingLiveData = MutableLiveData<Event<Loading>>()
    private val _sendButtonLoadingLiveData = MutableLiveData<Event<Loading>>()
    private val _errorMessageLiveData = MutableLiveData<Event<PopupToDisplay>>()
    private val _otherUserDetailsEventLiveData = MutableLiveData<Event<OtherUserInChat>>()
    private val _messagesInThreadEventLiveData =
        MutableLiveData<Event<List<MessageListElement>>>()
    private val _newMessageEventLiveData =
        MutableLiveData<Event<NewMessageForDisplay>>()

    val errorMessageLiveData: LiveData<Event<PopupToDisplay>>
        get() = _errorMessageLiveData
    val loadingLiveData: LiveData<Event<Loading>>
        get() = _loadingLiveData
    val newMessageEventLiveData: LiveData<Event<NewMessageForDisplay>>
        get() = _newMessageEventLiveData
    val otherUserDetailsEventLiveData: LiveData<Event<OtherUserInChat>>
        get() = _otherUserDetailsEventLiveData
    val sendButtonLoadingLiveData: LiveData<Event<Loading>>
        get() = _sendButtonLoadingLiveData
    val messagesInThreadEventLiveData: LiveData<Event<List<MessageListElement>>>
        get() = _messagesInThreadEventLiveData

    /**
     * Kept in SavedStateHandle under "threadId", so the value survives process recreation. A null
     * value makes getMessagesInThread do nothing and makes sendMessage fall back to the other
     * user's id.
     */
    var threadId: Long?
        get() = savedStateHandle.get<Long>("threadId")
        set(value) {
            savedStateHandle["threadId"] = value
        }

    var myUserId: Long?
        get() = savedStateHandle.get<Long>("myUserId")
        set(value) {
            savedStateHandle["myUserId"] = value
        }

    /**
     * Stored under the key "myProfilePicUrl", which differs from the property name. Any code that
     * reads the handle directly must use that key.
     */
    var myUserProfilePicUrl: String?
        get() = savedStateHandle.get<String>("myProfilePicUrl")
        set(value) {
            savedStateHandle["myProfilePicUrl"] = value
        }

    override fun onCleared() {
        // Disposing the pending observers stops their callbacks from posting to LiveData after the
        // ViewModel is gone.
        disposable.clear()
        super.onCleared()
    }

    fun isMyUserOwner(): Boolean {
        return storedLocalValues.isUserOwner
    }

    /**
     * Fills the own user id from local storage, then the picture URL from the argument, and each
     * only if missing. If either is still null afterwards, it asks the server. A blank stored URL
     * is replaced only by a non-blank argument.
     */
    fun setUpMyUser(profileUrl: String?) {
        if(myUserId == null){
            myUserId = storedLocalValues.userId
        }
        if((myUserProfilePicUrl?.isBlank() == true || myUserProfilePicUrl == null) && !profileUrl.isNullOrBlank()){
            myUserProfilePicUrl = profileUrl
        }
        // The server fetch is asynchronous, so both values may still be null right after this
        // returns.
        if(myUserId == null || myUserProfilePicUrl == null){
            fetchUserDetails()
        }
    }

    /**
     * Merges intent extras into otherUserInChat, where values already present win over the extras.
     * An id of 0 counts as absent. A listener always receives an event, even when nothing changed.
     */
    fun updateOtherUserInChatFromExtra(
        otherUserId: Long?,
        otherUserFirstName: String?,
        otherUserLastName: String?,
        otherUserProfilePicUrl: String?,
        otherUserIsOwner: Boolean?
    ) {
        val currentUserInChat = otherUserInChat ?: OtherUserInChat()
        val newId = currentUserInChat.id ?: otherUserId?.takeIf { it != 0L }
        val newFirstName = currentUserInChat.firstName ?: otherUserFirstName
        val newLastName = currentUserInChat.lastName ?: otherUserLastName
        val newProfilePicUrl = currentUserInChat.userProfilePicUrl ?: otherUserProfilePicUrl
        val newIsOwner = currentUserInChat.isOwner ?: otherUserIsOwner

        otherUserInChat = OtherUserInChat(
            id = newId,
            firstName = newFirstName,
            lastName = newLastName,
            userProfilePicUrl = newProfilePicUrl,
            isOwner = newIsOwner
        )
        // When no source gave an owner flag, the other user is assumed to have the opposite role
        // to the local user. For example, a local owner gives the other user isOwner = false.
        if(otherUserInChat?.isOwner == null){
            otherUserInChat = otherUserInChat?.copy(
                isOwner = storedLocalValues.isUserOwner.not()
            )
        }
        _otherUserDetailsEventLiveData.postValue(Event(otherUserInChat!!))
    }

    /**
     * A null or 0 extra leaves any saved thread id in place, so a recreated screen keeps its
     * thread.
     */
    fun updateThreadIdFromExtras(extraThreadId: Long?) {
        if(extraThreadId != null && extraThreadId != 0L){
            threadId = extraThreadId
        }
    }

    /**
     * Returns silently without a thread id; otherwise it shows the loader, and
     * MessagesInThreadObserver hides it on both success and error.
     */
    fun getMessagesInThread() {
        val currentThreadId = threadId ?: return
        _loadingLiveData.postValue(
            Event(Loading(status = Loading.LoadingStatus.SHOW))
        )
        val observer = MessagesInThreadObserver()
        disposable.add(observer)
        messageRepository.getMessagesInThread(currentThreadId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(observer)
    }

    /**
     * Builds a local copy of a just-sent message. Its timestamp is the device's current date
     * rather than a server value, and its sender carries only the own id and picture.
     */
    private fun getHiyaMessageModelForMessageSentFromUser(newMessage: String): HiyaMessageModel {
        val sender = getMyUserAsSender()
        return HiyaMessageModel(
            threadId = threadId,
            body = newMessage,
            createdAt = timeRepository.currentDate,
            sender = sender
        )
    }

    private fun getMyUserAsSender(): HiyaMessageModel.User {
        val senderImage = HiyaImagesModel(
            small = myUserProfilePicUrl
        )
        return HiyaMessageModel.User(
            id = myUserId,
            profileImage = senderImage
        )
    }

    /**
     * Prefers the error's own non-blank message. Otherwise it shows the given string resource, so
     * callers pass a fallback resource id.
     */
    private fun sendErrorMessage(error: Throwable, genericErrorMessageId: Int?) {
        val errorMessage = error.getErrorMessage()
        if (errorMessage?.isNotBlank() == true) {
            val textToDisplay = TextToDisplay(
                message = errorMessage
            )
            val popupToDisplay = PopupToDisplay(primaryMessage = textToDisplay)
            _errorMessageLiveData.postValue(
                Event(popupToDisplay)
            )
        } else {

            val textToDisplay = TextToDisplay(
                messageResourceId = genericErrorMessageId
            )
            val popupToDisplay = PopupToDisplay(primaryMessage = textToDisplay)
            _errorMessageLiveData.postValue(
                Event(popupToDisplay)
            )
        }
    }

    /**
     * Returns false when the own id is unknown, so in that case every sender counts as another
     * user.
     */
    private fun isSenderCurrentUser(sender: HiyaMessageModel.User?): Boolean {
        return myUserId?.let {
            sender?.id == it
        } ?: false
    }

    /**
     * An empty list, or a last message with no sender id, gives false.
     */
    private fun setValueOfIsLastMessageFromMyUser(listOfMessages: List<HiyaMessageModel>) {
        val lastMessage = listOfMessages.lastOrNull()
        val lastMessageSenderId = lastMessage?.sender?.id
        isLastMessageFromMyUser = lastMessageSenderId?.let {
            it == myUserId
        } ?: false
    }

    /**
     * Walks messages in list order and, for each one, appends up to four kinds of element in this
     * fixed order: day separator, top, text, images. For example, with senders [other, other, me],
     * index 0 starts a group (header) and index 1 does not. Index 1 ends the other user's group
     * and index 2 is both first and last of its own group. Group ends decide whether a profile
     * picture is shown.
     */
    private fun getListOfMessageElements(listOfMessages: List<HiyaMessageModel>): MutableList<MessageListElement> {
        val newMessageListElements = mutableListOf<MessageListElement>()

        listOfMessages.forEachIndexed { index, currentMessage ->

            val previousMessageAsInt = index - 1

            // True when the sender id differs from myUserId, and true selects the OtherUser
            // element variants everywhere below. A message with a null sender id counts as the
            // other user's whenever myUserId is set.
            val isSenderMyUser = currentMessage.sender?.id != myUserId
            val hasImages = !currentMessage.images.isNullOrEmpty()
            val isFirstMessage =
                index == 0 || isThisFirstMessageOfSetFromSameUser(index, listOfMessages)
            val isLastMessage =
                index == listOfMessages.lastIndex || isThisLastMessageOfSetFromSameUser(
                    index,
                    listOfMessages
                )
            val previousMessage = listOfMessages.getOrNull(previousMessageAsInt)
            val elementOfDayChange =
                selectNewDayElementForMessage(currentMessage, previousMessage)

            elementOfDayChange?.let {
                newMessageListElements.add(
                    it
                )
            }
            val elementOfTop = selectTopElementForMessage(
                isSenderMyUser, isFirstMessage, currentMessage
            )
            elementOfTop?.let {
                newMessageListElements.add(it)
            }
            val elementOfText = selectTextElementForMessage(
                isSenderMyUser, isLastMessage, currentMessage
            )
            elementOfText?.let {
                newMessageListElements.add(
                    it
                )
            }
            if (hasImages) {
                // Produces one element per image, and images with a blank medium URL are skipped.
                currentMessage.images?.indices?.forEach { imageIndex ->
                    val elementOfImages =
                        selectImageElementForMessage(imageIndex, isSenderMyUser, isLastMessage, currentMessage)
                    elementOfImages?.let {
                        newMessageListElements.add(
                            it
                        )
                    }
                }
            }
        }
        return newMessageListElements
    }

    /**
     * Returns null for an index outside the images list or a blank medium URL. Three cases decide
     * the element type. A lone image with no text becomes a SingleImage. The last image of
     * several, or a lone image with text, becomes a LastImage. Any earlier image becomes a plain
     * image without a profile picture. Example: three images with text give plain, plain,
     * LastImage.
     */
    private fun selectImageElementForMessage(
        imageIndex: Int,
        isSenderMyUser: Boolean,
        isLastMessage: Boolean,
        currentMessage: HiyaMessageModel,
    ): MessageListElement? {
        val images = currentMessage.images ?: return null
        if (imageIndex !in images.indices) return null

        val hasOnlyOneImage = images.size == 1
        val hasText = !currentMessage.body.isNullOrEmpty()
        val isSingleImageNoText = hasOnlyOneImage && !hasText
        val isLastImage = imageIndex == images.lastIndex
        val urlOfImage = images[imageIndex].medium?.takeIf { it.isNotBlank() } ?: return null
        // Both MyUser and OtherUser variants receive the sender's picture; whether it is shown
        // depends on showProfilePic.
        val otherUserImage = currentMessage.sender?.profileImage?.small

        return when {
            isSingleImageNoText -> {
                if (isSenderMyUser) {
                    MessageListElement.OtherUserSingleImage(
                        imageUrl = urlOfImage,
                        profilePicUrl = otherUserImage,
                        showProfilePic = isLastMessage,
                    )
                } else {
                    MessageListElement.MyUserSingleImage(
                        imageUrl = urlOfImage,
                        profilePicUrl = otherUserImage,
                        showProfilePic = isLastMessage,
                    )
                }
            }
            isLastImage -> {
                if (isSenderMyUser) {
                    MessageListElement.OtherUserLastImage(
                        imageUrl = urlOfImage,
                        profilePicUrl = otherUserImage,
                        showProfilePic = isLastMessage,
                    )
                } else {
                    MessageListElement.MyUserLastImage(
                        imageUrl = urlOfImage,
                        profilePicUrl = otherUserImage,
                        showProfilePic = isLastMessage,
                    )
                }
            }
            else -> {
                if (isSenderMyUser) {
                    MessageListElement.OtherUserImage(
                        imageUrl = urlOfImage
                    )
                } else {
                    MessageListElement.MyUserImage(
                        imageUrl = urlOfImage
                    )
                }
            }
        }
    }

    /**
     * Empty or null text yields no element. Without images, the text bubble carries the profile
     * picture, shown only at the end of a group. With images, the text carries no picture, because
     * the last image element does.
     */
    private fun selectTextElementForMessage(
        isSenderMyUser: Boolean,
        isLastMessage: Boolean,
        currentMessage: HiyaMessageModel,
    ) = if (currentMessage.images.isNullOrEmpty()) {
        if (currentMessage.body?.isNotEmpty() == true) {
            if (isSenderMyUser) {
                MessageListElement.OtherUserMessageWithNoImagesAttachedText(
                    messageText = currentMessage.body,
                    profilePicUrl = currentMessage.sender?.profileImage?.small,
                    showProfilePic = isLastMessage,
                )
            } else {
                MessageListElement.MyUserMessageWithNoImagesAttachedText(
                    messageText = currentMessage.body,
                    profilePicUrl = currentMessage.sender?.profileImage?.small,
                    showProfilePic = isLastMessage,
                )
            }
        } else null
    } else {
        if (currentMessage.body?.isNotEmpty() == true) {

            if (isSenderMyUser) {
                MessageListElement.OtherUserMessageWithImagesAttachedText(
                    messageText = currentMessage.body,
                )
            } else {
                MessageListElement.MyUserMessageTextWithImagesAttached(
                    messageText = currentMessage.body,
                )
            }
        } else null
    }

    /**
     * The first message of a group gets a header with its date, and the sender's name on the other
     * user's side. Any other message gets a nameless top, and only when its date converts;
     * otherwise it gets no top at all.
     */
    private fun selectTopElementForMessage(
        isSenderMyUser: Boolean,
        isFirstMessage: Boolean,
        currentMessage: HiyaMessageModel
    ): MessageListElement? {
        return if (isFirstMessage) {
            if (isSenderMyUser) {
                MessageListElement.OtherUserMessageTopWithName(
                    createdDate = currentMessage.createdAt?.convertToLocalDateTime(),
                    senderName = currentMessage.sender?.getUsersFullName(),
                )
            } else {
                MessageListElement.MyUserMessageTopWithName(
                    createdDate = currentMessage.createdAt?.convertToLocalDateTime(),
                )
            }
        } else {
            val localDateTime = currentMessage.createdAt?.convertToLocalDateTime()
            localDateTime?.let {
                MessageListElement.MessageTopWithNoName(it)
            }
        }
    }

    /**
     * Adds a separator when the current message has a date and the previous one either has none or
     * falls on a different day. So the first message with a date always gets one. A message with
     * no date never gets one.
     */
    private fun selectNewDayElementForMessage(
        currentMessage: HiyaMessageModel,
        previousMessage: HiyaMessageModel?
    ): MessageListElement? {
        val convertCurrentDate = currentMessage.createdAt?.convertToLocalDateTime()

        val convertPreviousDate = previousMessage?.let { mp ->
            mp.createdAt?.convertToLocalDateTime()
        }

        return if (convertCurrentDate == null) {
            null
        } else {

            if (convertPreviousDate != null) {
                if (convertPreviousDate.isSameDate(convertCurrentDate)) return null
            }

            MessageListElement.NewDaySeparator(convertCurrentDate)
        }
    }

    /**
     * Compares sender ids with the message before; two null ids count as the same sender.
     */
    private fun isThisFirstMessageOfSetFromSameUser(
        currentMessageIndex: Int,
        listOfMessages: List<HiyaMessageModel>,
    ): Boolean {
        if (currentMessageIndex == 0) return true
        val currentUserId = listOfMessages[currentMessageIndex].sender?.id

        val previousMessageUserId = listOfMessages[currentMessageIndex - 1].sender?.id

        return currentUserId != previousMessageUserId
    }

    /**
     * Despite the variable name, this compares with the next message. A group ends where the next
     * sender differs, or at the end of the list.
     */
    private fun isThisLastMessageOfSetFromSameUser(
        currentMessageIndex: Int,
        listOfMessages: List<HiyaMessageModel>,
    ): Boolean {
        if (currentMessageIndex == listOfMessages.lastIndex) return true
        val currentUserId = listOfMessages[currentMessageIndex].sender?.id

        val previousMessageUserId =
            listOfMessages[currentMessageIndex + 1].sender?.id

        return currentUserId != previousMessageUserId
    }

    fun onNewChatMessageReceived(newMessage: HiyaMessageModel, messageId: String?) {

        // Only messages for the open thread with a non-blank messageId are shown. Anything else
        // is ignored with no event.
        if (newMessage.threadId != null && newMessage.threadId == threadId && !messageId.isNullOrBlank()) {

            // Duplicates are checked only against the loaded list. A message added since the load
            // is not compared.
            if (isMessageInCurrentList(newMessage)) return

            // The incoming sender is replaced by otherUserInChat, so the name and picture shown
            // come from that merged state. The sender is null when it is not yet known.
            val otherUserAsSender = otherUserInChat?.let {
                getSender(it)
            }
            // A missing timestamp becomes "now", so the message still gets a top element and can
            // get a day separator.
            val dateTime = newMessage.createdAt ?: timeRepository.currentDate

            val updatedMessage = newMessage.copy(
                createdAt = dateTime,
                sender = otherUserAsSender,
            )

            val newMessageListElements = getElementsOfNewMessageFromOtherUser(updatedMessage)

            val newMessageForDisplay = NewMessageForDisplay(
                elementsOfNewMessage = newMessageListElements,
                clearWriteMessageSection = false,
                updateAnExistingMessage = false
            )
            _newMessageEventLiveData.postValue(
                Event(
                    newMessageForDisplay
                )
            )
            // Set after building the elements, because the builder reads the old value to decide
            // whether this message starts a new group.
            isLastMessageFromMyUser = false
            // The incoming payload may lack the images. The full message is fetched by its id, and
            // NewChatMessageObserver may post a replacement.
            checkIfNewChatMessageHasImages(newMessageForDisplay, messageId)
            updateMessageSeenStatus(newMessage, messageId)
        }
    }

    /**
     * Takes the first message in list order whose sender is not the local user and fills only the
     * fields otherUserInChat still lacks. If the own id is unknown, the first message is used
     * whatever its sender.
     */
    private fun updateOtherUserInChat(listOfMessages: List<HiyaMessageModel>) {
        if(listOfMessages.isEmpty()) return
        val latestMessageFromOtherUser = listOfMessages.firstOrNull { messageModel ->
            isSenderCurrentUser(messageModel.sender).not()
        }
        val otherUser = latestMessageFromOtherUser?.sender
        otherUser?.let { newOtherUser ->
            if (canWeUpdateOtherUserWithNewInfo(newOtherUser)) {
                val newId = otherUserInChat?.id ?: newOtherUser.id
                val newFirstName = otherUserInChat?.firstName ?: newOtherUser.firstName
                val newLastName = otherUserInChat?.lastName ?: newOtherUser.lastName
                val newProfilePicUrl =
                    otherUserInChat?.userProfilePicUrl ?: newOtherUser.profileImage?.small
                // The owner flag never comes from the message; if missing, it is the opposite of
                // the local user's role.
                val newIsOwner = otherUserInChat?.isOwner ?: storedLocalValues.isUserOwner.not()

                otherUserInChat = OtherUserInChat(
                    id = newId,
                    firstName = newFirstName,
                    lastName = newLastName,
                    userProfilePicUrl = newProfilePicUrl,
                    isOwner = newIsOwner,
                )

                _otherUserDetailsEventLiveData.postValue(
                    Event(otherUserInChat!!)
                )

            }
        }
    }

    /**
     * Returns true when nothing is known yet, or when the candidate supplies any field that is
     * still null. For example, with a stored id but no first name, a candidate with a first name
     * returns true. The owner flag is not considered.
     */
    private fun canWeUpdateOtherUserWithNewInfo(user: HiyaMessageModel.User?): Boolean {
        val currentOtherUser = otherUserInChat ?: return true
        return currentOtherUser.id == null && user?.id != null ||
            currentOtherUser.firstName == null && user?.firstName != null ||
            currentOtherUser.lastName == null && user?.lastName != null ||
            currentOtherUser.userProfilePicUrl == null && user?.profileImage?.small != null
    }

    private fun isMessageInCurrentList(newMessage: HiyaMessageModel): Boolean {
        // Messages without an id are never treated as duplicates.
        if (currentMessagesInThread == null || newMessage.id == null) return false
        val sameMessage = currentMessagesInThread?.firstOrNull {
            newMessage.id == it.id
        }
        return sameMessage != null
    }

    private fun getSender(newThreadDetails: OtherUserInChat): HiyaMessageModel.User {
        val senderImage = HiyaImagesModel(
            small = newThreadDetails.userProfilePicUrl
        )
        return HiyaMessageModel.User(
            id = newThreadDetails.id,
            firstName = newThreadDetails.firstName,
            lastName = newThreadDetails.lastName,
            profileImage = senderImage
        )
    }

    private fun updateMessageSeenStatus(
        messageModel: HiyaMessageModel,
        messageId: String
    ) {
        // Messages without a thread id are not marked as seen.
        val currentThreadId = messageModel.threadId ?: return
        val observer = UpdateSeenStatusObserver()
        disposable.add(observer)
        messageRepository.updateLastSeenMessage(currentThreadId, messageId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(observer)
    }

    private fun checkIfNewChatMessageHasImages(
        newMessageForDisplay: NewMessageForDisplay,
        messageId: String
    ) {
        val observer = NewChatMessageObserver(newMessageForDisplay)
        disposable.add(observer)
        // messageId must be numeric because toLong() throws NumberFormatException otherwise.
        messageRepository.getMessage(messageId.toLong())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(observer)
    }

    /**
     * Builds a replacement for an already-posted incoming message, marked updateAnExistingMessage.
     * If the posted list ended with a plain text bubble, that bubble is converted to the variant
     * with images attached. Image elements then follow, always on the other user's side with the
     * profile picture shown. Day and top elements are not repeated.
     */
    private fun getNewMessageForDisplayUpdatedWithImages(
        newMessageForDisplay: NewMessageForDisplay,
        newMessageModel: HiyaMessageModel
    ): NewMessageForDisplay {
        val updatedElementsOfNewMessage = mutableListOf<MessageListElement>()
        val currentLastElement = newMessageForDisplay.elementsOfNewMessage.lastOrNull()
        if (currentLastElement is MessageListElement.OtherUserMessageWithNoImagesAttachedText) {
            val updatedCurrentLastElement =
                MessageListElement.OtherUserMessageWithImagesAttachedText(
                    messageText = currentLastElement.messageText
                )
            updatedElementsOfNewMessage.add(updatedCurrentLastElement)
        }

        val newImagesList = newMessageModel.images ?: emptyList()

        for (imageIndex in newImagesList.indices) {
            val newElement = selectImageElementForMessage(
                imageIndex,
                true,
                true,
                newMessageModel
            )
            if (newElement != null) {
                updatedElementsOfNewMessage.add(newElement)
            }
        }

        return NewMessageForDisplay(
            elementsOfNewMessage = updatedElementsOfNewMessage,
            clearWriteMessageSection = false,
            updateAnExistingMessage = true
        )
    }

    /**
     * An update is needed only when the fetched message has images and the posted elements end
     * with a text bubble without images or a MessageTop, that is, before any image was rendered.
     */
    private fun doWeNeedToUpdateNewMessageForDisplay(
        newMessageForDisplay: NewMessageForDisplay,
        newChatMessageModel: HiyaMessageModel
    ): Boolean {
        val noImages = newChatMessageModel.images.isNullOrEmpty()
        if (noImages) return false
        val currentLastElement = newMessageForDisplay.elementsOfNewMessage.lastOrNull()
        return currentLastElement is MessageListElement.OtherUserMessageWithNoImagesAttachedText ||
            currentLastElement is MessageListElement.MessageTop
    }

    /**
     * Rejects taps within 1000 of the last accepted one and hides the send loader. For example, a
     * tap at 5600 after an accepted tap at 5000 gives 600 < 1000, so nothing is sent. An existing
     * thread id is used first, then the other user's id.
     */
    fun sendMessage(message: String) {
        if (timeRepository.elapsedRealTime - lastClickTimeSendButton < 1000) {
            _sendButtonLoadingLiveData.postValue(
                Event(Loading(status = Loading.LoadingStatus.HIDE))
            )
            return
        }
        // The time is recorded before the request starts, so a failed send still blocks a retry
        // for the interval.
        lastClickTimeSendButton = timeRepository.elapsedRealTime
        val otherUserId = otherUserInChat?.id
        val currentThreadId = threadId
        val sendRequest: Single<ObrinorApiActionResponse> = if (currentThreadId != null) {
            messageRepository.sendMessageWithThreadId(currentThreadId, message)
        } else if (otherUserId != null) {
            messageRepository.sendMessageWithUserId(otherUserId, message)
        } else {
            // With neither a thread id nor a user id there is nowhere to send, so the loader is
            // hidden and an error popup is shown instead.
            _sendButtonLoadingLiveData.postValue(
                Event(Loading(status = Loading.LoadingStatus.HIDE))
            )
            // string resource id of the "message not sent" error
            sendErrorMessage(
                HiyaExceptionWithMessageId(2132017821),
                2132017821
            )
            return
        }

        val observer = SendMessageObserver(message)
        disposable.add(observer)
        sendRequest
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(observer)
    }

    /**
     * Renders one incoming message on the other user's side as the end of a group, so its picture
     * is shown. It starts a new group with a header when the previous shown message was the local
     * user's, or when that is unknown. It also records the message as lastNewMessageInThread for
     * the next day-separator check.
     */
    private fun getElementsOfNewMessageFromOtherUser(newMessage: HiyaMessageModel): MutableList<MessageListElement> {
        val elementsOfNewMessage = mutableListOf<MessageListElement>()
        val isFirstMessage = isLastMessageFromMyUser ?: true
        val previousMessage = lastNewMessageInThread ?: currentMessagesInThread?.lastOrNull()
        lastNewMessageInThread = newMessage
        val elementOfDayChange = selectNewDayElementForMessage(newMessage, previousMessage)
        elementOfDayChange?.let {
            elementsOfNewMessage.add(it)
        }
        val elementOfTop = selectTopElementForMessage(
            true, isFirstMessage, newMessage
        )
        elementOfTop?.let {
            elementsOfNewMessage.add(it)
        }
        val elementOfText = selectTextElementForMessage(true, true, newMessage)
        elementOfText?.let { elementsOfNewMessage.add(it) }
        newMessage.images?.indices?.forEach { imageIndex ->
            val elementOfImages =
                selectImageElementForMessage(imageIndex, true, true, newMessage)
            elementOfImages?.let { elementsOfNewMessage.add(it) }
        }
        return elementsOfNewMessage
    }

    /**
     * Mirrors the builder for incoming messages on the local user's side. A header appears unless
     * the previous shown message was also the local user's. No image elements are built, since
     * sent messages here are text only.
     */
    private fun getElementsOfNewMessageFromMyUser(newMessage: HiyaMessageModel): MutableList<MessageListElement> {
        val elementsOfNewMessage = mutableListOf<MessageListElement>()
        val isFirstMessage = isLastMessageFromMyUser?.not() ?: true
        val previousMessage = lastNewMessageInThread ?: currentMessagesInThread?.lastOrNull()
        lastNewMessageInThread = newMessage
        val elementOfDayChange = selectNewDayElementForMessage(newMessage, previousMessage)
        elementOfDayChange?.let {
            elementsOfNewMessage.add(it)
        }
        val elementOfTop = selectTopElementForMessage(
            false, isFirstMessage, newMessage
        )
        elementOfTop?.let {
            elementsOfNewMessage.add(it)
        }
        val elementOfText = selectTextElementForMessage(false, true, newMessage)
        elementOfText?.let { elementsOfNewMessage.add(it) }
        return elementsOfNewMessage
    }

    /**
     * Loads the local user's profile to fill whichever of the own id and picture URL setUpMyUser
     * left missing.
     */
    private fun fetchUserDetails() {
        val getUserObserver = UserForActivitySetupObserver()
        disposable.add(getUserObserver)
        userRepository.getHiyaUserDetails()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(getUserObserver)

    }

    private inner class UserForActivitySetupObserver :
        DisposableSingleObserver<HiyaUserModel>() {
        override fun onSuccess(userDetails: HiyaUserModel) {
            // Only empty values are filled, so anything set in the meantime is not overwritten.
            if(myUserId == null){
                if(userDetails.id != null){
                    myUserId = userDetails.id
                }
            }
            if(myUserProfilePicUrl.isNullOrBlank()){
                myUserProfilePicUrl = userDetails.profileImage?.small
            }

        }

        /**
         * A failure is only logged; the chat continues without the missing values.
         */
        override fun onError(error: Throwable) {
            appLogging.reportException(error)
        }
    }

    private inner class MessagesInThreadObserver :
        DisposableSingleObserver<List<HiyaMessageModel>>() {
        override fun onSuccess(listOfMessages: List<HiyaMessageModel>) {
            // Stores the list and resets lastNewMessageInThread, so later incremental messages
            // compare dates against this fresh list.
            currentMessagesInThread = listOfMessages
            lastNewMessageInThread = null
            setValueOfIsLastMessageFromMyUser(listOfMessages)
            updateOtherUserInChat(listOfMessages)
            val newMessageListElements = getListOfMessageElements(listOfMessages)
            _messagesInThreadEventLiveData.postValue(
                Event(newMessageListElements)
            )
            _loadingLiveData.postValue(
                Event(Loading(status = Loading.LoadingStatus.HIDE))
            )
        }


        /**
         * Hides the loader before reporting, so the screen is never left loading after a failed
         * load.
         */
        override fun onError(error: Throwable) {
            _loadingLiveData.postValue(
                Event(Loading(status = Loading.LoadingStatus.HIDE))
            )
            appLogging.reportException(error)
            // string resource id of the "messages not loaded" error
            sendErrorMessage(error, 2132017820)
        }
    }

    private inner class SendMessageObserver(private val newMessage: String) :
        DisposableSingleObserver<ObrinorApiActionResponse>() {
        /**
         * The loader is hidden first on every outcome. Only an explicit isSuccessful of true adds
         * the message; false or null shows an error.
         */
        override fun onSuccess(new: ObrinorApiActionResponse) {
            _sendButtonLoadingLiveData.postValue(
                Event(Loading(status = Loading.LoadingStatus.HIDE))
            )
            if (new.isSuccessful == true) {
                val newMessageModel = getHiyaMessageModelForMessageSentFromUser(newMessage)
                val newMessageListElements = getElementsOfNewMessageFromMyUser(newMessageModel)

                // clearWriteMessageSection tells the screen to empty the input, which happens only
                // for a successful send.
                val newMessageForDisplay = NewMessageForDisplay(
                    elementsOfNewMessage = newMessageListElements,
                    clearWriteMessageSection = true,
                    updateAnExistingMessage = false

                )
                _newMessageEventLiveData.postValue(
                    Event(newMessageForDisplay)
                )
                // Marks the local user as the latest sender so that the next own message joins
                // this group without a header.
                isLastMessageFromMyUser = true

            } else {
                sendErrorMessage(
                    HiyaExceptionWithMessageId(2132017821),
                    2132017821
                )
            }
        }

        override fun onError(error: Throwable) {
            appLogging.reportException(error)
            _sendButtonLoadingLiveData.postValue(
                Event(Loading(status = Loading.LoadingStatus.HIDE))
            )
            sendErrorMessage(error, 2132017821)
        }
    }

    private inner class NewChatMessageObserver(
        private val newMessageForDisplay: NewMessageForDisplay,
    ) : DisposableSingleObserver<HiyaMessageModel>() {
        /**
         * Uses the elements posted for the incoming message, captured at construction, to decide
         * whether the fetched images must be added by posting a replacement.
         */
        override fun onSuccess(value: HiyaMessageModel) {
            val shouldWeUpdateForDisplay =
                doWeNeedToUpdateNewMessageForDisplay(newMessageForDisplay, value)
            if (!shouldWeUpdateForDisplay) return

            val currentLastElement =
                newMessageForDisplay.elementsOfNewMessage.lastOrNull()
            if (
                currentLastElement
                        is MessageListElement.OtherUserMessageWithNoImagesAttachedText
                || currentLastElement is MessageListElement.MessageTop
            ) {
                val updatedDisplay = getNewMessageForDisplayUpdatedWithImages(
                    newMessageForDisplay, value
                )
                _newMessageEventLiveData.postValue(
                    Event(updatedDisplay)
                )
            }
        }

        /**
         * A failed fetch only logs, so the message stays as first rendered, without images.
         */
        override fun onError(error: Throwable) {
            appLogging.reportException(error)
        }
    }

    private inner class UpdateSeenStatusObserver :
        DisposableSingleObserver<List<HiyaMessageModel>>() {
        /**
         * The response list is not used; the result only affects logging.
         */
        override fun onSuccess(new: List<HiyaMessageModel>) {
            appLogging.debugLog("Chat", "seen status updated")
        }

        override fun onError(error: Throwable) {
            appLogging.reportException(error)
            appLogging.debugLog("Chat", "seen status not updated")
        }
    }
}
