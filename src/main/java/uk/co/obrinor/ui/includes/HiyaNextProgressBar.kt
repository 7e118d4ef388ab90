/*
 * Shows a titled row with a completion icon. The title comes from the bar_title XML attribute at
 * construction and can be replaced with setTitleToHiyaNextBar, while setCompletionIcon picks the
 * icon from the nested CompletionStatus enum.
 */
package uk.co.obrinor.ui.includes

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import uk.co.obrinor.R
import uk.co.obrinor.databinding.LayoutIncludeHiyaNextProgressBarBinding

class HiyaNextProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var barTitle: String? = null
    private var binding: LayoutIncludeHiyaNextProgressBarBinding

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HiyaNextProgressBar, defStyleAttr, 0)
        barTitle = typedArray.getString(R.styleable.HiyaNextProgressBar_bar_title)
        typedArray.recycle()
        binding = LayoutIncludeHiyaNextProgressBarBinding.inflate(LayoutInflater.from(context), this, true)
        // A missing bar_title attribute gives null, which leaves the title text empty.
        binding.hiyaNextProgressBarText.text = barTitle

    }

    /**
     * COMPLETE shows a ticked circle, INCOMPLETE shows an empty circle, and null clears the
     * drawable so that no icon appears.
     */
    fun setCompletionIcon(completionState: CompletionStatus?) {
        when (completionState) {
            CompletionStatus.COMPLETE ->
                binding.hiyaNextProgressBarCompletionStateIcon.setImageResource(R.drawable.circle_tick)

            CompletionStatus.INCOMPLETE ->
                binding.hiyaNextProgressBarCompletionStateIcon.setImageResource(R.drawable.blank_circle)

            else -> binding.hiyaNextProgressBarCompletionStateIcon.setImageDrawable(null)
        }
    }

    fun setTitleToHiyaNextBar(titleText: String){
        binding.hiyaNextProgressBarText.text = titleText
    }

    /**
     * The two states map to icons in setCompletionIcon; a null status is the third case there.
     */
    enum class CompletionStatus {
        COMPLETE, INCOMPLETE
    }
}
