/*
 * Shows countries in a dialog list and hands the tapped one to the subclass through
 * onCountryChosen. setupList must run after onCreateView, because it reads the binding that
 * onCreateView sets. A tap travels from the adapter's callback to onCountryClick, which reports
 * the choice and then closes the dialog. Each onResume stretches the dialog window to full width,
 * with its height fitted to the content.
 */
package uk.co.obrinor.ui.driverVerificationSharedScreens.chooseCountry

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import uk.co.obrinor.databinding.FragmentChooseLicenceCountryBinding
import uk.co.obrinor.models.helpers.CountryCodeInfo

abstract class ChooseLicenceCountryBaseFragment: DialogFragment()  {

    private var layoutManager: LinearLayoutManager? = null
    /**
     * Set only in onCreateView; reading it earlier throws, so subclasses must call setupList only
     * once the view exists.
     */
    private lateinit var binding: FragmentChooseLicenceCountryBinding

    fun setupList(countryList: List<CountryCodeInfo>) {
        val adapter = CountryListAdapter(countryList) { country ->
            onCountryClick(country)
        }
        binding.chooseLicenceCountryList.setHasFixedSize(true)
        layoutManager = LinearLayoutManager(activity)
        binding.chooseLicenceCountryList.layoutManager = layoutManager
        binding.chooseLicenceCountryList.adapter = adapter
    }

    private fun onCountryClick(countryCodeInfo: CountryCodeInfo) {
        // The choice is reported before dismiss, so the subclass receives it while the dialog is
        // still shown.
        onCountryChosen(countryCodeInfo)
        dismiss()
    }

    abstract fun onCountryChosen(countryCodeInfo: CountryCodeInfo)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentChooseLicenceCountryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val params = dialog?.window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = params as android.view.WindowManager.LayoutParams
    }
}
