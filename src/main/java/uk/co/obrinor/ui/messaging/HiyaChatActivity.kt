/*
 * Shows a one-to-one chat screen. It reads the user's own picture, the other user's details and
 * the thread id from the launch extras and passes them to ChatActivityViewModel, then draws
 * whatever the view model publishes through its LiveData events. Each observer acts only when
 * getContentIfNotHandled returns content. The message adapter is built by the first list of
 * elements to arrive, whether that is the whole thread or a new message, and every later change
 * goes through that adapter. Messages are fetched again on every resume, incoming chat broadcasts
 * go to the view model, and Back either finishes or, when this is the task root, opens the
 * owner-side or driver-side home screen.
 */
package uk.co.obrinor.ui.messaging

import org.threeten.bp.LocalDateTime
import android.os.Bundle
import android.transition.Fade
import android.view.View
import android.view.Window
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import uk.co.obrinor.R
import uk.co.obrinor.databinding.ActivityChatBinding
import uk.co.obrinor.models.helpers.AccountType
import uk.co.obrinor.models.helpers.HiyaMessageModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.Loading
import uk.co.obrinor.models.helpers.base.Loading.LoadingStatus.HIDE
import uk.co.obrinor.models.helpers.base.Loading.LoadingStatus.SHOW
import uk.co.obrinor.models.helpers.base.PopupToDisplay
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.ui.BaseBroadcastReceiversActivity
import uk.co.obrinor.ui.driverSide.DriverSideActivity
import uk.co.obrinor.ui.otherUserProfiles.OtherUserProfileActivity
import uk.co.obrinor.ui.ownerSide.OwnerSideActivity
import uk.co.obrinor.utilities.KeyboardUtil
import uk.co.obrinor.utilities.NavigationUtils

