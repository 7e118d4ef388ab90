/*
 * Makes a Material bottom sheet dialog open at full height. Each time the dialog is shown, the
 * sheet container is sized to match its parent minus a top margin and is forced expanded. The
 * optional listener is notified after the sheet's next layout pass.
 */
package com.renbelia.mobile.android.commonui

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.R as MaterialR

/**
 * A bottom sheet dialog that is expanded to full height (minus a top margin) when shown.
 *
 * This bottom sheet is not cancelled by touches outside of it.
 */
class YotiBottomSheetDialog(
    context: Context,
    theme: Int,
    private val listener: BottomSheetListener? = null
) : BottomSheetDialog(
    context,
    theme
) {

    init {
        // Sizing is redone on every show. Touches outside the sheet do not cancel the dialog.
        setOnShowListener { setupBottomSheet() }
        setCanceledOnTouchOutside(false)
    }

    private fun setupBottomSheet() {
        val bottomSheet = findViewById<FrameLayout>(MaterialR.id.design_bottom_sheet)
        bottomSheet?.let { sheet ->
            val layoutParams = sheet.layoutParams as CoordinatorLayout.LayoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.topMargin = sheet.context.resources
                .getDimensionPixelSize(R.dimen.yds_bottom_sheet_top_margin)
            sheet.layoutParams = layoutParams

            val behavior = BottomSheetBehavior.from(sheet)

            // The expanded state skips the peek height, so the sheet opens at its full
            // match-parent height straight away.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            sheet.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself, so onBottomSheetReady fires once per show,
                    // after the resized layout has been applied.
                    sheet.removeOnLayoutChangeListener(this)
                    listener?.onBottomSheetReady()
                }
            })
        }
    }

    private fun Int.dpToPx(): Int {
        return (this * Resources.getSystem().displayMetrics.density).toInt()
    }

    interface BottomSheetListener {
        fun onBottomSheetReady()
    }

}
