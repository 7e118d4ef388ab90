/*
 * Lets a driver pick the country that issued their licence in the account area, using the
 * activity-scoped DriverDetailsViewModel as both the source of allowed countries and the receiver
 * of the choice.
 */
package uk.co.obrinor.ui.accountSection.driverSide

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.models.helpers.CountryCodeInfo
import uk.co.obrinor.ui.driverVerificationSharedScreens.chooseCountry.ChooseLicenceCountryBaseFragment

class ChooseLicenceCountryAtDriverAccountFragment : ChooseLicenceCountryBaseFragment() {

    override fun onCountryChosen(info: CountryCodeInfo) {
        viewModel.onNewLicenceIssueLocationChosen(info)
    }

    private val viewModel: DriverDetailsViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If allowedLicenceCountries is null, setupList is not called from this fragment.
        viewModel.allowedLicenceCountries?.let { setupList(countryList = it) }
    }
}
