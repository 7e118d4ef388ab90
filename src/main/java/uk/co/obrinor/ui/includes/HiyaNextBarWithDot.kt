/*
 * Builds the same title, subtitle, red dot and trailing icon row as HiyaNextBar, but reads the
 * HiyaNextBarWithDot styleable, whose title and subtitle attributes have no bar_ prefix, and has
 * no subtitle width override. The XML attributes are copied into fields and the TypedArray is
 * recycled, and only then is the layout inflated and the values applied to the bound views. At
 * runtime, callers replace the title, show a subtitle or toggle the dot.
 */
package uk.co.obrinor.ui.includes

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import uk.co.obrinor.R
import uk.co.obrinor.databinding.LayoutIncludeHiyaNextBarWithDotBinding

class HiyaNextBarWithDot @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var barTitle: String? = null
    private var barSubTitle: String? = null
    private var isHighlight: Boolean = false
    private var hasRedDot: Boolean = false
    private var iconType: Int = 0
    private var binding: LayoutIncludeHiyaNextBarWithDotBinding

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.HiyaNextBarWithDot, defStyleAttr, 0)

        barTitle = typedArray.getString(R.styleable.HiyaNextBarWithDot_title)
        barSubTitle = typedArray.getString(R.styleable.HiyaNextBarWithDot_subtitle)
        isHighlight = typedArray.getBoolean(R.styleable.HiyaNextBarWithDot_is_highlight, false)
        hasRedDot = typedArray.getBoolean(R.styleable.HiyaNextBarWithDot_has_red_dot, false)
        iconType = typedArray.getInt(R.styleable.HiyaNextBarWithDot_icon_type, 0)
        typedArray.recycle()

        binding = LayoutIncludeHiyaNextBarWithDotBinding.inflate(LayoutInflater.from(context), this, true)

        binding.hiyaNextBarWithDotText.text = barTitle
        // A null or blank subtitle attribute keeps the layout's own subtitle text, and its
        // visibility is not touched here.
        if (!barSubTitle.isNullOrBlank()) binding.hiyaNextBarWithDotSubtitleText?.text = barSubTitle
        // Only true values are applied, so false attributes leave the layout's default colour and
        // dot state unchanged.
        if (isHighlight) updateSubtitleHighlight(isHighlight)
        if (hasRedDot) updateRedDot(hasRedDot)
        if (iconType != 0) {
            // 0 skips this block and keeps the layout's icon, 1 gives the close icon, and any
            // other value, for example 2, gives the arrow icon.
            val icon = when (iconType) {
                1 -> R.drawable.hiya_close_icon
                else -> R.drawable.hiya_arrow_icon
            }
            binding.hiyaNextBarWithDotArrow.setImageResource(icon)
        }
    }

    private fun updateSubtitleHighlight(isHighlighted: Boolean) {
        // The colour is resolved from resources on every call; green marks a highlighted subtitle
        // and the darkest gray a normal one.
        if (isHighlighted) binding.hiyaNextBarWithDotSubtitleText.setTextColor(
            context.resources.getColor(
                R.color.hiya_green_dark
            )
        )
        else binding.hiyaNextBarWithDotSubtitleText.setTextColor(
            context.resources.getColor(
                R.color.hiya_gray_darkest
            )
        )
    }

    fun setSubtitleToHiyaNextBar(subtitleText: String, isHighlighted: Boolean = false){
        // The subtitle is made visible here, and its colour is always reset, so omitting
        // isHighlighted undoes an earlier highlight.
        binding.hiyaNextBarWithDotSubtitleText.visibility = VISIBLE
        binding.hiyaNextBarWithDotSubtitleText.text = subtitleText
        updateSubtitleHighlight(isHighlighted)
    }

    fun setTitleToHiyaNextBar(titleText: String){
        binding.hiyaNextBarWithDotText.text = titleText
    }

    fun updateRedDot(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden dot gives up its space in the layout.
        if (isVisible) binding.hiyaNextBarWithDotDot.visibility = VISIBLE
        else binding.hiyaNextBarWithDotDot.visibility = GONE
    }
}
