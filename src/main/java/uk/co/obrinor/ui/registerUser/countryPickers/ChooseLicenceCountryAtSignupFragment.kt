/*
 * Fills the picker dialog with the registration view model's allowed licence countries and reports
 * the chosen one to that activity-scoped view model.
 */
package uk.co.obrinor.ui.registerUser.countryPickers

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.models.helpers.CountryCodeInfo
import uk.co.obrinor.ui.registerUser.UserRegistrationViewModel

class ChooseLicenceCountryAtSignupFragment : ChooseLicenceCountryBaseFragment() {

    private val viewModel: UserRegistrationViewModel by activityViewModels()

    override fun onCountryChosen(info: CountryCodeInfo) {
        viewModel.onNewLicenceIssueLocationChosen(info)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null list skips setupList, so the dialog's list gets no adapter.
        viewModel.allowedLicenceCountries?.let {
            setupList(it)
        }
    }
}
