/*
 * Builds a compound view that inflates the quickstart installation layout into itself. It lets
 * callers show or hide the checkbox, read, set and listen to its checked state, and listen for
 * clicks on the monthly cost line. It also lets callers pick between the standard and alternative
 * cost texts.
 */
package uk.co.obrinor.ui.ownerCarSharedScreens

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import uk.co.obrinor.R
import uk.co.obrinor.databinding.IncludeQuickstartInstallationRequestBinding

class QuickstartInstallationRequestView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the layout's children are added directly under this
     * ConstraintLayout.
     */
    private val binding = IncludeQuickstartInstallationRequestBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * GONE also removes the checkbox's space from the layout, unlike INVISIBLE.
     */
    fun isCheckboxVisible(visible: Boolean) {
        binding.quickstartSetupCheckbox.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setInstallQsOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        binding.quickstartSetupCheckbox.setOnCheckedChangeListener(listener)
    }

    /**
     * true selects the three standard cost strings, false the three alternative ones. Each string
     * is parsed as HTML so its markup is rendered.
     */
    fun setInstallationCosts(standardCost: Boolean) {
        if (standardCost) {
            binding.quickstartInstallationCost.text = Html.fromHtml(
                context.getString(R.string.quickstart_installation_cost)
            )
            binding.quickstartMonthlyCost.text = Html.fromHtml(
                context.getString(R.string.quickstart_monthly_cost)
            )
            binding.quickstartDeInstallCost.text = Html.fromHtml(
                context.getString(R.string.quickstart_de_install_cost)
            )
        } else {
            binding.quickstartInstallationCost.text = Html.fromHtml(
                context.getString(R.string.quickstart_installation_cost_alternative)
            )
            binding.quickstartMonthlyCost.text = Html.fromHtml(
                context.getString(R.string.quickstart_monthly_cost_alternative)
            )
            binding.quickstartDeInstallCost.text = Html.fromHtml(
                context.getString(R.string.quickstart_de_install_cost_alternative)
            )

        }
    }

    fun getQuickstartCheckboxState(): Boolean {
        return binding.quickstartSetupCheckbox.isChecked
    }

    fun setQuickstartCheckboxState(checkValue: Boolean) {
        binding.quickstartSetupCheckbox.isChecked = checkValue
    }

    /**
     * Only the monthly cost line receives this click listener. The installation and de-install
     * lines are not wired.
     */
    fun setQuickstartCostListener(clickListener: View.OnClickListener) {
        binding.quickstartMonthlyCost.setOnClickListener(clickListener)
    }
}