class HiyaChatActivity :
    BaseBroadcastReceiversActivity(),
    MessagesInAThreadAdapter.OtherUserClickListener {

    /**
     * The viewModels() delegate scopes the view model to this activity, so its state survives
     * configuration changes.
     */
    private val viewModel: ChatActivityViewModel by viewModels()
    private lateinit var binding: ActivityChatBinding
    /**
     * Stays null until the first list of elements arrives. Both event handlers check it to choose
     * between creating the list and updating it.
     */
    private var messagesAdapter: MessagesInAThreadAdapter? = null

    /**
     * UI methods
     */

    private fun handleLoading(loadingEvent: Event<Loading>) {
        // When there is no content, nothing happens, so the loading view stays as it was.
        loadingEvent.getContentIfNotHandled()?.let {
            when (it.status) {
                SHOW -> {
                    // The loading text is resolved against the current resources before it is
                    // shown.
                    showLoading(TextToDisplay.getStringFromTextToDisplay(it.loadingMessage, resources))
                }

                HIDE -> {
                    hideLoading()
                }
            }
        }
    }

    private fun showLoading(textToDisplay: String?) {
        binding.chatActivityLoading.showHiyaLoading(textToDisplay)
    }

    private fun hideLoading() {
        binding.chatActivityLoading.hideHiyaLoading()
    }

    private fun handleSendButtonLoading(loadingEvent: Event<Loading>) {
        loadingEvent.getContentIfNotHandled()?.let {
            when (it.status) {
                SHOW -> {
                    showLoadingOnButton()
                }

                HIDE -> {
                    hideLoadingOnButton()
                }
            }
        }
    }

    private fun showLoadingOnButton() {
        // Disabling the button blocks a second send while one is in progress. It is enabled again
        // only when sendButtonLoadingLiveData delivers HIDE.
        binding.chatSendButton.isEnabled = false
        binding.chatSendButtonLoading.visibility = View.VISIBLE
    }

    private fun hideLoadingOnButton() {
        binding.chatSendButton.isEnabled = true
        // INVISIBLE, unlike GONE, keeps the spinner's space in the layout, so the send row does
        // not shift.
        binding.chatSendButtonLoading.visibility = View.INVISIBLE
    }

    private fun handleErrorTextToDisplay(errorMsgEvent: Event<PopupToDisplay>) {
        errorMsgEvent.getContentIfNotHandled()?.let {
            showErrorPopup(it)
        }
    }

    private fun handleOtherUserInChatEvent(othUserEvent: Event<OtherUserInChat>) {
        othUserEvent.getContentIfNotHandled()?.let {
            val name = it.getUsersFullName()
            // A null or blank name leaves the action bar's current title unchanged.
            if (!name.isNullOrBlank()) {
                supportActionBar?.title = name
            }
        }
    }

    private fun handleMessagesInThreadEvent(messagesInThreadEvent: Event<List<MessageListElement>>) {
        messagesInThreadEvent.getContentIfNotHandled()?.let {
            // The first list builds the adapter and the RecyclerView. Later lists are passed to
            // updateAdapter on the same adapter.
            if (messagesAdapter == null) {
                initialiseMessagesList(it)
            } else {
                messagesAdapter?.updateAdapter(it)
            }
        }
    }

    private fun handleNewMessageForDisplayEvent(newMessageEvent: Event<NewMessageForDisplay>) {
        newMessageEvent.getContentIfNotHandled()?.let {
            handleElementsOfNewMessage(it)
            // The typed text is cleared only when the view model sets this flag. Otherwise the
            // input keeps its text.
            if (it.clearWriteMessageSection) {
                clearWriteMessageSection()
            }
        }
    }

    private fun clearWriteMessageSection() {
        binding.chatTextInput.setText("")
    }

    private fun handleElementsOfNewMessage(newMessageForDisplay: NewMessageForDisplay) {
        val newMessageElements = newMessageForDisplay.elementsOfNewMessage
        // If an adapter exists, the flag picks either updating a message already shown or
        // appending new elements. With no adapter yet, these elements become the first list. In
        // every case the list then scrolls to the newest item.
        messagesAdapter?.run {
            if (newMessageForDisplay.updateAnExistingMessage) {
                updateNewMessageReceivedToShowImages(newMessageElements)
            } else {
                addElementsOfNewMessage(newMessageElements)
            }
        } ?: run {
            initialiseMessagesList(newMessageElements)
        }
        scrollToNewestItem()
    }

    /**
     * Lifecycle & listener methods
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(window) {
            // Android requires requestFeature before any content is set, so this must run before
            // setContentView.
            requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
            enterTransition = Fade()
        }
        binding = ActivityChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpToolbar()

        // The callback is created enabled, so every Back press goes to ChatOnBackPressedCallback
        // and not to the default finish.
        onBackPressedDispatcher.addCallback(ChatOnBackPressedCallback())

        // Each observer uses this activity as its lifecycle owner, so events are delivered only
        // while the activity is at least started.
        viewModel.loadingLiveData.observe(
            this
        ) {
            handleLoading(it)
        }

        viewModel.sendButtonLoadingLiveData.observe(
            this
        ) {
            handleSendButtonLoading(it)
        }

        viewModel.errorMessageLiveData.observe(
            this
        ) {
            handleErrorTextToDisplay(it)
        }

        viewModel.otherUserDetailsEventLiveData.observe(
            this
        ) {
            handleOtherUserInChatEvent(it)
        }

        viewModel.messagesInThreadEventLiveData.observe(
            this
        ) {
            handleMessagesInThreadEvent(it)
        }

        viewModel.newMessageEventLiveData.observe(
            this
        ) {
            handleNewMessageForDisplayEvent(it)
        }

        // All three setup calls read the same launch extras. Each one accepts null extras and
        // passes nulls on to the view model.
        setUpMyUser(intent.extras)

        updateOtherUserInChat(intent.extras)

        updateThreadId(intent.extras)

        setupMessagingBroadcastReceiver()
        setupListeners()
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs after onCreate, so the thread loads on first display and again on
        // each return. The result arrives through messagesInThreadEventLiveData.
        viewModel.getMessagesInThread()
    }

    private fun setUpToolbar() : Toolbar {
        setSupportActionBar(binding.chatToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The navigation icon goes through the dispatcher, so it takes the same path as a system
        // Back. A tap anywhere else on the toolbar opens the other user's profile.
        return binding.chatToolbar.also {
            it.setNavigationOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }

            it.setOnClickListener {
                onUsersNameClick()
            }
        }
    }

    private fun setupListeners() {
        with(binding) {
            chatSendButton.setOnClickListener {
                onSendButtonClick()
            }
        }
    }

    private fun updateOtherUserInChat(extras: Bundle?) {
        // Checking for the key first tells "absent" (null) apart from false, because getBoolean
        // returns false for a missing key.
        val isOwner : Boolean? = if(extras != null && extras.containsKey(EXTRA_OTHER_USER_IS_OWNER)) {
            extras.getBoolean(EXTRA_OTHER_USER_IS_OWNER)
        } else {
            null
        }

        // getLong returns 0 for a missing key. So, unlike the thread id, a missing other-user id
        // reaches the view model as 0 and not null, whenever extras exist.
        val otherUserId = extras?.getLong(EXTRA_OTHER_USER_ID)
        val otherUserFirstName = extras?.getString(EXTRA_OTHER_USER_FIRST_NAME)
        val otherUserLastName = extras?.getString(EXTRA_OTHER_USER_LAST_NAME)
        val otherUserPicUrl = extras?.getString(EXTRA_OTHER_USER_PIC_URL)

        viewModel.updateOtherUserInChatFromExtra(
            otherUserId,
            otherUserFirstName,
            otherUserLastName,
            otherUserPicUrl,
            isOwner
        )
    }

    private fun updateThreadId(extras: Bundle?) {
        val threadId = extras?.run {
            // The key check makes a missing thread id null instead of the 0 that getLong would
            // return.
            if(this.containsKey(EXTRA_THREAD_ID)) {
                this.getLong(EXTRA_THREAD_ID)
            } else {
                null
            }
        }
        viewModel.updateThreadIdFromExtras(threadId)
    }

    override fun onUserVerified() {}

    /**
     * Listener / extra methods
     */
    override fun onNewChatMessageReceived(messageModel: HiyaMessageModel, messageId: String?) {
        // The broadcast receiver in the base activity delivers the message here, and the view
        // model decides how it appears through newMessageEventLiveData.
        viewModel.onNewChatMessageReceived(messageModel, messageId)
    }

    override fun onNewCustomerServiceMessageReceived() {}

    private fun setUpMyUser(extras: Bundle?) {
        val picUrl = extras?.run {
            if(this.containsKey(EXTRA_MY_USER_PIC_URL)) {
                this.getString(EXTRA_MY_USER_PIC_URL)
            } else {
                null
            }
        }
        viewModel.setUpMyUser(picUrl)
    }

    override fun onUserClick() {
        // Called by the adapter when a user is tapped. It behaves the same as a tap on the toolbar
        // name. Nothing happens while the other user or the id is null.
        viewModel.otherUserInChat?.let {
            it.id?.let {  otherId -> navigateToUserProfileScreen(otherId.toLong()) }
        }
    }

    private fun onUsersNameClick() {
        viewModel.otherUserInChat?.let {
            it.id?.let {  otherId -> navigateToUserProfileScreen(otherId.toLong()) }
        }
    }

    private fun navigateToUserProfileScreen(userId: Long) {
        val extras = Bundle().apply {
            putLong("extraUserRef", userId)
            // If the other user's owner flag is unknown, the profile screen is told the user is an
            // owner.
            putBoolean(OtherUserProfileActivity.EXTRA_OTHER_USER_IS_OWNER, viewModel.otherUserInChat?.isOwner ?: true)
        }
        NavigationUtils.navigateWithScreenTransitionAnimations(
            from = this,
            to = OtherUserProfileActivity::class.java,
            bundle = extras
        )
    }

    private fun onSendButtonClick() {
        // The button is disabled right away, before the view model reports. The text is read as
        // typed, including empty text, and the view model decides what to do with it.
        showLoadingOnButton()
        KeyboardUtil.hideKeyboard(this)
        val message = binding.chatTextInput.text.toString()
        viewModel.sendMessage(message)
    }

    private fun initialiseMessagesList(messageElements: List<MessageListElement>) {
        initialiseMessagesAdapter(messageElements)
        messagesAdapter?.let {
            // Once the adapter exists, it is attached to the RecyclerView and the list jumps to
            // the newest message.
            setUpMessagesRecyclerView(it)
            scrollToNewestItem()
        } ?: run {
            // todo log event - did not initialise messages adapter
            showErrorPopup(
                PopupToDisplay(
                    primaryMessage = TextToDisplay(messageResourceId = R.string.error_message_general)
                )
            )
        }
    }

    private fun initialiseMessagesAdapter(messageElements: List<MessageListElement>) {
        val glide = Glide.with(this)
        // The current date-time is taken once, when the adapter is created. The adapter keeps this
        // value through all later updates.
        val myDateTime = LocalDateTime.now()
        messagesAdapter =
            MessagesInAThreadAdapter(
                listElements = messageElements,
                glideRequestManager = glide,
                userClickListener = this,
                presentDay = myDateTime
            )
    }

    private fun setUpMessagesRecyclerView(messagesAdapter: MessagesInAThreadAdapter) {
        binding.chatRecyclerView.apply {
            val newLayoutManager =
                LinearLayoutManager(this@HiyaChatActivity).also { it.stackFromEnd = true }
            layoutManager = newLayoutManager
            adapter = messagesAdapter
        }
    }

    private fun scrollToNewestItem() {
        val itemCount = binding.chatRecyclerView.adapter?.itemCount
        itemCount?.let {
            // Scrolls to the last position. For example, 5 items scroll to position 4. With 0
            // items, or no adapter, nothing scrolls.
            if (itemCount > 0) {
                binding.chatRecyclerView.scrollToPosition(it - 1)
            }
        }
    }

    private fun navigateToHomeActivityViaIntent() {
        val extras = bundleOf(
            "account_t" to AccountType.REGISTERED.toString()
        )

        // The user's own owner flag picks the home screen. The back stack is cleared and this
        // activity finishes, so Back cannot return to the chat.
        val cls = if (viewModel.isMyUserOwner()) OwnerSideActivity::class.java else DriverSideActivity::class.java
        NavigationUtils.navigateWithScreenTransitionAnimationsAndClearBackstack(
            from = this,
            to = cls,
            bundle = extras
        )
        finish()
    }

    private inner class ChatOnBackPressedCallback : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {
            // When no activity lies below the chat in its task, finishing would leave the task
            // empty, so the home screen is opened instead.
            if(isTaskRoot) {
                navigateToHomeActivityViaIntent()
            } else {
                finish()
            }
        }
    }

    /**
     * Keys that callers use to put values into the launch intent extras that this activity reads.
     */
    companion object {
        const val EXTRA_MY_USER_PIC_URL = "my_user_pic"

        const val EXTRA_OTHER_USER_PIC_URL = "other_user_pic"
        const val EXTRA_OTHER_USER_FIRST_NAME = "first_name"
        const val EXTRA_OTHER_USER_LAST_NAME = "last_name"
        const val EXTRA_OTHER_USER_ID = "other_user_id"
        const val EXTRA_OTHER_USER_IS_OWNER = "other_user_is_owner"

        const val EXTRA_THREAD_ID = "thread_id"
        const val EXTRA_FIRST_MESSAGE = "first_message"
    }
}
