/*
 * Fills the shared licence country picker with the countries allowed by the owner details view
 * model, which is shared across the host activity. It hands the country the user picks back to
 * that view model.
 */
package uk.co.obrinor.ui.accountSection.ownerSide

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.models.helpers.CountryCodeInfo
import uk.co.obrinor.ui.driverVerificationSharedScreens.chooseCountry.ChooseLicenceCountryBaseFragment
import uk.co.obrinor.ui.ownerSide.OwnerDetailsViewModel

class ChooseLicenceCountryAtOwnerAccountFragment : ChooseLicenceCountryBaseFragment() {

    private val viewModel: OwnerDetailsViewModel by activityViewModels()
    override fun onCountryChosen(info: CountryCodeInfo) {
        viewModel.onNewLicenceIssueLocationChosen(info)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the view model holds no allowed list, setupList is never called.
        viewModel.allowedLicenceCountries?.let{
            setupList(it)
        }

    }
}
