package uk.co.obrinor.firebase

import android.app.ActivityManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import io.intercom.android.sdk.push.IntercomPushClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import java.util.Date
import uk.co.obrinor.AppController
import uk.co.obrinor.R
import uk.co.obrinor.mappers.convertToNotificationType
import uk.co.obrinor.models.helpers.AccountType
import uk.co.obrinor.models.responseModels.GeneralResponseModel
import uk.co.obrinor.repositories.FirebaseRepositoryImpl
import uk.co.obrinor.ui.driverSide.DriverSideActivity
import uk.co.obrinor.ui.findMeACar.DriverOpportunityActivity
import uk.co.obrinor.ui.findMeACar.OwnerOpportunityActivity
import uk.co.obrinor.ui.messaging.HiyaChatActivity
import uk.co.obrinor.ui.ownerSide.OwnerSideActivity
import uk.co.obrinor.ui.splashScreen.IntroActivity
import uk.co.obrinor.utilities.MyFunctions
import uk.co.obrinor.utilities.reportException

/**
 *  The class that receives the
 *  Firebase Cloud Messaging.
 *  It will create a notification
 *  for the user.
 */
class ObriNorFirebaseMessagingService: FirebaseMessagingService() {
    /**
     * DATA_KEY_* names are keys read from the FCM data payload. EXTRA_* names are keys written
     * into intents and broadcasts. Some share a string value, such as "message_id" and "body",
     * because they live in different maps.
     */
    companion object {
        const val DATA_KEY_BOOKING_REF = "booking_ref"
        const val DATA_KEY_MESSAGE_THREAD_ID = "message_thread_id"
        const val DATA_KEY_MESSAGE_ID = "message_id"
        const val DATA_KEY_MESSAGE_CREATED_AT = "created_at"
        const val DATA_KEY_BODY = "body"
        const val DATA_KEY_TITLE = "title"
        const val DATA_KEY_ROLE_TYPE = "role"
        const val DATA_KEY_NOTIFICATION_TYPE = "notification_type"
        /**
         * Accepted as an alternative spelling of the notification type key.
         */
        const val DATA_KEY_NOTIFICATION_TYPE_WITH_SPELLING_MISTAKE = "notfication_type"
        const val EXTRA_BOOKING_REF = "extra_booking_ref"
        const val EXTRA_KEY_NOTIFICATION_TYPE_STRING = "extra_key_notification_type"
        const val EXTRA_KEY_MESSAGE_THREAD_ID = "thread_id"
        const val EXTRA_KEY_MESSAGE_ID_OF_MESSAGE = "message_id"
        const val EXTRA_KEY_MESSAGE_BODY = "body"
        const val EXTRA_KEY_MESSAGE_CREATED_AT = "created_at"
        const val EXTRA_ROLE_TYPE =  "role"
        /**
         * Every builder below sets this extra to "REGISTERED".
         */
        const val EXTRA_KEY_ACCOUNT_TYPE = "account_t"
        const val EXTRA_KEY_OPEN_MESSAGING_FROM_NOTIFICATION = "open_messaging_from_notification"
    }

    /**
     * One client is created per service instance and reused for every received message.
     */
    private val intercomPushClient: IntercomPushClient = IntercomPushClient()
    private var compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Receives the result of registering an FCM token with the server. The token is captured at
     * construction so that it can be stored once the server confirms.
     */
    inner class RegisterFcmObserver(private val fcmToken: String): DisposableSingleObserver<GeneralResponseModel>() {
        override fun onSuccess(response: GeneralResponseModel) {
            if (response.isSuccess) {
                MyFunctions.printLog("------FCM------", "Registration to server: COMPLETED", false)
                // The token is stored locally only after the server reports success. A server-side
                // failure or an error leaves the stored token unchanged.
                AppController.getInstance().setFCMToken(fcmToken)
            } else {
                MyFunctions.printLog("------FCM------","Registration to server: FAILED - Server error", true)
            }
        }

        override fun onError(e: Throwable) {
            reportException(e)
            MyFunctions.printLog("------FCM------","Registration to server: FAILED - Server error", true)
        }
    }

