/*
 * Shows the shared occupation picker during sign-up and stores the picked occupation on the
 * verification view model. When the view model already holds the list, the list is built at once.
 * Otherwise the fragment subscribes to the list LiveData and then requests a fetch.
 */
package uk.co.obrinor.ui.driverVerification.driverEligibility

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.models.helpers.Occupation
import uk.co.obrinor.ui.driverVerification.DriverVerificationViewModel
import uk.co.obrinor.ui.driverVerificationSharedScreens.occupation.ChooseOccupationBaseFragment
import uk.co.obrinor.utilities.observeOnce

class ChooseOccupationSignUpFragment : ChooseOccupationBaseFragment() {
    /**
     * Scoped to the activity, so this fragment and the rest of the verification flow share one
     * instance, and the choice outlives this screen.
     */
    private val viewModel: DriverVerificationViewModel by activityViewModels()
    override fun getOccupationList(): List<Occupation>? {
        return viewModel.occupationList
    }

    override fun setOccupationList(occupationList: List<Occupation>?) {}

    override fun onOccupationChosen(occupation: Occupation) {
        viewModel.chosenOccupation = occupation
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val occupationList = viewModel.occupationList
        if (occupationList != null) {
            setupList(occupationList)
        } else {
            // The observer is registered before the fetch is started, so a result posted by the
            // fetch reaches this callback; binding to viewLifecycleOwner ties it to the view's
            // life.
            viewModel.occupationListLiveData.observeOnce(viewLifecycleOwner) {
                setupList(it)
            }
            viewModel.fetchOccupationList()
        }
    }
}
