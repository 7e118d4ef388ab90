/*
 * A radio button that can be unchecked by toggling it again while it is checked inside a
 * RadioGroup, which clears the group's selection.
 */
package uk.co.obrinor.ui.includes

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup
import com.google.android.material.radiobutton.MaterialRadioButton
import uk.co.obrinor.R

class ToggleableRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.radioButtonStyle
) : MaterialRadioButton(context, attrs, defStyleAttr) {

    override fun toggle() {
        if (isChecked) {
            val parent = parent
            if (parent is RadioGroup) {
                parent.clearCheck()
            } else { // Handle the case where the parent is not a RadioGroup
                // Outside a RadioGroup, a checked button simply stays checked.
                isChecked = true
            }
        } else {
            isChecked = true
        }
    }
}
