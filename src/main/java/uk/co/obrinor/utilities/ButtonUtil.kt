/*
 * Button helpers: one widens an image button's touch target through a TouchDelegate on its parent,
 * and a matched pair toggles a loading state by disabling the button, changing its icon tint and
 * showing a progress bar, then undoing all three.
 */
package uk.co.obrinor.utilities

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import com.google.android.material.button.MaterialButton
import uk.co.obrinor.R

object ButtonUtil {
  // Grows the button's touchable area by the given amount on every side
  fun extendViewsTouchableArea(parentView: View, buttonView: ImageButton, extendSizeValue: Int) {
    // Posted so the hit rect is read after layout; before layout the button's bounds may still be
    // empty.
    parentView.post {
      val parentRect = Rect()
      buttonView.getHitRect(parentRect)

      parentRect.right += extendSizeValue
      parentRect.bottom += extendSizeValue
      parentRect.left -= extendSizeValue
      parentRect.top -= extendSizeValue
      (buttonView.parent as? View)?.touchDelegate = TouchDelegate(parentRect, buttonView)
    }
  }

  fun showLoadingOnPurpleButton(button: MaterialButton, loading: ProgressBar) {
    button.setEnabled(false)
    button.setIconTintResource(R.color.purple500)
    loading.visibility = View.VISIBLE
  }

  fun hideLoadingOnPurpleButton(button: MaterialButton, loading: ProgressBar) {
    button.setEnabled(true)
    button.setIconTintResource(R.color.white)
    loading.visibility = View.INVISIBLE
  }
}
