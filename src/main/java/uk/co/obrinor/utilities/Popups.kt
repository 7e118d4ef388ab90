package uk.co.obrinor.utilities

import android.app.Activity
import android.app.ProgressDialog
import android.content.DialogInterface
import android.widget.Toast

/**
 * The app's plain popups: a question with a positive and an optional negative button, a toast and
 * a blocking progress dialog. popupIcon is one of MyAnnotations.popupIcon_t; the single-button
 * kinds (ERROR, SUCCESS, NOTIFICATION, LOGO_SINGLE_BUTTON) show no negative button.
 */
object Popups {

    private val SINGLE_BUTTON_ICONS = setOf(
        MyAnnotations.popupIcon_t.ERROR,
        MyAnnotations.popupIcon_t.SUCCESS,
        MyAnnotations.popupIcon_t.NOTIFICATION,
        MyAnnotations.popupIcon_t.LOGO_SINGLE_BUTTON
    )

    @JvmStatic
    fun showPopupPosNegAction(
        activity: Activity?,
        popupIcon: String?,
        title: String?,
        message: String?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeListener: DialogInterface.OnClickListener?
    ) {
        if (activity == null || activity.isFinishing) return
        val singleButton = popupIcon in SINGLE_BUTTON_ICONS || negativeListener == null
        val dialog = activity.buildAlertDialog(
            title = title,
            message = message,
            positiveText = activity.getString(if (singleButton) android.R.string.ok else android.R.string.yes),
            positiveListener = positiveListener ?: DialogInterface.OnClickListener { dialog, _ -> dialog.cancel() },
            negativeText = if (singleButton) null else activity.getString(android.R.string.no),
            negativeListener = if (singleButton) null else negativeListener
        )
        dialog.show()
    }

    /** showType "LONG" shows the toast for long, anything else for short. */
    @JvmStatic
    fun showToastMessage(activity: Activity?, message: String?, showType: String?) {
        if (activity == null || message == null) return
        val length = if (showType == "LONG") Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        Toast.makeText(activity, message, length).show()
    }

    /** Shows the dialog (made once, then reused) and returns it. */
    @JvmStatic
    fun showProgressDialog(progressDialog: ProgressDialog?, activity: Activity?, cancelable: Boolean): ProgressDialog? {
        if (activity == null || activity.isFinishing) return progressDialog
        val dialog = progressDialog ?: ProgressDialog(activity)
        dialog.setCancelable(cancelable)
        dialog.isIndeterminate = true
        dialog.show()
        return dialog
    }

    /** Hides the dialog and returns null, the value the caller keeps. */
    @JvmStatic
    fun hideProgressDialog(progressDialog: ProgressDialog?): ProgressDialog? {
        if (progressDialog?.isShowing == true) progressDialog.dismiss()
        return null
    }
}
