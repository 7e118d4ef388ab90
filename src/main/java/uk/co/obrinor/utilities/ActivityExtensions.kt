/*
 * Sets the result on the activity, or on its parent when embedded, then finishes it.
 */
package uk.co.obrinor.utilities

import android.app.Activity

fun Activity.finishWithResult(resultCode: Int) {
  if (parent == null) {
    setResult(resultCode)
  } else {
    parent.setResult(resultCode)
  }
  finish()
}
