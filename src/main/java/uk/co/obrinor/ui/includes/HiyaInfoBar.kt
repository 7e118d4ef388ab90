/*
 * Compound view showing a title and an optional subtitle. Both are configured from XML attributes
 * at construction and can be replaced later through the two setters. updateSubtitleHighlight
 * switches the subtitle colour between the primary and hint colours.
 */
package uk.co.obrinor.ui.includes

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import uk.co.obrinor.R
import uk.co.obrinor.databinding.LayoutIncludeHiyaInfoBarBinding

class HiyaInfoBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: LayoutIncludeHiyaInfoBarBinding
    private var barTitle: String? = null
    private var barSubTitle: String? = null
    private var isHighlight: Boolean = false

    init {
        // A value of 10 marks "not set". Any other subtitleEllipsize value becomes the subtitle's
        // percent width of the parent, so 0.6 gives 60 percent. This needs the subtitle's
        // layoutParams to be ConstraintLayout.LayoutParams, otherwise the cast throws.
        var subtitleEllipScale = 10f
        context.obtainStyledAttributes(attrs, R.styleable.HiyaInfoBar, defStyleAttr, 0).apply {
            barTitle = this.getString(R.styleable.HiyaInfoBar_hiyaBarTitle)
            barSubTitle = this.getString(R.styleable.HiyaInfoBar_hiyaBarSubtitle)
            isHighlight = this.getBoolean(R.styleable.HiyaInfoBar_isHighlight, false)
            subtitleEllipScale = this.getFloat(R.styleable.HiyaInfoBar_subtitleEllipsize, 10f)
            recycle()
        }
        // Set the title and subtitle text bars here
        binding = LayoutIncludeHiyaInfoBarBinding.inflate(LayoutInflater.from(context),this, true)
        if (subtitleEllipScale != 10f) {
            val params = (binding.hiyaInfoBarSubtitleText.layoutParams as LayoutParams)
            params.matchConstraintPercentWidth = subtitleEllipScale
            binding.hiyaInfoBarSubtitleText.requestLayout()
        }
        binding.hiyaInfoBarText.text = barTitle
        // A null or blank subtitle attribute leaves whatever text the inflated layout already
        // holds.
        if (!barSubTitle.isNullOrBlank()) binding.hiyaInfoBarSubtitleText.text = barSubTitle
        // The colour is applied only for a highlighted subtitle. Otherwise the colour from the
        // layout is kept.
        if (isHighlight) updateSubtitleHighlight(isHighlight)
    }

    private fun updateSubtitleHighlight(isHighlighted: Boolean) {
        if (isHighlighted) {
            binding.hiyaInfoBarSubtitleText.setTextColor(context.resources.getColor(R.color.primarytxt))
        } else {
            binding.hiyaInfoBarSubtitleText.setTextColor(context.resources.getColor(R.color.txt_hint))
        }
    }

    /**
     * The subtitle is always made visible and recoloured. Leaving highlightSubtitle at its default
     * switches the subtitle to the hint colour even if it was highlighted before.
     */
    fun setSubtitleToHiyaNextBar(subtitleText: String, highlightSubtitle: Boolean = false) {
        binding.hiyaInfoBarSubtitleText.visibility = VISIBLE
        binding.hiyaInfoBarSubtitleText.text = subtitleText
        updateSubtitleHighlight(highlightSubtitle)
    }

    fun setTitleToHiyaNextBar(titleText: String) {
        binding.hiyaInfoBarText.text = titleText
    }


}