    /**
     * Every registration observer is tracked here so that onDestroy can cancel it.
     */
    private fun addDisposable(d: Disposable) {
        compositeDisposable.add(d)
    }

    // onDestroy event, release all disposables
    override fun onDestroy() {
        // Disposing before super cancels any pending registration call, so the observer callbacks
        // cannot run after the service is destroyed.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Incoming messages are logged before any routing, so Intercom pushes are logged too.
        super.onMessageReceived(remoteMessage)

        // log remote message
        logRemoteMessage(remoteMessage)

        // map data
        val data = remoteMessage.data

        // check if message is Intercom message
        if (intercomPushClient.isIntercomPush(data)) {
            intercomPushClient.handlePush(application, data) // Intercom message will be handled like this
            // The Intercom SDK builds its own notification. The broadcast is sent only in the
            // foreground so an open screen can refresh, and the return keeps Intercom pushes out
            // of the routing below.
            if (isAppInForeground()) sendBroadcastForNewCustomerServiceMessage()
            return // leave function
        }

        // get notification type
        var notificationTypeString = data[DATA_KEY_NOTIFICATION_TYPE]
        // The correctly spelled key wins when both are present; the misspelled key is read only as
        // a fallback. If neither key is present, notificationType stays null and the message falls
        // through to the else branch below.
        if (notificationTypeString == null) notificationTypeString = data[DATA_KEY_NOTIFICATION_TYPE_WITH_SPELLING_MISTAKE]
        val notificationType = notificationTypeString?.convertToNotificationType()

        // decide what function should be performed
        when (notificationType) {
            HiyaNotificationType.NEW_MESSAGE -> {
                // When the app is in the foreground, no system notification is shown; the open UI
                // receives the message only through the local broadcast. When it is in the
                // background, only the notification is created.
                if (isAppInForeground()) sendBroadcastForNewMessage(data)
                else createNotificationForNewMessage(data, remoteMessage)
            }
            // These reminder types can target either side, so the role in the payload chooses
            // which activity opens.
            HiyaNotificationType.DROPOFF_REMINDER,
            HiyaNotificationType.BOOKING_START_REMINDER,
            HiyaNotificationType.BOOKING_DROPOFF,
            HiyaNotificationType.PICKUP_NOTIFICATION,
            HiyaNotificationType.BOOKING_REVIEW_REMINDER -> createNotificationForBookingForBoth(
                map = data,
                message = remoteMessage,
                type = notificationType
            )
            HiyaNotificationType.NEW_OPPORTUNITY -> createNotificationForNewOpportunity(data, remoteMessage)
            // Offers go to the driver side; opportunities, on the line above, go to the owner
            // side.
            HiyaNotificationType.NEW_OFFER -> createNotificationForNewOffer(data, remoteMessage)
            HiyaNotificationType.FIRST_QUICKSTART_BOOKING -> createNotificationForFirstQuickstartBookings(remoteMessage)
            // These types always open the owner side, whatever role the payload carries.
            HiyaNotificationType.BOOKING_REQUEST,
            HiyaNotificationType.BOOKING_REQUEST_EXPIRED_OWNER,
            HiyaNotificationType.BOOKING_ACCEPTED_OWNER,
            HiyaNotificationType.BOOKING_REMINDER ->
                createNotificationForOpeningOwnerBookingList(
                    map = data,
                    message = remoteMessage,
                    type = notificationType
                )
            // These types always open the driver side, whatever role the payload carries.
            HiyaNotificationType.BOOKING_REQUEST_EXPIRED_DRIVER,
            HiyaNotificationType.BOOKING_REQUEST_DECLINED,
            HiyaNotificationType.BOOKING_ACCEPTED,
            HiyaNotificationType.BOOKING_EXTENDED ->
                createNotificationForOpeningDriverBooking(
                    map = data,
                    message = remoteMessage,
                    type = notificationType
                )
            // Referrals open IntroActivity regardless of role.
            HiyaNotificationType.REFERRALS -> createNotificationForReferrals(remoteMessage)
            HiyaNotificationType.DRIVER_ACCOUNT_VERIFIED -> {
                // For a verified driver, the notification is posted first and the user-details
                // refresh is requested second; the else branch does the same two steps in the
                // reverse order.
                createGenericNotification(data, remoteMessage)
                if (isAppInForeground()) sendBroadcastGetUserDetails()
            }
            else -> {
                // Unknown or missing types still produce a generic notification, and a foreground
                // app is also asked to reload user details.
                if (isAppInForeground()) sendBroadcastGetUserDetails()
                createGenericNotification(data, remoteMessage)
            }
        }
    }

