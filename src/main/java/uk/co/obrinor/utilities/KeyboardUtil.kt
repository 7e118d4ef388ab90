package uk.co.obrinor.utilities

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Hides the soft keyboard of an activity's focused view (or its window when nothing has focus).
 */
object KeyboardUtil {

    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        activity ?: return
        val view: View = activity.currentFocus ?: View(activity)
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
