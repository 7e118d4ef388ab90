/*
 * Provides a dialog listing countries: a subclass supplies the list through setupList and receives
 * the pick through onCountryChosen. onCreateView inflates the binding, so setupList must only be
 * called after it, since it reads that lateinit binding. A row tap reports the country and then
 * dismisses the dialog. onResume widens the window to full width each time the dialog resumes.
 */
package uk.co.obrinor.ui.registerUser.countryPickers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import uk.co.obrinor.databinding.FragmentChooseLicenceCountryBinding
import uk.co.obrinor.models.helpers.CountryCodeInfo

abstract class ChooseLicenceCountryBaseFragment : DialogFragment() {

    private var layoutManager: LinearLayoutManager? = null
    private lateinit var binding: FragmentChooseLicenceCountryBinding

    abstract fun onCountryChosen(info: CountryCodeInfo)

    /**
     * The subclass callback runs before dismiss, so it receives the country while the dialog is
     * still showing.
     */
    private fun onCountryClick(info: CountryCodeInfo) {
        onCountryChosen(info)
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentChooseLicenceCountryBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val params = dialog?.window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Assigning the attributes back applies the full-width, content-height size to the window.
        dialog?.window?.attributes = (params as WindowManager.LayoutParams)
    }

    fun setupList(countryList: List<CountryCodeInfo>) {
        val recyclerViewAdapter =
            CountryListAdapter(countryList, ::onCountryClick)
        binding.chooseLicenceCountryList.setHasFixedSize(true)

        layoutManager = LinearLayoutManager(activity)
        binding.chooseLicenceCountryList.layoutManager = layoutManager
        binding.chooseLicenceCountryList.adapter = recyclerViewAdapter
    }

}
