/*
 * Lets the user pick their licence's issuing country during signup, filling the base fragment's
 * list from the shared view model and handing the choice back to it.
 */
package uk.co.obrinor.ui.driverVerification.licenceVerification

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.models.helpers.CountryCodeInfo
import uk.co.obrinor.ui.driverVerification.DriverVerificationViewModel
import uk.co.obrinor.ui.driverVerificationSharedScreens.chooseCountry.ChooseLicenceCountryBaseFragment

class ChooseLicenceCountryAtSignupFragment : ChooseLicenceCountryBaseFragment() {

    /**
     * Scoped to the host activity, so other screens in that activity see the same choice.
     */
    private val viewModel: DriverVerificationViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val allAllowedLicenseCountries = viewModel.allAllowedLicenceCountries

        // If the allowed-country list is null, the list is never set up.
        allAllowedLicenseCountries?.let { setupList(it) }
    }

    override fun onCountryChosen(info: CountryCodeInfo) =
        viewModel.onNewLicenceIssueLocationChosen(info)
}
