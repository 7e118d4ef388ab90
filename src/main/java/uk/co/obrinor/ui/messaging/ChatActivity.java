/*
 * Runs a chat screen with one other user. It works out the signed-in user and reads the thread,
 * names and other user from the launching intent. It then loads the thread's messages into a list
 * and sends new ones through one of two API calls. Start-up is ordered: onCreate fetches the user
 * details, and their observer builds the adapter and, when a thread id is known, requests the
 * messages; onResume requests them again whenever the thread id is non-zero. Pushed messages for
 * the open thread are appended to the shared message list and followed by a seen-status update.
 * Every observer goes into one container, which is disposed in onDestroy and replaced in
 * onCreateView if already disposed.
 */
package uk.co.obrinor.ui.messaging;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ar.b_2;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import uk.co.obrinor.AppController;
import uk.co.obrinor.R;
import uk.co.obrinor.models.User;
import uk.co.obrinor.models.exceptions.ObrinorApiException;
import uk.co.obrinor.models.helpers.AccountType;
import uk.co.obrinor.models.helpers.ImagesModel;
import uk.co.obrinor.models.helpers.MessageModel;
import uk.co.obrinor.models.requestModels.SendBookingMessageRequestModel;
import uk.co.obrinor.models.requestModels.SendMessageRequestModel;
import uk.co.obrinor.models.responseModels.GeneralResponseModel;
import uk.co.obrinor.repositories.MessageRepository;
import uk.co.obrinor.repositories.MessageRepositoryImpl;
import uk.co.obrinor.repositories.UserRepository;
import uk.co.obrinor.repositories.UserRepositoryImpl;
import uk.co.obrinor.ui.BaseBroadcastReceiversActivity;
import uk.co.obrinor.ui.driverSide.DriverSideActivity;
import uk.co.obrinor.ui.includes.HiyaLoadingBar;
import uk.co.obrinor.ui.otherUserProfiles.OtherUserProfileActivity;
import uk.co.obrinor.ui.ownerSide.OwnerSideActivity;
import uk.co.obrinor.utilities.HiyaExceptionUtilKt;
import uk.co.obrinor.utilities.KeyboardUtil;
import uk.co.obrinor.utilities.MyFunctions;
import uk.co.obrinor.utilities.NavigationUtils;
import uk.co.obrinor.utilities.Popups;
import uk.co.obrinor.utilities.ScreenTransitionType;

public class ChatActivity extends BaseBroadcastReceiversActivity implements MessagesOfThreadAdapter.UserClickListener {

    public static final String EXTRA_OTHER_USER_ID = "other_user_id";

    /**
     * A thread id of 0 or an absent one means the conversation has no thread yet; sending then
     * goes through sendBookingMessage to the other user instead of to a thread.
     */
    public static final String EXTRA_THREAD_ID = "thread_id";
    public static final String EXTRA_FIRST_NAME = "first_name";
    /**
     * Read only when the loaded thread comes back with no messages, to prefill the input box.
     */
    public static final String EXTRA_FIRST_MESSAGE = "first_message";
    public static final String EXTRA_LAST_NAME = "last_name";
    /**
     * Only written in this class: goBack puts the registered account type under this key when it
     * reopens a hub screen.
     */
    public static final String EXTRA_ACCOUNT_T = "account_t";
    /**
     * The value becomes otherUserImg, which setupAdapter hands to the adapter, so it has to be
     * read before the adapter is built.
     */
    public static final String EXTRA_USER_PIC = "user_pic";

    // Toolbar
    @BindView(R.id.chat_toolbar) Toolbar toolbar;
    // rv
    @BindView(R.id.activity_chat_rv)
    RecyclerView rv;
    // Message EditText
    @BindView(R.id.activity_chat_message_et) EditText messageEt;
    // Loading View
    @BindView(R.id.chat_activity_loading) HiyaLoadingBar loadingBar;

    // RvAdapter
    private MessagesOfThreadAdapter mAdapter;

    // Firebase Analytics
    FirebaseAnalytics mFirebaseAnalytics;

