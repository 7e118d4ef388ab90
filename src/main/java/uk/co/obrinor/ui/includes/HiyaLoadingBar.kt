/*
 * Wraps an inflated include layout as a loading overlay that callers switch with showHiyaLoading
 * and hideHiyaLoading. Both methods only change the bound views' state, so they can be called
 * repeatedly and in either order.
 */
package uk.co.obrinor.ui.includes

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import uk.co.obrinor.databinding.LayoutIncludeHiyaLoadingBarBinding

class HiyaLoadingBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: LayoutIncludeHiyaLoadingBarBinding

    init {
        // Passing this with attachToParent true makes the inflated layout a direct child of this
        // ConstraintLayout.
        binding = LayoutIncludeHiyaLoadingBarBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun hideHiyaLoading(){
        binding.hiyaLoadingBarLoading.hide()
        binding.hiyaLoadingBarLayout.visibility = View.GONE
    }

    /**
     * A null text hides the label, but an empty string is not null, so it leaves an empty label
     * visible.
     */
    fun showHiyaLoading(text: String? = null){
        binding.hiyaLoadingBarText.text = text
        binding.hiyaLoadingBarLayout.visibility = View.VISIBLE
        if(text == null) binding.hiyaLoadingBarText.visibility = View.GONE
        else binding.hiyaLoadingBarText.visibility = View.VISIBLE
        binding.hiyaLoadingBarLoading.show()
    }
}
