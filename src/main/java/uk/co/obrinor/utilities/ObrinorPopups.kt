/*
 * Builds a Material alert dialog with the app's masked dialog style but does not show it, so the
 * caller must call show() on the result.
 */
package uk.co.obrinor.utilities

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import uk.co.obrinor.R

fun Context.buildAlertDialog(
    title: String? = null,
    message: String? = null,
    positiveText: String?,
    positiveListener: DialogInterface.OnClickListener?,
    negativeText: String? = null,
    negativeListener: DialogInterface.OnClickListener? = null,
): AlertDialog {
    val builder = MaterialAlertDialogBuilder(this, R.style.MaskedDialogMessage)
    // The title is set even when null, while the message is set only when present.
    builder.setTitle(title)
    message?.let {
        builder.setMessage(it)
    }

    // A button is added only when both its text and its listener are given, so a dialog may end up
    // with no buttons.
    if (positiveListener != null && positiveText != null) {
        builder.setPositiveButton(positiveText, positiveListener)
    }
    if (negativeListener != null && negativeText != null) {
        builder.setNegativeButton(negativeText, negativeListener)
    }
    return builder.create()
}