    // Global array of messages
    private ArrayList<MessageModel> mMessages;
    /**
     * 0 means no thread yet; set from the intent in setupToolbarAndValues and compared as text
     * with thread ids arriving from pushes.
     */
    private long threadId;
    /**
     * Signed-in user's profile image, filled by GetUserObserver just before it builds the adapter.
     */
    private ImagesModel userImg;
    /**
     * Holds every observer passed to addDisposable until onDestroy disposes it.
     */
    private b_2 compositeDisposable;
    /**
     * Created lazily by whichever of the message load or the seen-status update runs first.
     */
    private MessageRepository messageRepository;
    private UserRepository userRepository;

    // Localized Strings
    @BindString(R.string.toolbar_messaging_txt1)
    String messagesStr;
    @BindString(R.string.error_global)
    String globalErrorTitleStr;
    @BindString(R.string.error_global_msg)
    String globalErrorMsgStr;
    /**
     * Set when the screen was opened from a message notification without a name pair; it makes
     * goBack rebuild a hub screen and makes the loaded messages supply the toolbar name.
     */
    private boolean isPushReceived;
    /**
     * Boxed so null can mean unknown; filled from the intent or, failing that, from the first
     * message by someone other than the signed-in user. Sending a first message while it is still
     * null targets user id 0.
     */
    private Long otherUserId;
    private ChatActivity _this;
    private String otherUserImg;

    /**
     * Built at construction so addDisposable already works during the first calls from onCreate.
     */
    public ChatActivity() {
        compositeDisposable = new b_2();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_chat );
        _this = this;

        // Runs before fetchUserId, which uses the toolbar field.
        ButterKnife.a(this);

        // Created before fetchUserId, which subscribes to it at once.
        userRepository = new UserRepositoryImpl();

