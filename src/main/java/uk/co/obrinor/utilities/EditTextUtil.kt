/*
 * Extension functions add EditText behaviour: a clear icon at the end while there is text, a
 * listener receiving each change as a string, validation run on editor actions or focus loss, and
 * swapping between normal and error backgrounds.
 */
package uk.co.obrinor.utilities

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import uk.co.obrinor.R

fun EditText.addDeleteTextButton() {
  addTextChangedListener(
    object : TextWatcher {
      override fun afterTextChanged(editable: Editable?) {
        val icon =
          if (editable != null && editable.isNotEmpty()) R.drawable.ic_baseline_cancel_24 else 0
        // A drawable id of 0 removes the end icon, so an empty field shows no clear button.
        setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0)
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }
  )

  // clears the text when the drawable at the end is tapped
  setOnTouchListener { _, event ->
    when (event.action) {
      MotionEvent.ACTION_UP -> {
        // A release anywhere inside the right compound padding, where the end icon sits, clears
        // the text, which fires afterTextChanged and hides the icon; only that tap is consumed.
        if (event.x >= (this.width - this.compoundPaddingRight)) {
          this.setText("")
          return@setOnTouchListener true
        }
        false
      }
      else -> false
    }
  }
}

fun EditText.onTextChangeListener(onTextChangedAction: (searchText: String) -> Unit) {
  this.addTextChangedListener(
    object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

      override fun afterTextChanged(editable: Editable?) {
        onTextChangedAction(editable.toString())
      }
    }
  )
}

fun EditText.removeErrorState() {
  this.setBackgroundResource(R.drawable.rounded_rectangle_custom_shape_focus)
}

fun EditText.setInputValidationListeners(onTextChangedValidation: (textValue: String) -> Unit) {
  // Enter key events and the Done, Next and Go actions all trigger validation with the current
  // text.
  setOnEditorActionListener { v, actionId, event ->
    if (
      (event != null && (event.keyCode == KeyEvent.KEYCODE_ENTER)) ||
        (actionId == EditorInfo.IME_ACTION_DONE) ||
        (actionId == EditorInfo.IME_ACTION_NEXT) ||
        (actionId == EditorInfo.IME_ACTION_GO)
    ) {
      onTextChangedValidation(v.text.toString())
    }
    // Returning false leaves the editor action to its default handling, such as moving focus or
    // closing the keyboard.
    false
  }

  setOnFocusChangeListener { v, hasFocus ->
    if (!hasFocus) {
      onTextChangedValidation((v as? EditText)?.text.toString())
    }
  }
}

fun EditText.setToErrorState() {
  this.setBackgroundResource(R.drawable.error_rounded_rectangle_custom_shape_focus)
}
