/*
 * Builds a row with a title, an optional subtitle, a red dot and a trailing icon from XML
 * attributes read once in init, and lets callers change the title, subtitle and dot later. The
 * attributes are copied into fields first, then the layout is inflated, and only then are the
 * values pushed into the bound views, because the binding does not exist before inflation. One
 * private helper sets the subtitle colour for both init and setSubtitleToHiyaNextBar.
 */
package uk.co.obrinor.ui.includes

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import uk.co.obrinor.R
import uk.co.obrinor.databinding.LayoutIncludeHiyaNextBarBinding

class HiyaNextBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var barTitle: String? = null
    private var barSubTitle: String? = null
    private var isHighlight: Boolean = false
    private var hasRedDot: Boolean = false
    private var iconType: Int = 0
    private var binding: LayoutIncludeHiyaNextBarBinding

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HiyaNextBar, defStyleAttr, 0)
        barTitle = typedArray.getString(R.styleable.HiyaNextBar_bar_title)
        barSubTitle = typedArray.getString(R.styleable.HiyaNextBar_bar_subtitle)
        isHighlight = typedArray.getBoolean(R.styleable.HiyaNextBar_is_highlight, false)
        hasRedDot = typedArray.getBoolean(R.styleable.HiyaNextBar_has_red_dot, false)
        iconType = typedArray.getInt(R.styleable.HiyaNextBar_icon_type, 0)
        // Used below as matchConstraintPercentWidth, so 0.6, for example, lets the subtitle take
        // 60% of the parent's width.
        val subtitleMaxWidth = typedArray.getFloat(R.styleable.HiyaNextBar_subtitle_max_width, 10f)
        // The TypedArray is recycled before inflation, and every value needed later has already
        // been copied out of it.
        typedArray.recycle()

        binding = LayoutIncludeHiyaNextBarBinding.inflate(LayoutInflater.from(context), this, true)

        // 10f is the "not set" default; only then override the subtitle layout value
        if (subtitleMaxWidth != 10f) {
            val params = binding.hiyaNextBarSubtitleText.layoutParams as ConstraintLayout.LayoutParams
            params.matchConstraintPercentWidth = subtitleMaxWidth
            binding.hiyaNextBarSubtitleText.requestLayout()
        }

        binding.hiyaNextBarText.text = barTitle
        // A null or blank subtitle attribute leaves the layout's own subtitle text in place, and
        // this line never changes the subtitle's visibility.
        if (!barSubTitle.isNullOrBlank()) binding.hiyaNextBarSubtitleText?.text = barSubTitle
        // Highlight and dot are applied only when true, so a false attribute keeps the colour and
        // dot visibility that the layout declares.
        if (isHighlight) updateSubtitleHighlight(isHighlight)
        if (hasRedDot) updateRedDot(hasRedDot)
        if (iconType != 0) {
            // 0 keeps the layout's icon, 1 selects the close icon, and any other value, such as 2,
            // selects the arrow icon.
            val icon = when (iconType) {
                1 -> R.drawable.hiya_close_icon
                else -> R.drawable.hiya_arrow_icon
            }
            binding.hiyaNextBarArrow.setImageResource(icon)
        }
    }

    private fun updateSubtitleHighlight(isHighlighted: Boolean) {
        if (isHighlighted) binding.hiyaNextBarSubtitleText.setTextColor(context.resources.getColor(R.color.hiya_green_dark))
        else binding.hiyaNextBarSubtitleText.setTextColor(context.resources.getColor(R.color.hiya_gray_darkest))
    }

    fun setSubtitleToHiyaNextBar(subtitleText: String, isHighlighted: Boolean = false){
        // Forces the subtitle visible and always resets its colour, so a call without
        // isHighlighted turns a highlighted subtitle back to gray.
        binding.hiyaNextBarSubtitleText.visibility = VISIBLE
        binding.hiyaNextBarSubtitleText.text = subtitleText
        updateSubtitleHighlight(isHighlighted)
    }

    fun setTitleToHiyaNextBar(titleText: String){
        binding.hiyaNextBarText.text = titleText
    }

    fun updateRedDot(isVisible: Boolean) {
        if (isVisible) binding.hiyaNextBarDot.visibility = VISIBLE
        else binding.hiyaNextBarDot.visibility = GONE
    }
}