    /**
     *  Checks if app is in foreground
     */
    private fun isAppInForeground(): Boolean {
        val appProcessInfo = ActivityManager.RunningAppProcessInfo()
        // getMyMemoryState fills the passed object in place for this process; its return value is
        // not used.
        ActivityManager.getMyMemoryState(appProcessInfo)
        // Only exact IMPORTANCE_FOREGROUND counts. Every lower importance, including a visible but
        // not focused activity, is treated as background.
        return appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }

    /**
     *  Will be called if the instance id token is updated.
     *  The token is only registered when the user is logged in.
     *
     * @param firebaseToken the Firebase Token
     *
     */
    override fun onNewToken(firebaseToken:String) {
        super.onNewToken(firebaseToken)
        MyFunctions.printLog("------FCM------","onNewToken() called", false)
        // The token is forwarded only when both the token type and the access token are non-empty.
        // Otherwise it is dropped here, and neither the server nor Intercom receives it.
        if (AppController.getInstance().tokenType != "" && AppController.getInstance().accessToken != "") {
            sendFirebaseTokenToServer(firebaseToken)
            updateIntercomWithFirebaseToken(firebaseToken)
        }
    }

    /**
     *  Creates and displays a notification.
     */
    private fun createNotification(
        id: Int? = null,
        channel: FirebaseNotificationChannel,
        message: RemoteMessage,
        intent: PendingIntent? = null
    ) {
        // setup notification manager
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // check if app notifications is enabled
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // areNotificationsEnabled exists only from API 24. Below that the check is skipped and
            // notify is always attempted.
            if (!notificationManager.areNotificationsEnabled()) return
        }

        // map data
        val map = message.data

        // get title text
        var title = message.notification?.title
        // A title in the notification payload takes precedence over the data payload title.
        if (title == null) title = map[DATA_KEY_TITLE]

        // get message text
        var body = message.notification?.body
        // The body follows the same precedence: notification payload first, then the data key.
        if (body == null) body = map[DATA_KEY_BODY]

