/*
 * Compound view for a titled bar whose arrow rotates and whose separator hides to mark a
 * dropped-down state. The separator's visibility is the only stored state: INVISIBLE means dropped
 * down. Both toggle methods read that state before changing it, so the arrow turns 180 degrees
 * only on a real change. XML attributes supply the starting title and direction.
 */
package uk.co.obrinor.ui.includes

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import uk.co.obrinor.R
import uk.co.obrinor.databinding.LayoutIncludeDropdownBarBinding

class DropdownBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var barTitle: String? = null
    private var pointsDown: Boolean = true

    private lateinit var binding: LayoutIncludeDropdownBarBinding

    init {
        context.obtainStyledAttributes(attrs, R.styleable.DropdownBar, defStyleAttr, 0).apply {
            barTitle = this.getString(R.styleable.DropdownBar_titleText)
            pointsDown = this.getBoolean(R.styleable.DropdownBar_barDirection, true)
            recycle()
        }

        binding = LayoutIncludeDropdownBarBinding.inflate(LayoutInflater.from(context),this, true)
        binding.dropdownBarText.text = barTitle
        // When barDirection is false, the bar starts dropped down. The arrow is turned with a zero
        // duration, so it is already rotated when isBarDroppedDown first reports true.
        if (!pointsDown) {
            binding.dropdownBarSeperator.visibility = INVISIBLE
            binding.dropdownBarArrow.animate()
                .rotationBy(180f)
                .setDuration(0).start()
        }

    }
    fun dropDownTheBar() {
        // Calling this twice in a row rotates the arrow only once, because the second call finds
        // the separator already invisible.
        val shouldAnimateRotation = !isBarDroppedDown()
        binding.dropdownBarSeperator.visibility = INVISIBLE
        if (shouldAnimateRotation) {
            binding.dropdownBarArrow.animate()
                .rotationBy(180f)
                .setDuration(400).start()
        }
    }

    fun isBarDroppedDown(): Boolean {
        return binding.dropdownBarSeperator.visibility == INVISIBLE
    }

    fun pickUpTheBar() {
        val shouldAnimateRotation = isBarDroppedDown()
        binding.dropdownBarSeperator.visibility = VISIBLE
        if (shouldAnimateRotation) {
            binding.dropdownBarArrow.animate()
                .rotationBy(180f)
                .setDuration(400).start()
        }
    }
    fun setTitleToDropdownBar(titleText: String) {
        binding.dropdownBarText.text = titleText
    }
}
