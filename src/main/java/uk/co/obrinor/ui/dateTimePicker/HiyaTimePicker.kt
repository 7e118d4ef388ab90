/*
 * A TimePicker with a fixed theme that, on each finger-down, asks its parent not to intercept
 * later touches. This keeps a scrolling container from taking the picker's own drags.
 */
package uk.co.obrinor.ui.dateTimePicker

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TimePicker
import uk.co.obrinor.R

@SuppressLint("ViewConstructor")
class HiyaTimePicker @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : TimePicker(context, attrs, defStyleAttr, R.style.dataTimePickerTheme) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val action = ev.actionMasked
        if (action == MotionEvent.ACTION_DOWN) {
            parent.requestDisallowInterceptTouchEvent(true)
        }
        return false
    }
}
