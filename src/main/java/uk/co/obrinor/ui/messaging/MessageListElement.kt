/*
 * Models every row a message list can show as a closed hierarchy: day separators, message tops
 * with a creation date, message text with or without attached images, and images. Each concrete
 * row kind comes in one version for the current user's side and one for the other user's side.
 * Intermediate sealed classes hold the shared fields, so a renderer can read imageUrl, messageText
 * or the profile picture settings from the group type. The companion maps any element to the side
 * that sent it.
 */
package uk.co.obrinor.ui.messaging

import org.threeten.bp.LocalDateTime

sealed class MessageListElement{

    sealed class Image(
        val imageUrl: String
    ): MessageListElement()

    /**
     * Profile picture fields exist only on LastImage and MessageTextWithNoImagesAttached, the two
     * groups that end a message. Plain Image rows and text with images attached carry none.
     */
    sealed class LastImage(
        val imageUrl: String,
        val profilePicUrl: String?,
        val showProfilePic: Boolean
    ): MessageListElement()

    sealed class MessageTop(
        val createdDate: LocalDateTime?
    ): MessageListElement()

    sealed class MessageTextWithImagesAttached(
        val messageText: String
    ): MessageListElement()

    sealed class MessageTextWithNoImagesAttached(
        val messageText: String,
        val profilePicUrl: String?,
        val showProfilePic: Boolean
    ): MessageListElement()

    companion object {
        // null when the element has no sender (separators and unnamed tops)
        fun isMessageFromOtherUser(messageListElement: MessageListElement?) = when(messageListElement){
            is MyUserMessageTopWithName, is MyUserMessageTextWithImagesAttached, is MyUserMessageWithNoImagesAttachedText, is MyUserImage, is MyUserLastImage, is MyUserSingleImage -> false
            is OtherUserMessageTopWithName, is OtherUserMessageWithImagesAttachedText, is OtherUserMessageWithNoImagesAttachedText, is OtherUserImage, is OtherUserLastImage, is OtherUserSingleImage -> true
            is MessageTopWithNoName, is NewDaySeparator -> null
            null -> null
        }

    }

    /**
     * The only data class here, so two separators with the same date are equal; every other
     * element compares by identity.
     */
    data class NewDaySeparator(
        val createdDate: LocalDateTime
    ): MessageListElement()
    class MyUserMessageTopWithName(
        createdDate: LocalDateTime?,
    ): MessageTop(createdDate)

    class OtherUserMessageTopWithName(
        createdDate: LocalDateTime?,
        val senderName: String?
    ): MessageTop(createdDate)

    class MessageTopWithNoName(
        createdDate: LocalDateTime?,
    ): MessageTop(createdDate)

    class MyUserMessageTextWithImagesAttached(
        messageText: String
    ): MessageTextWithImagesAttached(messageText)

    class OtherUserMessageWithImagesAttachedText(
        messageText: String
    ): MessageTextWithImagesAttached(messageText)

    class MyUserMessageWithNoImagesAttachedText(
        messageText: String,
        profilePicUrl: String?,
        showProfilePic: Boolean
    ): MessageTextWithNoImagesAttached(messageText, profilePicUrl, showProfilePic)

    class OtherUserMessageWithNoImagesAttachedText(
        messageText: String,
        profilePicUrl: String?,
        showProfilePic: Boolean
    ): MessageTextWithNoImagesAttached(messageText, profilePicUrl, showProfilePic)

    class MyUserImage(
        imageUrl: String
    ): Image(imageUrl)

    class OtherUserImage(
        imageUrl: String
    ): Image(imageUrl)

    class MyUserLastImage(
        imageUrl: String,
        profilePicUrl: String?,
        showProfilePic: Boolean
    ): LastImage(imageUrl, profilePicUrl, showProfilePic)

    class OtherUserLastImage(
        imageUrl: String,
        profilePicUrl: String?,
        showProfilePic: Boolean
    ): LastImage(imageUrl, profilePicUrl, showProfilePic)

    /**
     * Single images extend LastImage, so any `is LastImage` check also matches MyUserSingleImage
     * and OtherUserSingleImage.
     */
    class MyUserSingleImage(
        imageUrl: String,
        profilePicUrl: String?,
        showProfilePic: Boolean
    ): LastImage(imageUrl, profilePicUrl, showProfilePic)

    class OtherUserSingleImage(
        imageUrl: String,
        profilePicUrl: String?,
        showProfilePic: Boolean
    ): LastImage(imageUrl, profilePicUrl, showProfilePic)

}
