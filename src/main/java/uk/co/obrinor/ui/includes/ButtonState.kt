/*
 * Describes a button as either hidden or visible with an enabled flag and text, and applies that
 * description to an Android Button through updateButtonState.
 */
package uk.co.obrinor.ui.includes

import android.content.res.Resources
import android.view.View
import android.widget.Button
import uk.co.obrinor.models.helpers.base.TextToDisplay

sealed interface ButtonState {
    object HiddenButtonState : ButtonState
    data class VisibleButtonState(val isEnabled: Boolean, val buttonText: TextToDisplay) : ButtonState

    companion object {
        fun updateButtonState(button: Button, buttonState: ButtonState, resources: Resources) {
            when(buttonState) {
                is HiddenButtonState -> {
                    // Only visibility changes here, so the button keeps its previous enabled flag
                    // and text while hidden.
                    button.visibility = View.GONE
                }
                is VisibleButtonState -> {
                    button.isEnabled = buttonState.isEnabled
                    button.text = TextToDisplay.getStringFromTextToDisplay(buttonState.buttonText, resources)
                    button.visibility = View.VISIBLE
                }
            }
        }
    }
}
