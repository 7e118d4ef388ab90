/*
 * Gives activities local broadcast receivers for chat messages, user verification and customer
 * service messages, and turns each broadcast into a call to an abstract hook; it also offers an
 * error popup helper. A subclass calls the setup methods it wants before it resumes. onResume then
 * registers each receiver present in the map, and onPause unregisters them all. The receivers
 * forward to the hooks only while the activity is not destroyed.
 */
package uk.co.obrinor.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.HiyaMessageModel
import uk.co.obrinor.models.helpers.base.PopupToDisplay
import uk.co.obrinor.models.helpers.base.TextToDisplay.Companion.getStringFromTextToDisplay
import uk.co.obrinor.utilities.buildAlertDialog
import uk.co.obrinor.utilities.convertToJavaDate
import uk.co.obrinor.utilities.MyFunctions

/**
 * Holds one receiver per push broadcast: each setup method adds the receiver of its own action.
 */
abstract class BaseBroadcastReceiversActivity: Hilt_BaseBroadcastReceiversActivity() {
    /**
     * Keyed by broadcast action; only the setup methods add entries, and nothing here removes
     * them.
     */
    private val pushNotificationBroadcastReceivers = HashMap<String, BroadcastReceiver>()

    abstract fun onNewChatMessageReceived(message: HiyaMessageModel, messageId: String?)

    abstract fun onUserVerified()

    abstract fun onNewCustomerServiceMessageReceived()

    /**
     * A receiver set up after onResume is not registered until the next resume.
     */
    fun setupMessagingBroadcastReceiver() {
        pushNotificationBroadcastReceivers["BROADCAST_NEW_MESSAGE"] = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Skips the hook once the activity is destroyed, so subclasses are not called on a
                // finished screen.
                if (!this@BaseBroadcastReceiversActivity.isDestroyed) {
                    MyFunctions.printLog("------FCM------", "New message received from UI", false)
                    val bundle = intent.extras
                    if (bundle != null) {
                        // Bundles without a thread_id are dropped; any other field may be missing
                        // and then becomes null.
                        if (bundle.containsKey("thread_id")) {
                            val threadKey = bundle.getString("thread_id")
                            val messageId = bundle.getString("message_id")
                            val messageBody = bundle.getString("body")
                            val timestamp = bundle.getString("created_at")?.convertToJavaDate()
                            // Ids that are not numeric become null through toLongOrNull, e.g. a
                            // message_id of "abc" gives an id of null, while the raw string still
                            // reaches the hook as messageId.
                            val message = HiyaMessageModel(
                                id = messageId?.toLongOrNull(),
                                threadId = threadKey?.toLongOrNull(),
                                body = messageBody,
                                createdAt = timestamp
                            )

                            MyFunctions.printLog("------FCM------", "New message body: ${message.body}", false)
                            onNewChatMessageReceived(message, messageId)
                        }
                    }
                }
            }
        }
    }

    fun setupVerifiedUserBroadcastReceiver() {
        pushNotificationBroadcastReceivers["BROADCAST_VERIFIED_USER"] = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (!this@BaseBroadcastReceiversActivity.isDestroyed) {
                    MyFunctions.printLog("------FCM------", "New message received from UI", false)
                    onUserVerified()
                }
            }
        }
    }

    fun setupCustomerServiceMessagingBroadcastReceiver() {
        pushNotificationBroadcastReceivers["BROADCAST_CUSTOMER_SERVICE_MESSAGE"] = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (!this@BaseBroadcastReceiversActivity.isDestroyed) {
                    MyFunctions.printLog("------FCM------", "New message received from UI", false)
                    onNewCustomerServiceMessageReceived()
                }
            }
        }
    }

    /**
     * Shows an OK-only dialog whose body is the primary message, with the secondary message on a
     * new line when it resolves to non-null, e.g. "Failed" and "Try again" appear as two lines.
     */
    fun showErrorPopup(popupToDisplay: PopupToDisplay) {
        val body = getStringFromTextToDisplay(popupToDisplay.primaryMessage, resources)
        val secondaryBody = getStringFromTextToDisplay(popupToDisplay.secondaryMessage, resources)

        val finalBody = if (secondaryBody == null) body
        else "$body\n$secondaryBody"

        val finalTitle = getStringFromTextToDisplay(popupToDisplay.title, resources)

        // Nothing is shown when the primary message resolves to null or blank, even if a title or
        // secondary message exists.
        if (!body.isNullOrBlank()) {
            buildAlertDialog(
                title = finalTitle,
                message = finalBody,
                positiveText = getString(R.string.ok_button_title),
                positiveListener = { dialog, _ ->
                    dialog.dismiss()
                }
            ).show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Each receiver is registered for its own action only.
        pushNotificationBroadcastReceivers["BROADCAST_NEW_MESSAGE"]?.let {
            LocalBroadcastManager.getInstance(this).registerReceiver(it, IntentFilter("BROADCAST_NEW_MESSAGE"))
        }
        pushNotificationBroadcastReceivers["BROADCAST_VERIFIED_USER"]?.let {
            LocalBroadcastManager.getInstance(this).registerReceiver(it, IntentFilter("BROADCAST_VERIFIED_USER"))
        }
        pushNotificationBroadcastReceivers["BROADCAST_CUSTOMER_SERVICE_MESSAGE"]?.let {
            LocalBroadcastManager.getInstance(this).registerReceiver(it, IntentFilter("BROADCAST_CUSTOMER_SERVICE_MESSAGE"))
        }
    }

    override fun onPause() {
        super.onPause()
        // Nothing is delivered while paused.
        pushNotificationBroadcastReceivers.values.forEach {
            // This covers every map value, including receivers set up after the last onResume that
            // were never registered.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(it)
        }
    }
}
