/*
 * Shows a titled list of image-source options whose item taps go straight to the listener passed
 * into the constructor, plus a cancel button that dismisses the dialog.
 */
package uk.co.obrinor.ui

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import uk.co.obrinor.R
import uk.co.obrinor.image.HiyaImageSelectImpl

class SelectImageDialog (private val selectImageDialogListener: HiyaImageSelectImpl.SelectImageDialogListener): DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no attached activity the let block is skipped, and the base DialogFragment builds
        // its default dialog instead.
        return activity?.let {
            val builder = MaterialAlertDialogBuilder(it, R.style.hiyaAlertDialogThemeOverlay)
            builder
                .setTitle(R.string.select_image_dialog_title)
                .setItems(R.array.select_image_dialog_options, selectImageDialogListener)
                .setNegativeButton(R.string.btn_cancel) {
                    dialogInterface, _ -> dialogInterface.cancel()
                }
            builder.create()
        }?: super.onCreateDialog(savedInstanceState)
    }
}
