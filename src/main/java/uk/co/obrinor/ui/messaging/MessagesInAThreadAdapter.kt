/*
 * Shows one conversation thread in a RecyclerView, turning a flat list of MessageListElement
 * entries into day separators, message headers, text bubbles and images for the current user and
 * the other user. getItemViewType maps each element's subtype to an integer constant,
 * onCreateViewHolder inflates a matching layout and holder for that integer, and onBindViewHolder
 * fills the holder through small set helpers. Those helpers fall back to empty text or a cleared
 * image when the element does not carry their field. All three read the shared listElements field,
 * which updateAdapter replaces wholesale and the two append methods rebuild before posting ranged
 * change and insert notifications. Profile pictures, and for the other user their click handler,
 * appear only where an element's showProfilePic flag is set, and appending messages can rebuild
 * the previous last element to clear that flag.
 */
package uk.co.obrinor.ui.messaging

import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import uk.co.obrinor.R

/**
 * presentDay is fixed at construction and is the reference both for the today label and for
 * choosing the same-year or other-year separator format, so the adapter keeps comparing against
 * that one moment for its whole life. listElements is always swapped for a new list by the update
 * methods, never edited in place.
 */
class MessagesInAThreadAdapter(
    private var listElements: List<MessageListElement>,
    private val glideRequestManager: RequestManager,
    private val userClickListener: OtherUserClickListener,
    private val presentDay: LocalDateTime
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each constant is a view type returned by getItemViewType and switched on in
     * onCreateViewHolder; the values only need to be distinct from each other and from the 1000
     * returned for an out-of-range position.
     */
    companion object {
        const val ITEM_TYPE_MY_USER_IMAGE = 5
        const val ITEM_TYPE_MY_USER_LAST_IMAGE = 6
        const val ITEM_TYPE_MY_USER_MESSAGE_WITH_IMAGES_ATTACHED_TEXT = 3
        const val ITEM_TYPE_MY_USER_MESSAGE_WITH_NO_IMAGES_ATTACHED_TEXT = 4
        const val ITEM_TYPE_MY_USER_MESSAGE_TOP_WITH_NAME = 2
        const val ITEM_TYPE_MY_USER_SINGLE_IMAGE = 7
        const val ITEM_TYPE_MESSAGE_TOP = 0
        const val ITEM_TYPE_OTHER_USER_IMAGE = 11
        const val ITEM_TYPE_OTHER_USER_LAST_IMAGE = 12
        const val ITEM_TYPE_OTHER_USER_MESSAGE_TOP_WITH_NAME = 8
        const val ITEM_TYPE_OTHER_USER_MESSAGE_WITH_IMAGES_ATTACHED_TEXT = 9
        const val ITEM_TYPE_OTHER_USER_MESSAGE_WITH_NO_IMAGES_ATTACHED_TEXT = 10
        const val ITEM_TYPE_OTHER_USER_SINGLE_IMAGE = 13
        const val ITEM_TYPE_NEW_DAY = 1

        /**
         * Pattern hh.mma gives a zero-padded 12-hour hour, a dot, two-digit minutes and the AM/PM
         * marker, so 14:05 formats as 02.05PM; the formatters use the default locale for the
         * marker and month names.
         */
        private val timeFormatter = DateTimeFormatter.ofPattern("hh.mma")
        /**
         * Full month name then two-digit day, used for separators in the same year as presentDay.
         */
        private val newDayFormatterThisYear = DateTimeFormatter.ofPattern("MMMM dd")
        /**
         * Two-digit day, short month name and four-digit year, used when the year differs from
         * presentDay's.
         */
        private val newDayFormatterOtherYear = DateTimeFormatter.ofPattern("dd MMM yyyy")

        /**
         * Used by setCreatedTime to render the time on every kind of message header.
         */
        fun LocalDateTime.formatTimeString(): String {
            return timeFormatter.format(this)
        }
    }

    /**
     * Header holding only a time; it is also the holder created for any view type
     * onCreateViewHolder does not recognise.
     */
    inner class MessageTopViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val createdTime: TextView = itemView.findViewById(R.id.tv_created_time_message_top)
    }

    inner class MyUserImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.iv_chat_image)
    }

    /**
     * Pairs the image with a profile picture view; the current user's single-image view type also
     * creates this holder, so it binds through this holder's branch in onBindViewHolder.
     */
    inner class MyUserLastImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.iv_chat_image)
        val profileImage: ImageView = itemView.findViewById(R.id.iv_user_profile_pic)
    }

    inner class MyUserMessageTextWithImagesAttachedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val message: TextView = itemView.findViewById(R.id.chat_body)
    }

    inner class MyUserMessageTopWithNameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val createdTime: TextView = itemView.findViewById(R.id.tv_created_time)
    }

    inner class MyUserMessageWithNoImagesAttachedTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val message: TextView = itemView.findViewById(R.id.chat_body)
        val profileImage: ImageView = itemView.findViewById(R.id.iv_user_profile_pic)
    }

    inner class MyUserSingleImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.iv_chat_image)
        val profileImage: ImageView = itemView.findViewById(R.id.iv_user_profile_pic)
    }

    inner class NewDayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val newDayText: TextView = itemView.findViewById(R.id.tv_new_day_separator)
    }

    inner class OtherUserImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.iv_other_user_chat_image)
    }

    /**
     * Also created for the other user's single-image view type, so that layout binds through this
     * holder's branch.
     */
    inner class OtherUserLastImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.iv_other_user_chat_image)
        val profileImage: ImageView = itemView.findViewById(R.id.iv_other_user_profile_pic)
    }

    inner class OtherUserMessageTopWithNameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val userName: TextView = itemView.findViewById(R.id.tv_user_name)
        val createdTime: TextView = itemView.findViewById(R.id.tv_other_user_created_time)
    }

    inner class OtherUserMessageWithImagesAttachedTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val message: TextView = itemView.findViewById(R.id.other_user_chat_body)
    }

    inner class OtherUserMessageWithNoImagesAttachedTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val message: TextView = itemView.findViewById(R.id.other_user_chat_body)
        val profileImage: ImageView = itemView.findViewById(R.id.iv_other_user_profile_pic)
    }

    inner class OtherUserSingleImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.iv_other_user_chat_image)
        val profileImage: ImageView = itemView.findViewById(R.id.iv_other_user_profile_pic)
    }

    /**
     * Called with no arguments when a shown other-user profile picture is tapped; the callback
     * receives neither the element nor its position.
     */
    interface OtherUserClickListener {
        fun onUserClick()
    }

    /**
     * Chooses the pattern by comparing only the year with presentDay: a date in the same year gets
     * month and day, any other year, earlier or later, also gets the year.
     */
    private fun formatNewDayString(date: LocalDateTime): String {
        return if (date.year != presentDay.year) {
            newDayFormatterOtherYear.format(date)
        }
        else {
            newDayFormatterThisYear.format(date)
        }
    }

    /**
     * Decides whether the existing last element must lose its profile picture because the appended
     * messages continue the same sender's run. The sender is read from the last element of the
     * incoming list through MessageListElement.isMessageFromOtherUser. A rebuild happens only when
     * that result is false and the existing last element is one of the current user's three
     * picture-bearing types, or true and it is one of the other user's three. The returned copy
     * keeps the text or image URL, drops the profile URL and sets showProfilePic to false.
     */
    private fun getUpdatedLastElementForExistingList(list: List<MessageListElement>) : MessageListElement? {
        val newFirstElementIsOfOtherUser = MessageListElement.isMessageFromOtherUser(list.lastOrNull())
        val existingLastElement = listElements.lastOrNull()
        if (newFirstElementIsOfOtherUser == false) {
            if (existingLastElement is MessageListElement.MyUserMessageWithNoImagesAttachedText) {
                return MessageListElement.MyUserMessageWithNoImagesAttachedText(
                    messageText = existingLastElement.messageText,
                    profilePicUrl = null,
                    showProfilePic = false,
                )
            }
            if (existingLastElement is MessageListElement.MyUserLastImage) {
                return MessageListElement.MyUserLastImage(
                    imageUrl = existingLastElement.imageUrl,
                    profilePicUrl = null,
                    showProfilePic = false,
                )
            }
            if (existingLastElement is MessageListElement.MyUserSingleImage) {
                return MessageListElement.MyUserSingleImage(
                    imageUrl = existingLastElement.imageUrl,
                    profilePicUrl = null,
                    showProfilePic = false,
                )
            }
        }

        if (newFirstElementIsOfOtherUser == true) {
            if (existingLastElement is MessageListElement.OtherUserMessageWithNoImagesAttachedText) {
                return MessageListElement.OtherUserMessageWithNoImagesAttachedText(
                    messageText = existingLastElement.messageText,
                    profilePicUrl = null,
                    showProfilePic = false,
                )
            }
            if (existingLastElement is MessageListElement.OtherUserLastImage) {
                return MessageListElement.OtherUserLastImage(
                    imageUrl = existingLastElement.imageUrl,
                    profilePicUrl = null,
                    showProfilePic = false,
                )
            }
            if (existingLastElement is MessageListElement.OtherUserSingleImage) {
                return MessageListElement.OtherUserSingleImage(
                    imageUrl = existingLastElement.imageUrl,
                    profilePicUrl = null,
                    showProfilePic = false,
                )
            }
        }

        // Reached when the existing list is empty, the sender differs, or the last element is any
        // other type; the caller then leaves the existing elements untouched.
        return null
    }

    private fun removeProfileImageClickListener(otherUserProfileImage: ImageView) {
        otherUserProfileImage.setOnClickListener(null)
    }

    /**
     * Only MessageTop elements supply a date; any other element sets empty text so a recycled
     * holder does not keep an earlier time.
     */
    private fun setCreatedTime(view: TextView, messageListElement: MessageListElement) {
        val createdDate = if (messageListElement is MessageListElement.MessageTop) {
            messageListElement.createdDate
        } else {
            null
        }
        view.text = createdDate?.formatTimeString() ?: ""
    }

    /**
     * The URL comes from Image or LastImage elements; anything else yields null and is treated
     * like a blank URL.
     */
    private fun setImage(view: ImageView, messageListElement: MessageListElement) {
        val imageUrl = if (messageListElement is MessageListElement.Image) {
            messageListElement.imageUrl
        } else if (messageListElement is MessageListElement.LastImage) {
            messageListElement.imageUrl
        } else {
            null
        }

        // Clearing through Glide also cancels a pending load, so a recycled view cannot later
        // receive another message's image.
        if (imageUrl.isNullOrBlank()) {
            glideRequestManager.clear(view)
        } else {
            glideRequestManager
                .load(imageUrl)
                .into(view)
        }
    }

    /**
     * Text comes from either text-bubble supertype; any other element sets an empty string, which
     * resets a recycled view.
     */
    private fun setMessageBody(view: TextView, messageListElement: MessageListElement) {
        val messageText = if (messageListElement is MessageListElement.MessageTextWithNoImagesAttached) {
            messageListElement.messageText
        } else if (messageListElement is MessageListElement.MessageTextWithImagesAttached) {
            messageListElement.messageText
        } else {
            ""
        }
        view.text = messageText
    }

    /**
     * The today string is shown only when createdDate isEqual presentDay, which compares the full
     * date and time rather than just the day; otherwise formatNewDayString chooses the pattern by
     * year.
     */
    private fun setNewDay(context: Context, view: TextView, messageListElement: MessageListElement) {
        val newDay = if (messageListElement is MessageListElement.NewDaySeparator) {
            // get this years date and show "September 17"
            // get previous years date and show "17 Sep 2023"
            if (messageListElement.createdDate.isEqual(presentDay)) {
                context.getString(R.string.today)
            } else {
                formatNewDayString(messageListElement.createdDate)
            }
        } else {
            ""
        }
        view.text = newDay
    }

    /**
     * Each bind installs a fresh lambda that ignores the bound element and simply forwards to
     * userClickListener.
     */
    private fun setProfileImageClickListener(view: ImageView) {
        view.setOnClickListener {
            userClickListener.onUserClick()
        }
    }

    /**
     * Only OtherUserMessageTopWithName carries a sender name; other elements blank the view.
     */
    private fun setUserName(view: TextView, messageListElement: MessageListElement) {
        val userName = if (messageListElement is MessageListElement.OtherUserMessageTopWithName) {
            messageListElement.senderName
        } else {
            ""
        }
        view.text = userName
    }

    /**
     * URL and visibility both come from the LastImage and MessageTextWithNoImagesAttached
     * supertypes; any other element counts as hidden.
     */
    private fun setUserProfileImage(view: ImageView, messageListElement: MessageListElement) {
        val profileImageUrl = if (messageListElement is MessageListElement.LastImage) {
            messageListElement.profilePicUrl
        } else if (messageListElement is MessageListElement.MessageTextWithNoImagesAttached) {
            messageListElement.profilePicUrl
        } else {
            null
        }

        val showProfilePic = if (messageListElement is MessageListElement.LastImage) {
            messageListElement.showProfilePic
        } else if (messageListElement is MessageListElement.MessageTextWithNoImagesAttached) {
            messageListElement.showProfilePic
        } else {
            false
        }

        // Hidden pictures are cleared and any pending load on the view cancelled, so a recycled view
        // does not show another message's picture.
        if (!showProfilePic) {
            glideRequestManager.clear(view)
            view.setImageDrawable(null)
        } else {
            // With the picture shown but no URL, the placeholder is loaded through Glide rather
            // than set directly, so the request replaces any earlier load still attached to the
            // recycled view.
            if (profileImageUrl.isNullOrBlank()) {
                glideRequestManager
                    .load(R.drawable.placeholder_no_profile_pic)
                    .centerCrop()
                    .placeholder(R.drawable.placeholder_no_profile_pic)
                    .error(R.drawable.placeholder_no_profile_pic)
                    .fallback(R.drawable.placeholder_no_profile_pic)
                    .into(view)
            } else {
                // placeholder shows while the URL loads, error replaces it after a failed load,
                // and fallback covers a model that resolves to null.
                glideRequestManager
                    .load(profileImageUrl)
                    .centerCrop()
                    .placeholder(R.drawable.placeholder_no_profile_pic)
                    .error(R.drawable.placeholder_no_profile_pic)
                    .fallback(R.drawable.placeholder_no_profile_pic)
                    .into(view)
            }
        }
    }

    /**
     * Keeps the click handler in step with the picture by repeating setUserProfileImage's
     * supertype checks, so the picture is tappable exactly when it is shown. Clearing matters
     * because holders are recycled and a listener set for an earlier element would otherwise stay
     * on a now hidden picture.
     */
    private fun updateProfileImageClickListener(
        otherUserProfileImage: ImageView,
        messageListElement: MessageListElement
    ) {
        val showProfilePic = if (messageListElement is MessageListElement.LastImage) {
            messageListElement.showProfilePic
        } else if (messageListElement is MessageListElement.MessageTextWithNoImagesAttached) {
            messageListElement.showProfilePic
        } else {
            false
        }

        if (showProfilePic) {
            setProfileImageClickListener(otherUserProfileImage)
        } else {
            removeProfileImageClickListener(otherUserProfileImage)
        }
    }

    // change the last element of the existing list as appropriate
    // (hide its profile pic when the new messages are from the same user)
    // and append the new elements
    internal fun addElementsOfNewMessage(newList: List<MessageListElement>) {
        // A fresh ArrayList is filled from a copy of the current elements, so the list the adapter
        // held before is not modified.
        val updatedList = ArrayList<MessageListElement>()
        updatedList.addAll(listElements.toMutableList())
        // The notified range starts one past the existing end. Example: with 5 existing elements
        // and 3 new ones, items 5 to 7 are notified as inserted. With an empty list it starts at 0.
        var lastElementIndex = if (listElements.isEmpty()) 0 else listElements.lastIndex + 1
        var newElementsCount = newList.size
        // When the existing last element is rebuilt without its profile picture, the range moves
        // back one place to cover it. Example: 5 existing and 3 new give start 4 and count 4: item 4
        // is notified as changed and items 5 to 7 as inserted. A null result leaves the existing
        // elements untouched.
        getUpdatedLastElementForExistingList(newList)?.let { updatedExistingLastElement ->
            updatedList.removeAt(updatedList.lastIndex)
            // Swapping only the last slot keeps every other index stable, so that one position is
            // the only existing item needing a change notification.
            updatedList.add(updatedExistingLastElement)
            lastElementIndex = if (listElements.isEmpty()) 0 else listElements.lastIndex // get last index
            newElementsCount += 1
        }
        updatedList.addAll(newList)
        // The field is replaced before notifying, because RecyclerView reads getItemCount and
        // binds from the new list while handling the notifications.
        listElements = updatedList
        // newElementsCount exceeds newList.size only when the let branch ran, which marks that the
        // old last item was rebuilt.
        if (newElementsCount > newList.size) notifyItemChanged(lastElementIndex)
        // The insert start is derived from the new itemCount rather than from lastElementIndex:
        // with 5 existing and 3 new, itemCount is 8 and the start is 8 minus 3, whether or not
        // item 4 changed.
        notifyItemRangeInserted(itemCount - newList.size, newList.size)
    }

    override fun getItemCount(): Int {
        return listElements.size
    }

    /**
     * Positions outside the list return 1000, which no constant uses, so onCreateViewHolder falls
     * into its else branch.
     */
    override fun getItemViewType(position: Int): Int {

        // Try finding the messageListElement that belongs to that position
        val messageListElement = if (position >= 0 && position < listElements.size)
            listElements[position]
        else
            return 1000

        // This when is an expression with no else, so the compiler requires every
        // MessageListElement subtype to be listed; adding a subtype stops the build until it is
        // mapped here.
        return when (messageListElement) {
            is MessageListElement.MessageTopWithNoName -> {
                ITEM_TYPE_MESSAGE_TOP
            }
            is MessageListElement.MyUserMessageTopWithName -> {
                ITEM_TYPE_MY_USER_MESSAGE_TOP_WITH_NAME
            }
            is MessageListElement.MyUserMessageTextWithImagesAttached -> {
                ITEM_TYPE_MY_USER_MESSAGE_WITH_IMAGES_ATTACHED_TEXT
            }
            is MessageListElement.MyUserMessageWithNoImagesAttachedText -> {
                ITEM_TYPE_MY_USER_MESSAGE_WITH_NO_IMAGES_ATTACHED_TEXT
            }
            is MessageListElement.MyUserImage -> {
                ITEM_TYPE_MY_USER_IMAGE
            }
            is MessageListElement.MyUserLastImage -> {
                ITEM_TYPE_MY_USER_LAST_IMAGE
            }
            is MessageListElement.MyUserSingleImage -> {
                ITEM_TYPE_MY_USER_SINGLE_IMAGE
            }
            is MessageListElement.OtherUserMessageTopWithName -> {
                ITEM_TYPE_OTHER_USER_MESSAGE_TOP_WITH_NAME
            }
            is MessageListElement.OtherUserMessageWithImagesAttachedText -> {
                ITEM_TYPE_OTHER_USER_MESSAGE_WITH_IMAGES_ATTACHED_TEXT
            }
            is MessageListElement.OtherUserMessageWithNoImagesAttachedText -> {
                ITEM_TYPE_OTHER_USER_MESSAGE_WITH_NO_IMAGES_ATTACHED_TEXT
            }
            is MessageListElement.OtherUserImage -> {
                ITEM_TYPE_OTHER_USER_IMAGE
            }
            is MessageListElement.OtherUserLastImage -> {
                ITEM_TYPE_OTHER_USER_LAST_IMAGE
            }
            is MessageListElement.OtherUserSingleImage -> {
                ITEM_TYPE_OTHER_USER_SINGLE_IMAGE
            }
            is MessageListElement.NewDaySeparator -> {
                ITEM_TYPE_NEW_DAY
            }
        }
    }

    /**
     * Dispatch is on the holder's class, not the element's; each helper checks the element type
     * itself and sets or clears its view, so a mismatched element still resets the holder. An
     * out-of-range position returns without touching the holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Try finding the messageListElement that belongs to that position
        val messageListElement = if (position >= 0 && position < listElements.size)
            listElements[position]
        else
            return

        when (holder) {
            is MessageTopViewHolder -> {
                setCreatedTime(holder.createdTime, messageListElement)
            }
            is NewDayViewHolder -> {
                val context = holder.itemView.context
                setNewDay(context, holder.newDayText, messageListElement)
            }
            is MyUserMessageTopWithNameViewHolder -> {
                setCreatedTime(holder.createdTime, messageListElement)
            }
            is MyUserMessageTextWithImagesAttachedViewHolder -> {
                setMessageBody(holder.message, messageListElement)
            }
            is MyUserMessageWithNoImagesAttachedTextViewHolder -> {
                setMessageBody(holder.message, messageListElement)
                setUserProfileImage(holder.profileImage, messageListElement)
            }
            is MyUserImageViewHolder -> {
                setImage(holder.image, messageListElement)
            }
            is MyUserLastImageViewHolder -> {
                setImage(holder.image, messageListElement)
                setUserProfileImage(holder.profileImage, messageListElement)
            }
            is MyUserSingleImageViewHolder -> {
                setImage(holder.image, messageListElement)
                setUserProfileImage(holder.profileImage, messageListElement)
            }
            is OtherUserMessageTopWithNameViewHolder -> {
                setCreatedTime(holder.createdTime, messageListElement)
                setUserName(holder.userName, messageListElement)
            }
            is OtherUserMessageWithImagesAttachedTextViewHolder -> {
                setMessageBody(holder.message, messageListElement)
            }
            is OtherUserMessageWithNoImagesAttachedTextViewHolder -> {
                // Only other-user holders sync the click listener after the picture; current-user
                // holders never receive one.
                setMessageBody(holder.message, messageListElement)
                setUserProfileImage(holder.profileImage, messageListElement)
                updateProfileImageClickListener(holder.profileImage, messageListElement)
            }
            is OtherUserImageViewHolder -> {
                setImage(holder.image, messageListElement)
            }
            is OtherUserLastImageViewHolder -> {
                setImage(holder.image, messageListElement)
                setUserProfileImage(holder.profileImage, messageListElement)
                updateProfileImageClickListener(holder.profileImage, messageListElement)
            }
            is OtherUserSingleImageViewHolder -> {
                setImage(holder.image, messageListElement)
                setUserProfileImage(holder.profileImage, messageListElement)
                updateProfileImageClickListener(holder.profileImage, messageListElement)
            }
        }
    }

    /**
     * Views are inflated with attachToRoot false so RecyclerView adds them itself. Each holder
     * looks up its ids in the paired layout when created, so a layout lacking one of those ids
     * fails at creation. Unmatched types, including 1000, get the message-top layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE_MESSAGE_TOP -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.message_top_detail, parent, false)
                MessageTopViewHolder(view)
            }
            ITEM_TYPE_NEW_DAY -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_new_day_separator, parent, false)
                NewDayViewHolder(view)
            }
            ITEM_TYPE_MY_USER_MESSAGE_TOP_WITH_NAME -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.my_user_chat_message_item_top, parent, false)
                MyUserMessageTopWithNameViewHolder(view)
            }
            ITEM_TYPE_MY_USER_MESSAGE_WITH_IMAGES_ATTACHED_TEXT -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.my_user_chat_item_text_with_images_attached, parent,false)
                MyUserMessageTextWithImagesAttachedViewHolder(view)
            }
            ITEM_TYPE_MY_USER_MESSAGE_WITH_NO_IMAGES_ATTACHED_TEXT -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.my_user_chat_item_text, parent, false)
                MyUserMessageWithNoImagesAttachedTextViewHolder(view)
            }
            ITEM_TYPE_MY_USER_IMAGE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.my_user_chat_item_image, parent, false)
                MyUserImageViewHolder(view)
            }
            ITEM_TYPE_MY_USER_LAST_IMAGE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.my_user_chat_item_image_last, parent, false)
                MyUserLastImageViewHolder(view)
            }
            // This type inflates its own layout but creates MyUserLastImageViewHolder, so that
            // layout needs the same image and profile picture ids.
            ITEM_TYPE_MY_USER_SINGLE_IMAGE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.my_user_chat_item_image_text, parent, false)
                MyUserLastImageViewHolder(view)
            }
            ITEM_TYPE_OTHER_USER_MESSAGE_TOP_WITH_NAME -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.other_user_chat_message_item_top, parent, false)
                OtherUserMessageTopWithNameViewHolder(view)
            }
            ITEM_TYPE_OTHER_USER_MESSAGE_WITH_IMAGES_ATTACHED_TEXT -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.other_user_chat_item_text_with_images_attached, parent, false)
                OtherUserMessageWithImagesAttachedTextViewHolder(view)
            }
            ITEM_TYPE_OTHER_USER_MESSAGE_WITH_NO_IMAGES_ATTACHED_TEXT -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.other_user_chat_item_text, parent, false)
                OtherUserMessageWithNoImagesAttachedTextViewHolder(view)
            }
            ITEM_TYPE_OTHER_USER_IMAGE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.other_user_chat_item_image, parent, false)
                OtherUserImageViewHolder(view)
            }
            ITEM_TYPE_OTHER_USER_LAST_IMAGE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.other_user_chat_item_last_image, parent, false)
                OtherUserLastImageViewHolder(view)
            }
            // Creates OtherUserLastImageViewHolder, so this layout needs that holder's image and
            // profile picture ids.
            ITEM_TYPE_OTHER_USER_SINGLE_IMAGE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.other_user_chat_item_single_image, parent, false)
                OtherUserLastImageViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.message_top_detail, parent, false)
                MessageTopViewHolder(view)
            }
        }
    }

    // replace the full list with the given list
    internal fun updateAdapter(newList: List<MessageListElement>) {
        // notifyDataSetChanged rebinds every visible row without item animations, unlike the
        // ranged notifications used by the append methods.
        listElements = newList
        notifyDataSetChanged()
    }

    // assumes that:
    //      the last message element in the list is other user message with no images
    //      the last message text is same as the first message with image
    internal fun updateNewMessageReceivedToShowImages(newList: List<MessageListElement>) {
        // Built from a copy so the list held before the update is left as it was.
        val updatedList = ArrayList<MessageListElement>()
        updatedList.addAll(listElements.toMutableList())
        // Default start is one past the existing end; it moves back only when the old last element
        // is removed below.
        var lastElementIndex = if (listElements.isEmpty()) 0 else listElements.lastIndex + 1
        // An empty new list or a first element of another type leaves the message to compare
        // against as null.
        val firstElementOfNewList = newList.getOrNull(0)
        val firstElementOfNewListMessage = if (firstElementOfNewList is MessageListElement.OtherUserMessageWithImagesAttachedText) {
            firstElementOfNewList.messageText
        } else {
            null
        }

        // The old last element is replaced only when it is a text-only other-user message whose
        // text equals that first element's text.
        val lastElementOfExistingList: MessageListElement? = listElements.lastOrNull()
        if (lastElementOfExistingList is MessageListElement.OtherUserMessageWithNoImagesAttachedText &&
            lastElementOfExistingList.messageText == firstElementOfNewListMessage) {
            // remove the text-only last message, the new elements show it with its images
            updatedList.removeAt(updatedList.lastIndex)
            lastElementIndex = if (listElements.isEmpty()) 0 else listElements.lastIndex // get last index
        }
        updatedList.addAll(newList)
        // The old size is captured before the swap because itemCount reads the new list
        // afterwards.
        val existingCount = listElements.size
        listElements = updatedList
        // The count is the new list's size. When the old last element was removed, the start moves
        // back onto its slot, which is notified as changed and the rest as inserted. Example: with 6
        // existing and 3 new, a match changes item 5 and inserts 6 to 7, and no match inserts 6 to 8.
        if (lastElementIndex < existingCount) notifyItemChanged(lastElementIndex)
        notifyItemRangeInserted(existingCount, itemCount - existingCount)
    }
}