        // only show notification if text exists
        if (title != null || body != null) {
            // init builder
            val builder = NotificationCompat.Builder(this, channel.channelName)
                .setSmallIcon(R.drawable.ic_notification)
                .setStyle(NotificationCompat.BigTextStyle())
                .setAutoCancel(true)

            // add contentTitle
            if (title != null) builder.setContentTitle(title)

            // add contentText
            if (body != null) builder.setContentText(body)

            // Without a content intent, the notification opens nothing when tapped.
            if (intent != null) builder.setContentIntent(intent)

            // create a unique id for the notification
            val notificationId: Int = id ?: generateIdForNotification()

            // send the notification to the notification manager
            notificationManager.notify(notificationId, builder.build())
        }
    }

    /** -----------------------------
     *
     *          NOTIFICATIONS
     *
     *  -----------------------------
     */

    /**
     *  Creates a normal notification.
     */
    private fun createGenericNotification(map: Map<String, String>?, message: RemoteMessage) {
        // create a unique id for the notification
        val notificationId = generateIdForNotification()

        // check if owner or driver role
        val role = map?.get(DATA_KEY_ROLE_TYPE)
        // Roles match exactly "owner" or "driver". Any other value, or a missing role, opens
        // IntroActivity.
        val intent = if (role == "owner") {
            Intent(this, OwnerSideActivity::class.java)
        } else if (role == "driver") {
            Intent(this, DriverSideActivity::class.java)
        } else {
            Intent(this, IntroActivity::class.java)
        }

        // add the account type
        intent.putExtra(EXTRA_KEY_ACCOUNT_TYPE, "REGISTERED")

        // set the pending intent
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_ONE_SHOT
        val contentIntent = PendingIntent.getActivity(this, notificationId, intent, flags)

        // send notification
        createNotification(
            id = notificationId,
            channel = FirebaseNotificationChannel.GENERAL_CHANNEL,
            message = message,
            intent = contentIntent
        )
    }

    /**
     *  Logs information about the notification.
     */
    private fun logRemoteMessage(message: RemoteMessage) {
        MyFunctions.printLog("------FCM------","Message From: ${message.from}", false)
        message.data.isNotEmpty().let {
            MyFunctions.printLog("------FCM------","Message data: ${message.data}", false)
        }
        message.notification?.body?.let {
            MyFunctions.printLog("------FCM------","Message Notification: $it", false)
        }
    }


    /**
     *  This method sends information to the server
     *  that this instance of the application is available
     *  to receive FCM requests.
     *
     *  @param firebaseToken the Firebase Cloud Messaging Id Token
     */
    private fun sendFirebaseTokenToServer(firebaseToken: String) {
        // create observer
        val registerFcmObserver = RegisterFcmObserver(firebaseToken)

        // add observer to disposables
        addDisposable(registerFcmObserver)

        // create repository
        val firebaseRepository = FirebaseRepositoryImpl(AppController.getApiService())

        // send codes to API
        firebaseRepository.registerFirebaseCloudMessaging(firebaseToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(registerFcmObserver)
    }

    /**
     *  Updates the Intercom App with the Firebase
     *  Cloud Messaging push token.
     *
     *  @param firebaseToken the App's Firebase Token
     */
    private fun updateIntercomWithFirebaseToken(firebaseToken: String) {
        // update intercom
        val intercomPushClient = IntercomPushClient()
        // A new client is created for each token update rather than reusing the instance field.
        intercomPushClient.sendTokenToIntercom(application, firebaseToken)

    }

    /**
     *  Generates an Id based on the
     *  current time in milliseconds.
     *
     *  @return id for the notification
     */
    private fun generateIdForNotification(): Int {
        // The input is the current epoch time in milliseconds.
        return (Date().time % Int.MAX_VALUE).toInt()
    }

    /**
     *  Creates a notification for when a new
     *  message is sent.
     */
    private fun createNotificationForNewMessage(map: Map<String, String>, message:RemoteMessage) {
        // get message thread
        val messageThreadId = map[DATA_KEY_MESSAGE_THREAD_ID]?.toLongOrNull()
        // Without a parseable thread id there is nothing to open, so a background message with a
        // missing or non-numeric thread id shows no notification at all.
        if (messageThreadId == null) return

        // get message id
        val messageId = map[DATA_KEY_MESSAGE_ID]?.toLongOrNull()

        // get message body
        val messageBody = map[DATA_KEY_BODY]

        // get role of sender
        val senderRole = map[DATA_KEY_ROLE_TYPE]

        // set bundle info
        val bundle = Bundle()
        // The thread id is the only required extra; message id, body and role are added only when
        // present.
        bundle.putLong(EXTRA_KEY_MESSAGE_THREAD_ID, messageThreadId)
        if (messageId != null) bundle.putLong(EXTRA_KEY_MESSAGE_ID_OF_MESSAGE, messageId)
        if (messageBody != null) bundle.putString(EXTRA_KEY_MESSAGE_BODY, messageBody)
        if (senderRole != null) bundle.putString(EXTRA_ROLE_TYPE, senderRole)

        // create navigation intent
        val openMessagePageIntent = Intent(this, HiyaChatActivity::class.java)
        MyFunctions.printLog("------FCM------", "(status: alive)", false)
        // The flag tells HiyaChatActivity it was opened from a notification and not from in-app
        // navigation.
        openMessagePageIntent.putExtra(EXTRA_KEY_OPEN_MESSAGING_FROM_NOTIFICATION, true)
        openMessagePageIntent.putExtras(bundle)

        // set pending intent
        val pendingIntentFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_ONE_SHOT
        // The thread id serves as both the request code and the notification id, so a newer
        // message in the same thread replaces the earlier notification instead of stacking.
        // toInt() keeps only the low 32 bits of the Long id.
        val thisPendingIntent = PendingIntent.getActivity(this, messageThreadId.toInt(), openMessagePageIntent, pendingIntentFlag)

        // create notification
        createNotification(
            id = messageThreadId.toInt(),
            channel = FirebaseNotificationChannel.MESSAGE_CHANNEL,
            message = message,
            intent = thisPendingIntent
        )
    }

    // sends broadcast to the current active chat if this
    // user is waiting for new messages
    private fun sendBroadcastForNewMessage(map: Map<String, String>) {
        // create intent
        val intent = Intent("BROADCAST_NEW_MESSAGE")

        // set content to intent
        intent.putExtra(EXTRA_KEY_MESSAGE_THREAD_ID, map[DATA_KEY_MESSAGE_THREAD_ID])
        // The broadcast carries the raw payload strings, which may be null. Receivers must read
        // these extras as Strings, unlike the notification path, which stores thread and message
        // ids as Longs.
        intent.putExtra(EXTRA_KEY_MESSAGE_ID_OF_MESSAGE, map[DATA_KEY_MESSAGE_ID])
        intent.putExtra(EXTRA_KEY_MESSAGE_BODY, map[DATA_KEY_BODY])
        intent.putExtra(EXTRA_KEY_MESSAGE_CREATED_AT, map[DATA_KEY_MESSAGE_CREATED_AT])

        // send broadcast
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        MyFunctions.printLog("------FCM------", "New message send to UI", false)
    }

    // sends broadcast that a new customer
    // service message has arrived
    private fun sendBroadcastForNewCustomerServiceMessage() {
        // create intent
        val intent = Intent("BROADCAST_CUSTOMER_SERVICE_MESSAGE")

        // send broadcast
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        MyFunctions.printLog("------FCM------", "New message send to UI", false)
    }

    /**
     *  Creates a notification for new bookings.
     */
    private fun createNotificationForNewOffer(
        map: Map<String, String>,
        message: RemoteMessage
    ) {
        // get the booking reference of
        // the new booking
        val bookingReference = map[DATA_KEY_BOOKING_REF] ?: return

        // create a unique id for the notification
        val notificationId = generateIdForNotification()

        // create the the Driver Opportunity Intent
        val driverOpportunityIntent = Intent(
            this,
            DriverOpportunityActivity::class.java
        )
        // The extra key is a string literal, not a companion constant, and the receiving activity
        // must read the same name.
        driverOpportunityIntent.putExtra(
            "extraDriverOpportunityBookingReference",
            bookingReference
        )

        // create the Driver Side Intent
        val driverSideIntent = Intent(
            this,
            DriverSideActivity::class.java
        )
        driverSideIntent.putExtra(
            EXTRA_KEY_ACCOUNT_TYPE,
            AccountType.REGISTERED.toString()
        )

        // get the pending intent flag
        val pendingIntentFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent that has the
            // same request code. Android 12 and later also require an explicit mutability flag.
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE // needed for Android 12
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }

        // create the pending intent
        val taskStackBuilder = TaskStackBuilder.create(this)
        // Order matters: the side activity is added first so it becomes the back stack root
        // beneath the opportunity screen. Pressing Back from the opportunity then lands on the
        // driver side rather than leaving the app.
        taskStackBuilder.addNextIntent(driverSideIntent)
        taskStackBuilder.addNextIntent(driverOpportunityIntent)
        val thisPendingIntent = taskStackBuilder.getPendingIntent(
            notificationId,
            pendingIntentFlag
        )

        // create notification
        createNotification(
            id = notificationId,
            channel = FirebaseNotificationChannel.BOOKING_OPPORTUNITIES_CHANNEL,
            message = message,
            intent = thisPendingIntent
        )
    }

    /**
     *  Creates a notification that opens the owner
     *  or the driver side, depending on the role.
     */
    private fun createNotificationForBookingForBoth(map: Map<String, String>?, message: RemoteMessage, type: HiyaNotificationType) {
        // check if owner or driver role
        val role = map?.get(DATA_KEY_ROLE_TYPE)
        val intent = if (role == "owner") {
            Intent(this, OwnerSideActivity::class.java)
        } else if (role == "driver") {
            Intent(this, DriverSideActivity::class.java)
        } else {
            Intent(this, IntroActivity::class.java)
        }

        // add the notification type
        intent.putExtra(EXTRA_KEY_NOTIFICATION_TYPE_STRING, type.notificationTypeString)

        // add the account type
        intent.putExtra(EXTRA_KEY_ACCOUNT_TYPE, "REGISTERED")

        // add the booking reference
        val bookingRef = map?.get(DATA_KEY_BOOKING_REF)
        if (bookingRef != null) intent.putExtra(EXTRA_BOOKING_REF, bookingRef)

        // reuse the activity if it is already on the task stack
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // create a unique id for the notification
        val notificationId = generateIdForNotification()

        // set the pending intent
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_ONE_SHOT
        // Using the notification id as the request code keeps each PendingIntent distinct, so the
        // booking ref of one notification does not overwrite another's.
        val contentIntent = PendingIntent.getActivity(this, notificationId, intent, flags)

        // send notification
        createNotification(
            id=notificationId,
            channel =FirebaseNotificationChannel.GENERAL_CHANNEL,
            message=message,
            intent=contentIntent
        )
    }

    /**
     * Always targets DriverSideActivity, ignoring any role in the payload. The booking ref is
     * forwarded only when present.
     */
    private fun createNotificationForOpeningDriverBooking(map: Map<String, String>?, message: RemoteMessage, type: HiyaNotificationType) {
        val intent = Intent(this, DriverSideActivity::class.java)

        // add the notification type
        intent.putExtra(EXTRA_KEY_NOTIFICATION_TYPE_STRING, type.notificationTypeString)

        // add the account type
        intent.putExtra(EXTRA_KEY_ACCOUNT_TYPE, "REGISTERED")

        // add the booking reference
        val bookingRef = map?.get(DATA_KEY_BOOKING_REF)
        if (bookingRef != null) intent.putExtra(EXTRA_BOOKING_REF, bookingRef)

        // reuse the activity if it is already on the task stack
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // create a unique id for the notification
        val notificationId = generateIdForNotification()

        // set the pending intent
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_ONE_SHOT
        val contentIntent = PendingIntent.getActivity(this, notificationId, intent, flags)

        // send notification
        createNotification(
            id=notificationId,
            channel =FirebaseNotificationChannel.GENERAL_CHANNEL,
            message=message,
            intent=contentIntent
        )
    }

    /**
     * Always targets OwnerSideActivity, ignoring any role in the payload. The booking ref is
     * forwarded only when present.
     */
    private fun createNotificationForOpeningOwnerBookingList(map: Map<String, String>?, message: RemoteMessage, type: HiyaNotificationType) {
        val intent = Intent(this, OwnerSideActivity::class.java)

        // add the notification type
        intent.putExtra(EXTRA_KEY_NOTIFICATION_TYPE_STRING, type.notificationTypeString)

        // add the account type
        intent.putExtra(EXTRA_KEY_ACCOUNT_TYPE, "REGISTERED")

        // add the booking reference
        val bookingRef = map?.get(DATA_KEY_BOOKING_REF)
        if (bookingRef != null) intent.putExtra(EXTRA_BOOKING_REF, bookingRef)

        // reuse the activity if it is already on the task stack
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // create a unique id for the notification
        val notificationId = generateIdForNotification()

        // set the pending intent
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_ONE_SHOT
        val contentIntent = PendingIntent.getActivity(this, notificationId, intent, flags)

        // send notification
        createNotification(
            id=notificationId,
            channel =FirebaseNotificationChannel.GENERAL_CHANNEL,
            message=message,
            intent=contentIntent
        )
    }

    /** ---------------------------------------
     *
     *          NEW OPPORTUNITY NOTIFICATION
     *
     *  ---------------------------------------
     */

    /**
     *  Creates a notification for new bookings.
     */
    private fun createNotificationForNewOpportunity(
        map: Map<String, String>,
        message: RemoteMessage
    ) {
        // get the booking reference of
        // the new booking
        val bookingReference = map[DATA_KEY_BOOKING_REF] ?: return

        // create a unique id for the notification
        val notificationId = generateIdForNotification()

        // create the the Owner Opportunity Intent
        val ownerOpportunityIntent = Intent(
            this,
            OwnerOpportunityActivity::class.java
        )
        // Same pattern as the driver offer, but with an owner-specific literal key.
        ownerOpportunityIntent.putExtra(
            "extraOwnerOpportunityBookingReference",
            bookingReference
        )

        // create the Owner Side Intent
        val ownerSideIntent = Intent(
            this,
            OwnerSideActivity::class.java
        )
        ownerSideIntent.putExtra(
            EXTRA_KEY_ACCOUNT_TYPE,
            "REGISTERED"
        )

        // get the pending intent flag
        val pendingIntentFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE // needed for Android 12
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }

        // create the pending intent
        val taskStackBuilder = TaskStackBuilder.create(this)
        // Same stack order as the driver offer: the owner side sits underneath, so Back from the
        // opportunity returns there.
        taskStackBuilder.addNextIntent(ownerSideIntent)
        taskStackBuilder.addNextIntent(ownerOpportunityIntent)
        val thisPendingIntent = taskStackBuilder.getPendingIntent(
            notificationId,
            pendingIntentFlag
        )

        // create notification
        createNotification(
            id = notificationId,
            channel = FirebaseNotificationChannel.BOOKING_OPPORTUNITIES_CHANNEL,
            message = message,
            intent = thisPendingIntent
        )
    }

    /**
     * Carries no booking ref; the notification type extra alone tells DriverSideActivity what to
     * show.
     */
    private fun createNotificationForFirstQuickstartBookings(message: RemoteMessage) {
        // create the Driver Side Intent
        val intent = Intent(this, DriverSideActivity::class.java)

        // add the notification type
        intent.putExtra(EXTRA_KEY_NOTIFICATION_TYPE_STRING, HiyaNotificationType.FIRST_QUICKSTART_BOOKING.notificationTypeString)

        // add the account type
        intent.putExtra(EXTRA_KEY_ACCOUNT_TYPE, "REGISTERED")

        // reuse the activity if it is already on the task stack
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // create a unique id for the notification
        val notificationId = generateIdForNotification()

        // set the pending intent
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_ONE_SHOT
        val contentIntent = PendingIntent.getActivity(this, notificationId, intent, flags)

        // send notification
        createNotification(
            id = notificationId,
            channel = FirebaseNotificationChannel.GENERAL_CHANNEL,
            message = message,
            intent = contentIntent
        )
    }

    /** ---------------------------------------
     *
     *          REFERRALS NOTIFICATIONS
     *
     *  ---------------------------------------
     */

    private fun createNotificationForReferrals(message: RemoteMessage) {
        // create a unique id for the notification
        val notificationId = generateIdForNotification()

        // create intent
        val intent = Intent(this, IntroActivity::class.java)

        // add notification type
        intent.putExtra(EXTRA_KEY_NOTIFICATION_TYPE_STRING, HiyaNotificationType.REFERRALS.notificationTypeString)

        // add the account type
        intent.putExtra(EXTRA_KEY_ACCOUNT_TYPE, "REGISTERED")

        // set the pending intent
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_ONE_SHOT
        val contentIntent = PendingIntent.getActivity(this, notificationId, intent, flags)

        // send notification
        createNotification(
            id = notificationId,
            channel = FirebaseNotificationChannel.BOOKING_OPPORTUNITIES_CHANNEL,
            message = message,
            intent = contentIntent
        )
    }

    /**
     * Asks any listening screen to reload the user's details; the intent carries no extras.
     */
    private fun sendBroadcastGetUserDetails() {
        val intent = Intent("BROADCAST_VERIFIED_USER")
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        MyFunctions.printLog("------FCM------", "New message send to UI", false)
    }
}