        // Setup FirebaseAnalytics
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Init ArrayList of messages
        mMessages = new ArrayList<>();
        // Init isPushReceived
        isPushReceived = false;
        // Setup broadcast receiver for pushes
        setupMessagingBroadcastReceiver();
        // Fetch user and set toolbar
        fetchUserId();
    }

    /**
     * If the container was already disposed, a new one replaces it, so observers added later are
     * held again.
     */
    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        if (compositeDisposable.isDisposed()) {
            compositeDisposable = new b_2();
        }
        return super.onCreateView(parent, name, context, attrs);
    }

    /**
     * Disposes the container holding every observer registered through addDisposable, before the
     * base class tears down.
     */
    @Override
    protected void onDestroy() {
        compositeDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public void onUserVerified() {
        // do nothing
    }

    @Override
    public void onNewCustomerServiceMessageReceived() {
        // do nothing
    }

    // Broadcast receiver from base class
    @Override
    public void onNewChatMessageReceived(@NonNull MessageModel message, String threadId) {
        // if notifiation received from different thread then do not proceed - return
        if (!String.valueOf(this.threadId).equals(threadId)) return;
        // Otherwise add to array and update adapter
        mMessages.add(message);
        // Update adapter
        if (mAdapter == null && AppController.getUserID() != 0) {
            // The adapter may not exist yet while the user fetch is pending; it is built here only
            // when a user id is already cached, otherwise the pushed message is kept only in
            // mMessages. Example: with thread 42 open, a push for "42" is added, while one for "7"
            // returns at the comparison above.
            setupAdapter(AppController.getUserID());
        }

        if (mAdapter != null) {
            mAdapter.updateAdapter(mMessages);
            rv.v1(mMessages.size() - 1);

            // Passes on the pushed thread id string, which the check above has already matched to
            // the numeric field.
            callUpdateSeenStatusRequest(threadId);
        }
    }

    /**
     * Opened from a notification as the only activity in its task: starts the owner or driver hub
     * with a flag telling it to open messaging, clearing the task. Otherwise the screen just
     * finishes.
     */
    private void goBack() {
        if (isPushReceived && isTaskRoot()) {
            Bundle bundle = new Bundle();
            bundle.putString(EXTRA_ACCOUNT_T, AccountType.REGISTERED.toString());
            bundle.putBoolean("open_messaging_from_notification", true);

            // The hub is chosen by the app-wide owner flag, the same flag onUserClick inverts for
            // the other user.
            if (AppController.getInstance().getIsOwnerHub()) {
                Intent ownerHub = new Intent(_this, OwnerSideActivity.class);
                ownerHub.putExtras(bundle);
                ownerHub.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                _this.startActivity(ownerHub);
            }
            else {
                Intent driverHub = new Intent(_this, DriverSideActivity.class);
                driverHub.putExtras(bundle);
                driverHub.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                _this.startActivity(driverHub);
                _this.finish();
            }
        }
        else {
            _this.finish();
        }
    }

    /**
     * Replacing the stored intent first lets setupToolbarAndValues read the new extras, which may
     * change threadId; onResume, which follows, reloads when it is non-zero.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        setupToolbarAndValues();
    }

    // Toolbar BACK pressed
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home (up) item is handled here; every other item goes to the base class.
        switch (item.getItemId()) {
            case android.R.id.home:
                goBack();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    // Back pressed unrelated to toolbar
    @Override
    public void onBackPressed() {
        goBack();
    }

    // Send CLICKED
    @OnClick public void onClick(View v) {
        // Empty text is ignored, but whitespace-only text is still sent.
        switch (v.getId()) {
            case R.id.activity_chat_send_btn:
                String message = messageEt.getText().toString();
                if (message.length() == 0) break;
                callSendMessageRequest(message);
                break;
            default:
                break;
        }
    }

    @Override
    public void onUserClick(long userId) {
        // Reached both from the adapter and from the toolbar click set in setupToolbarAndValues.
        Bundle bundle = new Bundle();
        bundle.putLong("extraUserRef", userId);
        bundle.putBoolean("extraOtherIsOwner", !AppController.getInstance().getIsOwnerHub()); // Other user... if user hub is owner, other is driver
        NavigationUtils.INSTANCE.navigateWithAnimation(this, OtherUserProfileActivity.class, ScreenTransitionType.NO_ANIMATION, bundle);
    }

    // Create send message request
    private void callSendMessageRequest(final String message) {
        // Both request bodies are built every time, but only one is sent: threadId 0 picks
        // sendBookingMessage to otherUserId, any other value sendMessage to the thread. Example:
        // threadId 0 and otherUserId 15 posts the text to user 15. Each call carries a header
        // value made of the token type, a space and the access token.
        if (MyFunctions.isConnected(_this)) {
            // Hide Keyboard
            KeyboardUtil.INSTANCE.hideKeyboard(this);
            // Show loading
            showLoading();
            SendMessageRequestModel sendingMessageModel = new SendMessageRequestModel();
            sendingMessageModel.setThread_id(this.threadId);
            sendingMessageModel.setBody(message);
            // A new conversation has no thread yet, so its first message is sent to the other user's id.
            SendBookingMessageRequestModel toUserModel = new SendBookingMessageRequestModel();
            toUserModel.setUser_id(otherUserId != null ? otherUserId : 0);
            toUserModel.setBody(message);
            // Setup API call
            Call<GeneralResponseModel> sendMessageCaller = threadId == 0
                    ? AppController.getApiService().sendBookingMessage(AppController.getInstance().getTokenType() + " " + AppController.getInstance().getAccessToken(), toUserModel)
                    : AppController.getApiService().sendMessage(AppController.getInstance().getTokenType() + " " + AppController.getInstance().getAccessToken(), sendingMessageModel);
            sendMessageCaller.enqueue(new Callback<GeneralResponseModel>() {
                @Override
                public void onResponse(Call<GeneralResponseModel> call, Response<GeneralResponseModel> response) {
                    // Hide progressBar
                    hideLoading();
                    // Check for error
                    if (!response.isSuccessful() || !response.body().isSuccess()) {
                        // An HTTP error and a body whose success flag is false both show the
                        // generic message; no server error text is read here.
                        showErrorPopup(null);
                        return;
                    }
                    // Success - append message to the list
                    MessageModel m = new MessageModel();
                    m.setBody(message);
                    m.setCreated_at(new Date());
                    // Same lazy adapter creation as for pushes, in case the user fetch has not
                    // returned yet.
                    if (mAdapter == null && AppController.getUserID() != 0) {
                        setupAdapter(AppController.getUserID());
                    }

                    // Add message and reload the list
                    if (mAdapter != null) {
                        // The sent message, stamped with the current time, goes to the adapter
                        // alone.
                        mAdapter.addMessage(m);
                    }
                    // The input is cleared only on success, so after a failure the typed text
                    // stays for another try.
                    messageEt.setText("");
                    rv.v1(mMessages.size() - 1);
                }

                @Override
                public void onFailure(Call<GeneralResponseModel> call, Throwable t) {
                    // Transport or conversion failures are reported and logged as errors, then the
                    // same generic popup is shown.
                    HiyaExceptionUtilKt.reportException(t);
                    MyFunctions.printLog("ChatActivity.java - callSendMessageRequest", t.getLocalizedMessage(), true);
                    // Hide progressBar
                    hideLoading();
                    // Show popup
                    showErrorPopup(null);
                }
            });
        } else {
            // no internet
            MyFunctions.enableConnection(_this);
        }
    }

    /**
     * When a user id was already cached, the thread id is set by this point, so this load and the
     * one started by GetUserObserver both run.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (threadId != 0) {
            // Task for getting message in the background
            callGetMessagesOfThreadRequest();
        }
    }

    // Perform a get request
    private void callGetMessagesOfThreadRequest() {
        // Offline, no request is made and enableConnection is called instead, as in the other
        // request methods.
        if (MyFunctions.isConnected(_this)) {

            // Hide Keyboard
            KeyboardUtil.INSTANCE.hideKeyboard(this);

            if (messageRepository == null) {
                messageRepository = new MessageRepositoryImpl(AppController.getApiService());
            }

            MessagesInThreadObserver messagesInThreadObserver = new MessagesInThreadObserver();
            // Registered before subscribing, so disposing the container in onDestroy also covers
            // this request.
            addDisposable(messagesInThreadObserver);

            // Show progress bar
            showLoading();
            messageRepository.getMessagesInThread(threadId)
                    .S(wr.a_2.c())
                    .K(zq.a_2.a())
                    .a(messagesInThreadObserver);

        } else {
            // no internet
            MyFunctions.enableConnection(_this);
        }
    }

    private void addDisposable(ar.c_2 disposable) {
        compositeDisposable.a(disposable);
    }

    // Setup adapter and layout
    private void setupAdapter(long userId) {
        // Each call swaps in a new, empty adapter; content arrives later through updateAdapter or
        // addMessage. The two image values are passed as they stand now, so they must already be
        // set.
        mAdapter = new MessagesOfThreadAdapter(new ArrayList<MessageModel>(), otherUserImg, userImg, com.bumptech.glide.b_2.v(this), this, userId, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.O2(true);
        rv.setLayoutManager(layoutManager);

        rv.setAdapter(mAdapter);

        rv.setItemAnimator(new androidx.recyclerview.widget.g_2());
    }

    // Setup action bar
    private void setupToolbarAndValues() {
        // Returns before reading any extras when no action bar has been set, so
        // setSupportActionBar must come first, as both callers do.
        androidx.appcompat.app.a_2 actionBar = getSupportActionBar();
        if (actionBar == null) return;

        actionBar.v(true);
        Bundle args = getIntent().getExtras();
        // set thread id if available
        if (args != null && args.containsKey(EXTRA_THREAD_ID)) {
            threadId = args.getLong(EXTRA_THREAD_ID);
        }

        // Three cases, in order: with both names, the name pair goes to the action bar; otherwise
        // a thread id plus the notification marker marks a push launch, leaving the name to the
        // message observer; otherwise threadId is forced to 0 and the generic string is used.
        // Example: extras holding only thread_id 42 reach the last case, so threadId becomes 0.
        if (args != null && args.containsKey(EXTRA_FIRST_NAME) && args.containsKey(EXTRA_LAST_NAME)) {
            actionBar.C(args.getString(EXTRA_FIRST_NAME) + " " + args.getString(EXTRA_LAST_NAME));
        } else if (args != null && args.containsKey(EXTRA_THREAD_ID) && args.containsKey("open_messaging_from_notification")) {
            // APP opened by tapping on message push.
            threadId = args.getLong(EXTRA_THREAD_ID);
            isPushReceived = true;
        }
        // is new message? set title "Messages"
        else {
            threadId = 0;
            actionBar.C(messagesStr);
        }

        if (args != null && args.containsKey(EXTRA_USER_PIC)) {
            otherUserImg = args.getString(EXTRA_USER_PIC);
            actionBar.A("");
        }

        // An id in the extras replaces any earlier value, including one found from messages.
        if (args != null && args.containsKey(EXTRA_OTHER_USER_ID)) {
            otherUserId = args.getLong(EXTRA_OTHER_USER_ID);
        }

        // OnClick to direct user to profile
        toolbar.setOnClickListener(v -> {
            // Checked at click time, so an id found later from the loaded messages still opens the
            // profile.
            if (otherUserId != null) {
                onUserClick(otherUserId);
            }
        });
    }

    // Hide loading
    private void hideLoading() {
        // Guards against a null binding field, which ChatActivity_ViewBinding.unbind leaves
        // behind.
        if (loadingBar != null) {
            loadingBar.hideHiyaLoading();
        }
    }

    // Show loading
    private void showLoading() {
        if (loadingBar != null) {
            loadingBar.showHiyaLoading(null);
        }
    }

    // Show Popup with info
    private void showErrorPopup(String msg) {

        // Use default clientMessage
        if (msg == null || msg.isEmpty()) {
            // A null or empty message falls back to the generic text; the title is always the
            // generic one.
            msg = globalErrorMsgStr;
        }

        // Only a dismissing positive action is given; the negative action is null.
        Popups.showPopupPosNegAction(
                _this,
                "WARNING",
                globalErrorTitleStr,
                msg,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                },
                null);
    }

    // Update seen status of the thread on server
    private void callUpdateSeenStatusRequest(String threadId) {
        // Sends both the numeric thread field and the pushed thread id string; the result is only
        // logged.
        if (messageRepository == null) {
            messageRepository = new MessageRepositoryImpl(AppController.getApiService());
        }

        UpdateSeenStatusObserver updateSeenStatusObserver = new UpdateSeenStatusObserver();
        addDisposable(updateSeenStatusObserver);

        messageRepository.updateLastSeenMessage(this.threadId, threadId)
                .S(wr.a_2.c())
                .K(zq.a_2.a())
                .a(updateSeenStatusObserver);
    }

    // Fetches user and fills in required details
    private void fetchUserId() {
        // With a cached user id the toolbar is set up here and the observer skips that step; with
        // id 0 the observer stores the fetched id and does the setup. The details are fetched
        // either way, because they supply the profile image and start the adapter and message
        // load. Offline, neither happens.
        boolean updateUserIdRequired = true;
        if (AppController.getUserID() != 0) {
            updateUserIdRequired = false;
            // Setup action bar
            setSupportActionBar(toolbar);
            // Set toolbar and args
            setupToolbarAndValues();
        }

        if (MyFunctions.isConnected(this)) {
            GetUserObserver getUserObserver = new GetUserObserver(updateUserIdRequired);
            addDisposable(getUserObserver);

            userRepository.getUserDetails()
                    .S(wr.a_2.c())
                    .K(zq.a_2.a())
                    .a(getUserObserver);

        } else {
            MyFunctions.enableConnection(this);
        }
    }

    // Refreshes other user id if its null and message does not belong to user in app
    private void updateOtherUserId(ArrayList<MessageModel> arrayMessage) {
        // Takes the first sender that is non-null, non-zero and not the signed-in user. Example:
        // senders 0, 9 (self) and 15 give 15. Nothing changes when the id is known, the user id is
        // 0 or the list is empty.
        if (otherUserId == null && AppController.getUserID() != 0 && arrayMessage.size() > 0) {
            for (MessageModel m : arrayMessage) {
                if (m.getSender() == null || m.getSender().getId() == 0 || m.getSender().getId() == AppController.getUserID()) {
                    continue;
                }

                otherUserId = m.getSender().getId();
                break;
            }
        }
    }

    // Get messages of thread
    class MessagesInThreadObserver extends io.reactivex.observers.f_2<ArrayList<MessageModel>> {

        /**
         * Error text, in order of preference: the API error parsed from an HTTP error body, then
         * the error of a thrown ObrinorApiException, else the generic message.
         */
        @Override
        public void onError(Throwable e) {
            HiyaExceptionUtilKt.reportException(e);
            hideLoading();

            String errorMessage = globalErrorMsgStr;
            if (e instanceof HttpException) {
                ObrinorApiException obrinorApiException = HiyaExceptionUtilKt.extractHiyaApiException((HttpException) e);
                if (obrinorApiException != null && obrinorApiException.getError() != null) {
                    errorMessage = obrinorApiException.getError();
                }
            }
            else if (e instanceof ObrinorApiException) {
                final ObrinorApiException hiyaException = (ObrinorApiException) e;
                if (hiyaException.getError() != null) {
                    errorMessage = hiyaException.getError();
                }
            }

            showErrorPopup(errorMessage);
        }

        @Override
        public void onSuccess(ArrayList<MessageModel> arrayMessagesData) {
            // An empty list leaves mMessages and the adapter as they were and only prefills the
            // input with the first-message extra, which may be absent.
            hideLoading();
            // If list of messages is empty, then just set first_message on et.
            if (arrayMessagesData.size() == 0) {
                if (getIntent() != null && getIntent().getExtras() != null) {
                    // Set message on messageEt
                    String message = getIntent().getExtras().getString(EXTRA_FIRST_MESSAGE);
                    messageEt.setText(message);
                }
                return;
            }

            // The server list replaces mMessages, so messages added from pushes before this come
            // from the server copy from now on.
            mMessages = arrayMessagesData;
            if (mMessages.size() <= 0) {
                return;
            }

            // Update other user ID if empty
            if (otherUserId == null) {
                updateOtherUserId(arrayMessagesData);
            }

            if (mAdapter == null && AppController.getUserID() != 0) {
                setupAdapter(AppController.getUserID());
            }

            // Update adapter and scroll to last message
            if (mAdapter != null) {
                mAdapter.updateAdapter(mMessages);
                rv.v1(mMessages.size() - 1);
            }

            // Push received, update toolbar title
            if (isPushReceived) {
                // The title comes from the sender of the newest message written by someone else.
                for (int i = mMessages.size() - 1; i >= 0; i--) {
                    MessageModel lastMessage = mMessages.get(i);
                    // Messages with no sender or from the signed-in user are skipped; if every
                    // message is, the name stays unchanged.
                    if (lastMessage.getSender() == null || lastMessage.getSender().getId() == AppController.getUserID()) {
                        continue;
                    }
                    String fullName = lastMessage.getSender().getFirst_name() + " " + lastMessage.getSender().getLast_name();
                    getSupportActionBar().C(fullName);
                    break;
                }
            }
        }
    }

    /**
     * The result body is not used; success is only logged, and a failure is reported and logged as
     * an error.
     */
    class UpdateSeenStatusObserver extends io.reactivex.observers.f_2<ArrayList<MessageModel>> {

        @Override
        public void onSuccess(ArrayList<MessageModel> messageModels) {
            MyFunctions.printLog("ChatActivity.java - callUpdateSeenStatusRequest", "SEEN STATUS UPDATED", false);
        }

        @Override
        public void onError(Throwable e) {
            HiyaExceptionUtilKt.reportException(e);
            MyFunctions.printLog("ChatActivity.java - callUpdateSeenStatusRequest", "Error from server", true);
        }
    }

    /**
     * Carries the flag decided in fetchUserId, so setup already done there is not repeated.
     */
    class GetUserObserver extends io.reactivex.observers.f_2<User> {

        private boolean updateUserIdRequired;

        GetUserObserver(boolean updateUserIdRequired) {
            this.updateUserIdRequired = updateUserIdRequired;
        }

        @Override
        public void onSuccess(User user) {
            // Only when the id was unknown: store it, then set up the toolbar, which reads the
            // intent extras and so sets the thread id checked below.
            if (updateUserIdRequired) {
                // Update userID
                AppController.getInstance().setUserID(user.getId());

                // Setup action bar again
                setSupportActionBar(toolbar);

                // Set toolbar and args
                setupToolbarAndValues();
            }

            // Active user image
            userImg = user.getProfile_image();

            // Setup adapter
            setupAdapter(user.getId());

            // Task for getting message in the background
            if (threadId != 0) {
                // threadId has been set by setupToolbarAndValues by now, through one of the two
                // paths.
                callGetMessagesOfThreadRequest();
            }
        }

        /**
         * On failure this path builds no adapter and loads no messages; only the error report and
         * the analytics call named chatScreen_fetch_user_error follow.
         */
        @Override
        public void onError(Throwable e) {
            HiyaExceptionUtilKt.reportException(e);
            mFirebaseAnalytics.a("chatScreen_fetch_user_error", null);
        }
    }
}
